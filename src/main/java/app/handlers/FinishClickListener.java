package app.handlers;

import android.view.View;

import app.viewmodel.AppConfigViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.quatanix.presenter.LimiterActivity;
import com.quatanix.presenter.WebViewActivity;

import kotlin.Lazy;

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
                Intrinsics.checkNotNullParameter((LimiterActivity) obj, "this$0");
                ((LimiterActivity) obj).finish();
                return;
            case 1:
                WebViewActivity this$0 = (WebViewActivity) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
            default:
                Lazy lazyHolder = (Lazy) obj;
                Intrinsics.checkNotNullParameter(lazyHolder, "$appConfigViewModel$delegate");
                // Posts an empty state on the dismiss request, which the prompt observes to close
                // itself.
                AppConfigViewModel.postEmptyState(((AppConfigViewModel) lazyHolder.getValue()).dismissRequest);
                return;
        }
    }
}
