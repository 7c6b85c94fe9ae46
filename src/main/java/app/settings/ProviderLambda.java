package app.settings;

import app.dialogs.AppUpdateDialog;
import app.dialogs.ConnectFragment;
import functions.NetworkCheck;
import runtime.LambdaBase;

/** Makes the config-update confirmation's dialog over its fragment's binding. */
public final class ProviderLambda extends LambdaBase implements NetworkCheck {
    public final ConnectFragment fragment;

    public ProviderLambda(int kind, Object fragment) {
        super(0);
        this.fragment = (ConnectFragment) fragment;
    }

    @Override
    public Object invoke() {
        return new AppUpdateDialog(fragment.requireContext(), fragment.binding);
    }
}
