package app.settings;

import app.dialogs.AppUpdateDialog;
import app.dialogs.ConnectFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Makes the config-update confirmation's dialog over its fragment's binding. */
public final class ProviderLambda extends Lambda implements Function0 {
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
