package pool;

import java.util.Map;

/** Tags attached to an image, by key. */
public class TagBundle {

    public final Map<String, Integer> tags;

    public TagBundle(Map<String, Integer> tags) {
        this.tags = tags;
    }
}
