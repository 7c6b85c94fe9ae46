package com.bumptech.glide;

import core.LazyHolder;
import lazy.LazyImpl;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Merged helpers. */
public final class f_2 {
    private f_2() {
    }

    /** A lazy value: mode 1 is synchronized, 2 publication, 3 unsynchronized. */
    public static LazyHolder o(int mode, Function0 initializer) {
        LazyThreadSafetyMode safety = mode == 1 ? LazyThreadSafetyMode.SYNCHRONIZED
                : mode == 2 ? LazyThreadSafetyMode.PUBLICATION : LazyThreadSafetyMode.NONE;
        return new LazyImpl(LazyKt.lazy(safety, initializer));
    }

    /** The Java class of a Kotlin class. */
    public static Class d(KClass type) {
        return JvmClassMappingKt.getJavaClass(type);
    }

    /** The device's id. */
    public static String c(android.content.Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /** TextViewBindingAdapter.setText: sets the text only when it differs. */
    public static void s(android.widget.TextView view, CharSequence text) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(view, text);
    }
}
