package z8;

/** Argument checks. */
public final class c_2 {

    private c_2() {
    }

    public static void a(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
