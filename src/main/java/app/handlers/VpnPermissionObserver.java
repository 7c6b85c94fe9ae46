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
    public final Object target;

    public VpnPermissionObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                onTextsChanged((AppTextList) obj);
                return;
            case 1:
                // Asks for VPN permission when needed; a false value also stops observing
                Boolean bool = Boolean.TRUE;
                // A true value always posts a start request, because the inner check compares two
                // constants.
                if (Intrinsics.areEqual((Boolean) obj, bool)) {
                    if (Intrinsics.areEqual(Boolean.TRUE, bool)) {
                        MainActivity mainActivity = (MainActivity) obj2;
                        mainActivity.getServerViewModel().startRequest.setValue(new SingleUseEvent(null));
                    } else {
                        MainActivity mainActivity2 = (MainActivity) obj2;
                        Intent prepare = VpnService.prepare(mainActivity2);
                        if (prepare != null) {
                            mainActivity2.intentLauncher.launch(prepare);
                        } else {
                            mainActivity2.resetSession();
                        }
                    }
                } else {
                    Boolean bool3 = Boolean.FALSE;
                    // This check is always false, so a false value always goes through VPN
                    // preparation.
                    if (Intrinsics.areEqual(bool3, Boolean.TRUE)) {
                        MainActivity mainActivity3 = (MainActivity) obj2;
                        mainActivity3.getServerViewModel().startRequest.setValue(new SingleUseEvent(null));
                    } else {
                        MainActivity mainActivity4 = (MainActivity) obj2;
                        // A non-null intent means the user must still approve the VPN; null means
                        // it is already approved.
                        Intent prepare2 = VpnService.prepare(mainActivity4);
                        if (prepare2 != null) {
                            mainActivity4.intentLauncher.launch(prepare2);
                        } else {
                            mainActivity4.resetSession();
                        }
                    }
                    ((MainActivity) obj2).getMainViewModel().vpnReady.removeObserver(this);
                }
                return;
            default:
                onTextsChanged((AppTextList) obj);
                return;
        }
    }

    public final void onTextsChanged(AppTextList texts) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainActivity this$02 = (MainActivity) obj;
                // Kind 0 reports an update search on the first texts value and then stops
                // observing.
                MainActivity.showConfigUpdateResult(this$02, new SingleUseEvent("LBL_SEARCHING_FOR_UPDATES"));
                this$02.getTextViewModel().texts.removeObserver(this);
                return;
            default:
                AppUpdateFragment this$0 = (AppUpdateFragment) obj;
                BaseUpdateBinding baseUpdateBinding = this$0.binding;
                Spanned charSequence = null;
                TextView textView = baseUpdateBinding != null ? baseUpdateBinding.updateText : null;
                if (textView != null) {
                    // A null list leaves the text view cleared.
                    if (texts != null) {
                        // The default text is used when the key is absent from the list.
                        String str = texts.findOrDefault("LBL_APP_UPDATE_DOWNLOADING", "BAIXANDO ATUALIZA\u00c7\u00c3O").value;
                        charSequence = HtmlText.fromHtml("value", str, str, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                    }
                    textView.setText(charSequence);
                }
                ((TextsViewModel) this$0.updateViewModel.getValue()).texts.removeObserver(this);
                return;
        }
    }
}
