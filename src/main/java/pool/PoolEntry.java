package pool;

/** Slot type of the entry array in the fallback PoolHolder layout. */
public class PoolEntry {
}
