/*
 * Click listener whose kind selects the action: kind 0 finishes a LimiterActivity, kind 1 finishes
 * a WebViewActivity, and any other kind posts an empty state to the AppConfigViewModel's
 * vpnSettingsEvent.
 */
package app.handlers;

import android.view.View;

import app.viewmodel.AppConfigViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.quatanix.presenter.LimiterActivity;
import com.quatanix.presenter.WebViewActivity;

import kotlin.Lazy;

public final class FinishClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Its runtime type must match kind: the activity for kinds 0 and 1, and a Lazy of
     * AppConfigViewModel otherwise. A mismatch makes onClick throw ClassCastException.
     */
    public final Object target;

    public FinishClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((LimiterActivity) target, "this$0");
                ((LimiterActivity) target).finish();
                return;
            case 1:
                WebViewActivity activity = (WebViewActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                // The view model is read from the Lazy at click time, not at construction.
                Lazy appConfigViewModelLazy = (Lazy) target;
                Intrinsics.checkNotNullParameter(appConfigViewModelLazy, "$appConfigViewModel$delegate");
                AppConfigViewModel.postEmptyState(((AppConfigViewModel) appConfigViewModelLazy.getValue()).vpnSettingsEvent);
                return;
        }
    }
}
