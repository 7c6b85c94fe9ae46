package app.sync;

import app.support.ObjectPool;

/**
 * Offer and poll share one lock, so the two never run at the same time on one queue.
 */
public final class LockedQueue extends ObjectPool {
    public final Object lock = new Object();

    public LockedQueue(int elements) {
        super(elements);
    }

    @Override
    public final boolean offer(Object obj) {
        synchronized (lock) {
            return super.offer(obj);
        }
    }

    @Override
    public final Object poll() {
        synchronized (lock) {
            return super.poll();
        }
    }
}
