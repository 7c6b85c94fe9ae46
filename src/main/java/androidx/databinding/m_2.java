package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * ViewDataBinding under the compiled bindings' short member names: c executes the bindings, f
 * tells whether some are pending, h invalidates all, k handles a field change.
 */
public abstract class m_2 extends ViewDataBinding {
    /** The root view. */
    public final View e;
    /** The binding that includes this one, if any; rebind requests go to it. */
    public m_2 j;

    protected m_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.e = root;
    }

    public abstract void c();

    public abstract boolean f();

    public abstract void h();

    public abstract boolean k(int localFieldId, int fieldId, Object object);

    @Override
    protected final void executeBindings() {
        c();
    }

    @Override
    public final boolean hasPendingBindings() {
        return f();
    }

    @Override
    public final void invalidateAll() {
        h();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return k(localFieldId, fieldId, object);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public final void b(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public final void m() {
        if (j != null) {
            j.m();
        } else {
            requestRebind();
        }
    }

    public final void e() {
        executePendingBindings();
    }

    public void p(LifecycleOwner owner) {
        setLifecycleOwner(owner);
    }

    public final boolean q(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }

    public static ViewDataBinding g(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    public static Object[] j(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings((DataBindingComponent) null, root, numBindings, includes, viewsWithIds);
    }

    public static int n(Integer value) {
        return value == null ? 0 : value;
    }

    public static boolean o(Boolean value) {
        return value != null && value;
    }

    /** The layouts included by a binding's views. */
    public static class IncludedLayouts extends ViewDataBinding.IncludedLayouts {
        public IncludedLayouts(int bindingCount) {
            super(bindingCount);
        }
    }
}
