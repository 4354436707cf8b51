package d0;

import androidx.collection.SimpleArrayMap;

/** Array map whose g gives the index of a key, negative when the key is absent. */
public class h_2<K, V> extends SimpleArrayMap<K, V> {

    public int g(Object key) {
        return indexOfKey(key);
    }
}
