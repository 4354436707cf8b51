package d0;

import androidx.collection.LongSparseArray;

/** Sparse array keyed by long ids, used for the list of PoolHolder(2). */
public class e_2<E> extends LongSparseArray<E> {
}
