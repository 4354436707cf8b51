package pool;

/** Image proxy; getImageInfo gives its image info, or null when it has none. */
public interface ImageProxy {

    ImageInfo getImageInfo();
}
