/*
 * Keeps released objects in a fixed Object array used as a stack, so the most recently released
 * object is handed back first. mPoolSize counts the filled slots at the front of the array. Mode 0
 * accepts any release, while other modes reject an instance that is already pooled. The ImageProxy
 * constructor sets mode 2 and stores the proxy and a tag value instead of an array.
 */
package pool;

import androidx.core.util.Pools;

public class SimplePool<T> implements Pools.Pool<T>
{
    public final Object mPool;
    public int mPoolSize;
    public final int mode;

    public SimplePool(int maxPoolSize, int mode )
    {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        mPool = new Object[maxPoolSize];
        this.mode = mode;
    }

    /**
     * Reads the Integer stored under tagBundlePrefix in the image's tag bundle into mPoolSize. It
     * throws if the image has no info or if the key has no value.
     */
    public SimplePool(ImageProxy imageProxy, String tagBundlePrefix ) {
        mode = 2;

        ImageInfo imageInfo = imageProxy.getImageInfo();
        if (imageInfo == null) {
            throw new IllegalArgumentException(
                    "ImageProxy has no associated ImageInfo");
        }

        Integer stage = imageInfo.getTagBundle().tags.get(tagBundlePrefix);

        if (stage == null) {
            throw new IllegalArgumentException(
                    "ImageProxy has no associated tag");
        }
        mPoolSize = stage;
        mPool = imageProxy;
    }

    @Override
    public boolean release(T t) {


        switch (this.mode) {
            case 0:
            {
            final int poolSize = mPoolSize;
            final Object[] pool = (Object[]) mPool;
            boolean success = false;
            // When every slot is full, the object is not kept and false is returned.
            if (poolSize < pool.length) {
                pool[poolSize] = t;
                mPoolSize = poolSize + 1;
                success = true;
            }
            return success;
        }
            default: {
                // contains compares by reference, so an equal but distinct object may still be
                // pooled.
                if (contains(t)) {
                    throw new IllegalStateException("Already in the pool!");
                }
                final int poolSize = mPoolSize;
                final Object[] pool = (Object[]) mPool;
                boolean success = false;
                if (poolSize < pool.length) {
                    pool[poolSize] = t;
                    mPoolSize = poolSize + 1;
                    success = true;
                }
                return success;}
        }

    }

    @Override
    public T acquire() {
        switch (this.mode) {
            default:
            case 0:
            {
            // Example with capacity 3: releasing a and then b leaves slots [a, b, null] and size
            // 2. acquire then returns b, nulls slot 1 and leaves size 1. Nulling the slot drops
            // the pool's reference to b.
            final int pool = mPoolSize;
            if (pool > 0) {
                final int lastPooledIdx = pool - 1;
                T instance = (T) ((Object[]) mPool)[lastPooledIdx];
                ((Object[]) mPool)[lastPooledIdx] = null;
                mPoolSize = pool - 1;
                return instance;
            }
            return null;
        }
            case 1:
            {
                int poolSize = mPoolSize;
                if (poolSize > 0) {
                    final int lastPooledIdx = poolSize - 1;
                    T instance = (T) ((Object[]) mPool)[lastPooledIdx];
                    ((Object[]) mPool)[poolSize - 1] = null;
                    mPoolSize = poolSize - 1;
                    return instance;
                }
                return null;}
        }

    }

    public boolean contains(T t) {
        for (int i = 0; i < mPoolSize; i++) {
            if (((Object[]) mPool)[i] == t) {
                return true;
            }
        }
        return false;
    }
}
