package app.databinding;

import android.view.View;

/**
 * The dirty flags of the hand-written bindings: observed field n sets bit 1 << n, a variable its
 * own bit, and invalidateAll the full-rebind bit.
 */
public abstract class FlagBinding extends androidx.databinding.m_2 {
    public long dirtyFlags = -1;
    private final long full;

    protected FlagBinding(Object component, View root, int localFieldCount, long full) {
        super(component, root, localFieldCount);
        this.full = full;
    }

    @Override
    public boolean f() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void h() {
        synchronized (this) {
            dirtyFlags = full;
        }
        m();
    }

    @Override
    public boolean k(int localFieldId, int fieldId, Object object) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    protected final long takeFlags() {
        synchronized (this) {
            long dirty = dirtyFlags;
            dirtyFlags = 0;
            return dirty;
        }
    }

    protected final void changed(long bit, int fieldId) {
        synchronized (this) {
            dirtyFlags |= bit;
        }
        b(fieldId);
        m();
    }
}
