package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** DataBindingUtil: a is the app's binder mapper, b inflates a bound layout. */
public final class d_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    private d_2() {
    }

    public static ViewDataBinding b(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
