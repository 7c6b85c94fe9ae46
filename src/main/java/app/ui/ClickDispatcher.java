/*
 * One click listener that does one of three actions, chosen by kind, with target and payload cast
 * to what that action needs. Kind 0 plays a press animation before forwarding the click. Kind 1
 * posts to clearDataEvent and closes a MessageDialog. Any other kind updates a ConnectFragment's
 * config and closes its dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;


import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import app.dialogs.MessageDialog;
import app.dialogs.ConnectFragment;

import app.viewmodel.AppConfigViewModel;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    public ClickDispatcher(Object target, int kind, Object payload) {
        this.kind = kind; this.target = target; this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                View targetView = (View) this.target;
                View.OnClickListener onClickListener = (View.OnClickListener) this.payload;

                Intrinsics.checkNotNullParameter(targetView, "$view");
                Intrinsics.checkNotNullParameter(onClickListener, "$listener");
                // Shrinks to 90% over 100 ms, grows back over 100 ms, and only then calls the
                // wrapped listener, so it fires about 200 ms after the tap.
                targetView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L).withEndAction(() -> targetView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).withEndAction(() -> onClickListener.onClick(view)));
                break;
            }
            case 1: {
                final Dialog dialog = (MessageDialog) this.target;
                Lazy appConfigViewModelLazy = (Lazy) this.payload;

                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Intrinsics.checkNotNullParameter(appConfigViewModelLazy, "$appConfigViewModel$delegate");
                // getValue on the Lazy creates the view model on first use; the event is posted
                // before the dialog closes.
                AppConfigViewModel.postEmptyState(((AppConfigViewModel) appConfigViewModelLazy.getValue()).clearDataEvent);
                dialog.dismiss();
                break;
            }
            default: {
                final ConnectFragment fragment = (ConnectFragment) this.target;
                final Dialog dialog = (MessageDialog) this.payload;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$this_with");
                ConnectFragment.updateConfig(fragment);
                dialog.dismiss();
                break;
            }
        }
    }
}
