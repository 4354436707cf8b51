package pool;

/** Image info with its tag bundle. */
public interface ImageInfo {

    TagBundle getTagBundle();
}
