package d0;

import androidx.collection.ArrayMap;

/** Array-backed map used for the pool and set of PoolHolder(2). */
public class a_2<K, V> extends ArrayMap<K, V> {
}
