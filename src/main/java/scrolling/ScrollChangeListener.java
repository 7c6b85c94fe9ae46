package scrolling;

import androidx.core.widget.NestedScrollView;

import app.dialogs.ConfigDialogFragment;

/** Saves the config dialog's scroll position as it scrolls. */
public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final ConfigDialogFragment owner;

    /**
     * kind is ignored. owner must be a ConfigDialogFragment, or the cast throws here.
     */
    public ScrollChangeListener(int kind, Object owner) {
        this.owner = (ConfigDialogFragment) owner;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Saves on every scroll event, however small.
        owner.saveScrollPosition();
    }
}
