package callbacks;

import android.view.View;

import app.dialogs.AppUpdateFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The update download finished: the install button shows. */
public final class FragmentCallback extends Lambda implements Function0 {
    public final AppUpdateFragment fragment;

    /**
     * kind is not read. fragment must be an AppUpdateFragment, or the cast throws.
     */
    public FragmentCallback(int kind, Object fragment) {
        super(0);
        this.fragment = (AppUpdateFragment) fragment;
    }

    @Override
    public Object invoke() {
        // With a null binding there are no views to change, so nothing is shown and Unit is still
        // returned.
        if (fragment.binding != null) {
            fragment.binding.positiveButton.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
