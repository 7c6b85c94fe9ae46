package app.support;

import androidx.core.util.Pools;

/** androidx Pools.SimplePool under the names the code uses: offer = release, poll = acquire. */
public class ObjectPool extends Pools.SimplePool {
    public ObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    public boolean offer(Object instance) {
        return super.release(instance);
    }

    public Object poll() {
        return super.acquire();
    }

    @Override
    public boolean release(Object instance) {
        return offer(instance);
    }

    @Override
    public Object acquire() {
        return poll();
    }
}
