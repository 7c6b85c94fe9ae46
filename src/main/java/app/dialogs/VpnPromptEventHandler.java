/*
 * Callback that VpnPromptFragment attaches to SingleUseEvent LiveData, where the id passed at
 * construction picks the action. An id of 0 shows the owner's dialog, and any other id opens the
 * system VPN settings screen, or the general settings screen below API 24. An event already marked
 * handled is skipped, while a null event is acted on like a new one.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.SingleUseEvent;

public final class VpnPromptEventHandler extends Lambda implements Function1 {
    public final int id;
    public final VpnPromptFragment owner;

    public VpnPromptEventHandler(VpnPromptFragment owner, int id) {
        super(1);
        this.id = id;
        this.owner = owner;
    }

    public final void handleEvent(SingleUseEvent event) {
        switch (this.id) {
            case 0:
                if (!(event != null && event.handled)) {
                    if (event != null) {
                        // The content is read only so that the event is consumed, and its value is
                        // discarded because only the side effect matters.
                        event.getContentIfNotHandled();
                    }
                    Dialog dialog = this.owner.dialog;
                    if (dialog == null) {
                        // This call throws, so show is never reached with a null dialog.
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    }

                    dialog.show();
                }

                return;
            default:
                if (!(event != null && event.handled)) {
                    if (event != null) {
                        event.getContentIfNotHandled();
                    }
                    // The VPN settings action is used from API 24 (N) upward, and older releases
                    // get the general settings screen.
                    Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new Intent("android.settings.VPN_SETTINGS") : new Intent("android.settings.SETTINGS");
                    this.owner.startActivity(intent);
                }
        }
    }

    @Override
    public final Object invoke(Object value) {
        // A value that is not a SingleUseEvent causes a ClassCastException, and a successful call
        // always returns Unit.
        this.handleEvent((SingleUseEvent) value);
        return Unit.INSTANCE;
    }
}
