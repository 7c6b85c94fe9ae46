/*
 * Click listener that dismisses the MessageDialog it was built with; MessageDialog attaches kind 0
 * to its close icon.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final MessageDialog dialog;

    public DismissClickListener(MessageDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        // Any kind other than 0 takes the default branch, which also does nothing but dismiss.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            default:
                int initMarker = ClearAppDataFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
        }
    }
}
