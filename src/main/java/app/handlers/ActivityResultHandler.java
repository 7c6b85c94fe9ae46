/*
 * Handles results from activity-result launchers for MainActivity, with kind deciding what the
 * result means. Kind 0 expects an ActivityResult: on OK it resets the session, and on cancel it
 * posts to the config view model's permissionCanceled. Any other kind expects a Boolean and shows
 * an error event only when that value is exactly false.
 */
package app.handlers;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.viewmodel.AppConfigViewModel;
import app.ui.SingleUseEvent;

import kotlin.jvm.internal.Intrinsics;

import com.quatanix.presenter.MainActivity;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        // The kind set at construction decides how obj is cast, so a handler whose kind does not
        // match its launcher's result type throws ClassCastException.
        switch (kind) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Result codes other than OK and CANCELED are ignored.
                int resultCode = result.getResultCode();
                if (resultCode == Activity.RESULT_OK) {
                    mainActivity.resetSession();
                    return;
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    AppConfigViewModel.postEmptyState(mainActivity.getConfigViewModel().permissionCanceled);
                    return;
                } else {
                    return;
                }
            default:
                Boolean granted = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Only an explicit FALSE shows the error; TRUE and null both fall through with no
                // effect.
                if (Intrinsics.areEqual(granted, Boolean.FALSE)) {
                    mainActivity.showError(new SingleUseEvent("Permiss\u00e3o de notifica\u00e7\u00e3o negada"));
                    return;
                }
                return;
        }
    }
}
