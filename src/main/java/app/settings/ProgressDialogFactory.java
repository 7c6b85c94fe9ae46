package app.settings;

import app.dialogs.MessageDialog;
import app.dialogs.ConnectFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Makes the config-update confirmation's progress dialog over its fragment's binding. */
public final class ProgressDialogFactory extends Lambda implements Function0 {
    public final ConnectFragment fragment;

    public ProgressDialogFactory(int kind, ConnectFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Each invoke builds a new dialog from the fragment's current context and binding, so
        // nothing is cached between calls.
        return new MessageDialog(fragment.requireContext(), fragment.binding);
    }
}
