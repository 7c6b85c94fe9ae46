/*
 * Function object behind ConfigDialogFragment's three event observers. Case 0 shows the dialog and
 * case 1 dismisses it, each only for an event that is not yet handled and only when the dialog
 * exists, and each consumes the event first. Any other index dismisses the dialog on every
 * delivery and does not touch the event.
 */
package app.dialogs;

import android.app.Dialog;

import app.ui.SingleUseEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogVisibilityHandler extends Lambda implements Function1 {
    public final int caseIndex;
    public final ConfigDialogFragment owner;

    public DialogVisibilityHandler(
        final ConfigDialogFragment owner,
        final int caseIndex
    ) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    public final void handleEvent(final SingleUseEvent singleUseEvent) {
        final ConfigDialogFragment owner = this.owner;
        switch (caseIndex) {
            case 0: {
                // A null event passes this check and still shows the dialog; a handled one is
                // skipped, so a LiveData replay after view recreation does not reopen it.
                if (!(singleUseEvent != null && singleUseEvent.handled) && owner.dialog != null) {
                    if (singleUseEvent != null) {
                        singleUseEvent.getContentIfNotHandled();
                    }
                    final Dialog dialog = owner.dialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                return;
            }
            case 1: {
                // Same guard as case 0, so a replayed hide event does not dismiss a dialog that
                // was opened later.
                if (!(singleUseEvent != null && singleUseEvent.handled) && owner.dialog != null) {
                    if (singleUseEvent != null) {
                        singleUseEvent.getContentIfNotHandled();
                    }
                    final Dialog dialog = owner.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                return;
            }
            default: {
                // No handled check and no consuming: ClearDataHandler observes the same
                // clearDataEvent and acts only on unhandled events, so consuming it here would
                // stop the data wipe.
                final Dialog dialog = owner.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(final Object value) {
        final Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                handleEvent((SingleUseEvent) value);
                return unit;
            }
            case 1: {
                handleEvent((SingleUseEvent) value);
                return unit;
            }
            default: {
                handleEvent((SingleUseEvent) value);
                return unit;
            }
        }
    }
}
