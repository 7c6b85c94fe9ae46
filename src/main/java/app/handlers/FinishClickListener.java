package app.handlers;

import android.view.View;

import app.config4.AppConfigViewModel;
import app.dialogs.VpnPromptFragment;

import checks.Assertions;

import com.quatanix.presenter.LimiterActivity;
import com.quatanix.presenter.WebViewActivity;

import core.LazyHolder;

/**
 * Kind 0 and 1 expect an activity as target, any other kind a lazy holder of the app config view
 * model.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FinishClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Assertions.checkParameterIsNotNull("this$0", (LimiterActivity) obj);
                ((LimiterActivity) obj).finish();
                return;
            case 1:
                WebViewActivity this$0 = (WebViewActivity) obj;
                int i3 = WebViewActivity.DEFAULT_INT;
                Assertions.checkParameterIsNotNull("this$0", this$0);
                this$0.finish();
                return;
            default:
                LazyHolder lazyHolder = (LazyHolder) obj;
                Assertions.checkParameterIsNotNull("$appConfigViewModel$delegate", lazyHolder);
                int i5 = VpnPromptFragment.DEFAULT_CODE;
                // Posts an empty state on the dismiss request, which the prompt observes to close
                // itself.
                AppConfigViewModel.postEmptyState(((AppConfigViewModel) lazyHolder.getValue()).dismissRequest);
                return;
        }
    }
}
