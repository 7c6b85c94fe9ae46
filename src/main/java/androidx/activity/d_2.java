package androidx.activity;

import android.view.View;

import app.handlers.ConfigFragment;

/** Kind 11: turns the config screen's refresh icon round and round until its animation is cancelled. */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ConfigFragment fragment = (ConfigFragment) target;
        View icon = fragment.binding != null ? fragment.binding.refreshIcon : null;
        if (icon != null) {
            icon.animate().rotationBy(360f).setDuration(1000L).withEndAction(this);
        }
    }
}
