package callbacks;

import android.view.View;

import app.dialogs.AppUpdateFragment;
import common.UnitValue;
import functions.NetworkCheck;
import runtime.LambdaBase;

/** The update download finished: the install button shows. */
public final class FragmentCallback extends LambdaBase implements NetworkCheck {
    public final AppUpdateFragment fragment;

    public FragmentCallback(int kind, Object fragment) {
        super(0);
        this.fragment = (AppUpdateFragment) fragment;
    }

    @Override
    public Object invoke() {
        if (fragment.binding != null) {
            fragment.binding.positiveButton.setVisibility(View.VISIBLE);
        }
        return UnitValue.INSTANCE;
    }
}
