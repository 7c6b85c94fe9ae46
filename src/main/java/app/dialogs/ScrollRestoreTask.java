/*
 * Runnable that ConfigDialogFragment posts to its scroll view to reapply a saved offset after
 * layout. It reads the binding when it runs, not when it is posted, and does nothing if the
 * binding or the scroll view is null by then.
 */
package app.dialogs;

import androidx.core.widget.NestedScrollView;

import app.databinding.DialogConfigBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollRestoreTask implements Runnable {
    /**
     * Offsets are captured when the task is built, from the "scroll_position" preferences.
     */
    public final int scrollX;
    public final ConfigDialogFragment owner;
    public final int scrollY;

    public ScrollRestoreTask(final ConfigDialogFragment owner, final int scrollX, final int scrollY) {
        this.owner = owner;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    @Override
    public final void run() {
        final int initMarker = ConfigDialogFragment.INIT_MARKER;
        final ConfigDialogFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        final DialogConfigBinding binding = owner.binding;
        // The binding is read at run time, so a view destroyed before the post runs leaves nothing
        // to scroll.
        if (binding != null) {
            final NestedScrollView scrollView = binding.scrollView;
            if (scrollView != null) {
                // NestedScrollView clamps scrollTo to its content, so an offset saved for taller
                // content ends up at the bottom.
                scrollView.scrollTo(scrollX, scrollY);
            }
        }
    }
}
