package u;

/** Image proxy; p gives its image info, or null when it has none. */
public interface z_2 {

    y_2 p();
}
