package app.sync;

import androidx.core.util.Pools;

/**
 * Release and acquire share one lock, so the two never run at the same time on one queue.
 */
public final class LockedQueue extends Pools.SimplePool {
    public final Object lock = new Object();

    public LockedQueue(int elements) {
        super(elements);
    }

    @Override
    public final boolean release(Object obj) {
        synchronized (lock) {
            return super.release(obj);
        }
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
