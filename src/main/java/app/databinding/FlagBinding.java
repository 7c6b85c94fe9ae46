package app.databinding;

import android.view.View;

/**
 * The dirty flags of the hand-written bindings: observed field n sets bit 1 << n, a variable its
 * own bit, and invalidateAll the full-rebind bit.
 */
public abstract class FlagBinding extends BaseDataBinding {
    /**
     * Starts all-dirty. Subclass constructors call invalidateAll, which sets it to the full-rebind
     * bit.
     */
    public long dirtyFlags = -1;
    private final long full;

    protected FlagBinding(Object component, View root, int localFieldCount, long full) {
        super(component, root, localFieldCount);
        this.full = full;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit replaces every other bit, and executeBindings masks include it
            // so that everything is redrawn.
            dirtyFlags = full;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Field n sets bit 1 << n, so field 1 sets bit 2 and field 5 sets bit 32.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Reading and clearing happen as one step, so a change landing during a rebind stays set for
     * the next pass.
     */
    protected final long takeFlags() {
        synchronized (this) {
            long dirty = dirtyFlags;
            dirtyFlags = 0;
            return dirty;
        }
    }

    /**
     * bit marks the variable dirty, and fieldId is the property id that is notified before a
     * rebind is scheduled.
     */
    protected final void changed(long bit, int fieldId) {
        synchronized (this) {
            dirtyFlags |= bit;
        }
        notifyPropertyChanged(fieldId);
        requestRebind();
    }
}
