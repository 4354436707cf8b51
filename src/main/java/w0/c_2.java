package w0;

/** Object pool: a releases an instance into the pool, b acquires one (null when empty). */
public interface c_2 {

    boolean a(Object instance);

    Object b();
}
