package app.handlers;

import android.view.View;

/** Turns the config screen's refresh icon round and round until its animation is cancelled. */
public final class RefreshIconSpinner implements Runnable {
    public final ConfigFragment fragment;

    public RefreshIconSpinner(ConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The binding is null once the view is gone, which ends the spin loop.
        View icon = fragment.binding != null ? fragment.binding.refreshIcon : null;
        if (icon != null) {
            // The end action reruns this, so each one-second turn starts the next until the
            // animation is cancelled.
            icon.animate().rotationBy(360f).setDuration(1000L).withEndAction(this);
        }
    }
}
