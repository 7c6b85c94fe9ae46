/*
 * Observer that reacts by kind to either a connection flag or a texts list. For kind 1, a TRUE
 * value posts a reconnect event on the server view model and keeps observing. A false or null
 * value starts VPN preparation on MainActivity and then unregisters from connectionActive. Kind 0
 * and all other kinds route the value to onTextsChanged, which acts once and then unregisters, so
 * those observers are one-shot.
 */
package app.handlers;

import android.content.Intent;
import android.net.VpnService;
import android.text.Spanned;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.category.AppTextList;
import app.viewmodel.TextsViewModel;
import app.databinding.BaseUpdateBinding;
import app.dialogs.AppUpdateFragment;
import app.ui.SingleUseEvent;

import kotlin.jvm.internal.Intrinsics;

import com.quatanix.presenter.MainActivity;

import html.HtmlText;

public final class VpnPermissionObserver implements Observer {
    public final int kind;
    /**
     * Holds a MainActivity for kinds 0 and 1 and an AppUpdateFragment otherwise. A mismatched type
     * throws ClassCastException on the first change.
     */
    public final Object target;

    public VpnPermissionObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                onTextsChanged((AppTextList) obj);
                return;
            case 1:
                // Asks for VPN permission when needed; a false value also stops observing
                Boolean trueValue = Boolean.TRUE;
                // Only an exact TRUE takes this branch. null and FALSE both go to the else branch,
                // so a null value also triggers preparation and removal.
                if (Intrinsics.areEqual((Boolean) obj, trueValue)) {
                    if (Intrinsics.areEqual(Boolean.TRUE, trueValue)) {
                        MainActivity activity = (MainActivity) target;
                        activity.getServerViewModel().reconnectEvent.setValue(new SingleUseEvent(null));
                    } else {
                        MainActivity activity = (MainActivity) target;
                        Intent permissionIntent = VpnService.prepare(activity);
                        if (permissionIntent != null) {
                            activity.intentLauncher.launch(permissionIntent);
                        } else {
                            activity.resetSession();
                        }
                    }
                } else {
                    Boolean falseValue = Boolean.FALSE;
                    if (Intrinsics.areEqual(falseValue, Boolean.TRUE)) {
                        MainActivity activity = (MainActivity) target;
                        activity.getServerViewModel().reconnectEvent.setValue(new SingleUseEvent(null));
                    } else {
                        MainActivity activity = (MainActivity) target;
                        // VpnService.prepare returns an intent when the user still has to grant
                        // VPN consent, and that intent is launched through the activity's
                        // launcher. A null result means consent is already in place, so the
                        // session is reset directly.
                        Intent permissionIntent = VpnService.prepare(activity);
                        if (permissionIntent != null) {
                            activity.intentLauncher.launch(permissionIntent);
                        } else {
                            activity.resetSession();
                        }
                    }
                    ((MainActivity) target).getMainViewModel().connectionActive.removeObserver(this);
                }
                return;
            default:
                onTextsChanged((AppTextList) obj);
                return;
        }
    }

    /**
     * Applies the texts for this kind, then removes this observer from the source it was
     * registered on, so it runs at most once per registration.
     */
    public final void onTextsChanged(AppTextList texts) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) target;
                // The received list is not read in this branch; only its arrival matters.
                MainActivity.showConfigUpdateResult(activity, new SingleUseEvent("LBL_SEARCHING_FOR_UPDATES"));
                activity.getTextViewModel().texts.removeObserver(this);
                return;
            default:
                AppUpdateFragment fragment = (AppUpdateFragment) target;
                BaseUpdateBinding baseUpdateBinding = fragment.binding;
                Spanned charSequence = null;
                // The observer removal below still runs when the binding or its text view is gone.
                TextView textView = baseUpdateBinding != null ? baseUpdateBinding.updateText : null;
                if (textView != null) {
                    // A null list leaves charSequence null, so the text view is cleared rather
                    // than left unchanged.
                    if (texts != null) {
                        String text = texts.findOrDefault("LBL_APP_UPDATE_DOWNLOADING", "BAIXANDO ATUALIZA\u00c7\u00c3O").value;
                        charSequence = HtmlText.fromHtml("value", text, text, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                    }
                    textView.setText(charSequence);
                }
                ((TextsViewModel) fragment.textsViewModelLazy.getValue()).texts.removeObserver(this);
                return;
        }
    }
}
