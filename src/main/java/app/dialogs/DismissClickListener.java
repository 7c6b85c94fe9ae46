package app.dialogs;

import android.app.Dialog;
import android.view.View;

import checks.Assertions;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final AppUpdateDialog dialog;

    public DismissClickListener(AppUpdateDialog appUpdateDialog, int kind) {
        this.kind = kind;
        this.dialog = appUpdateDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                Assertions.checkParameter("this$0", dialog);
                dialog.dismiss();
                return;
            default:
                int unused = ClearAppDataFragment.NO_FLAGS;
                Assertions.checkParameter("$this_apply", dialog);
                dialog.dismiss();
                return;
        }
    }
}
