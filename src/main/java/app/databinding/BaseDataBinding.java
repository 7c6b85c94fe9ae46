package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * ViewDataBinding with its root view in a field, and the layout inflating and view mapping that
 * ViewDataBinding keeps protected, for bindings without a binding component.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    /** The root view. */
    public final View root;

    protected BaseDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.root = root;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id unless a subclass overrides it. These bindings are set
        // through their typed setters.
        return false;
    }

    /** Public, for the binding setters that callers outside the binding run in line. */
    @Override
    public void requestRebind() {
        // Widened to public so callers outside this package can schedule a rebind.
        super.requestRebind();
    }

    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // attachToParent is false, so the caller adds the returned root to a parent itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    protected static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // The null component picks the no-component overload of ViewDataBinding.mapBindings.
        return mapBindings((DataBindingComponent) null, root, numBindings, includes, viewsWithIds);
    }

    /** The layouts included by a binding's views. */
    public static class IncludedLayouts extends ViewDataBinding.IncludedLayouts {
        public IncludedLayouts(int bindingCount) {
            super(bindingCount);
        }
    }
}
