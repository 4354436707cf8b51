package u;

import java.util.Map;

/** Tags attached to an image, by key. */
public class TagBundle {

    public final Map<String, Integer> a;

    public TagBundle(Map<String, Integer> tags) {
        a = tags;
    }
}
