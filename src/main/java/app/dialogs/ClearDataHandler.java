/*
 * One function object that serves the three LiveData observers of ClearAppDataFragment, with
 * caseIndex choosing the behaviour. Case 0 handles the clear-data event: on an unhandled event it
 * empties the "prefs" preferences, consumes the event, launches ClearDataTask on the IO dispatcher
 * and restarts MainActivity in a fresh task, and it then dismisses the dialog in either case. Case
 * 1 writes the dialog's title, message and button labels from an AppTextList, with Portuguese
 * fallbacks. Any other index consumes an unhandled request event and shows the dialog. All state
 * lives in the owning fragment, which it reads through its dialog field.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;

import com.quatanix.presenter.MainActivity;

import app.category.AppTextList;
import app.ui.SingleUseEvent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import html.HtmlText;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;
import coroutines.Launcher;

import kotlinx.coroutines.Dispatchers;

/**
 * Kotlin Lambda base with Function1, so an ObserverWrapper can call it with each LiveData value
 * through invoke.
 */
public final class ClearDataHandler extends Lambda implements Function1 {
    /**
     * 0 is registered on clearDataEvent, 1 on texts and 2 on clearDataRequest; values other than 0
     * and 1 take the default branches.
     */
    public final int caseIndex;
    public final ClearAppDataFragment owner;

    public ClearDataHandler(final ClearAppDataFragment owner, final int caseIndex) {
        // Arity 1 matches the single argument of Function1.invoke.
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    public final void handleEvent(final SingleUseEvent event) {
        final ClearAppDataFragment owner = this.owner;
        switch (caseIndex) {
            case 0: {
                // Unlike the default branch, a null event here throws a NullPointerException
                // instead of being ignored.
                Intrinsics.checkNotNullParameter(event, "event");
                final int initMarker = ClearAppDataFragment.INIT_MARKER;
                // Only an unhandled event triggers the wipe, so LiveData redelivering the last
                // event to a new observer after view recreation does not clear data a second time.
                if (!event.handled) {
                    // Removes every key in the "prefs" file only; other preference files such as
                    // "scroll_position" and "message" are untouched. apply commits in the
                    // background.
                    owner.requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().clear().apply();
                    // Marks the event as handled; the returned content is not used.
                    event.getContentIfNotHandled();
                    // Launch returns immediately, so the activity restart below proceeds without
                    // waiting for ClearDataTask.
                    Launcher.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getIO(), new ClearDataTask(owner, null), 2);
                    final Intent intent = new Intent(owner.getContext(), MainActivity.class);
                    // start in a new task, clearing the existing one
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    owner.startActivity(intent);
                }
                // Runs whether or not the event was already handled, so a replayed event still
                // closes the dialog.
                final Dialog dialog = owner.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                // Null or already handled events are ignored, so a replay does not reopen the
                // dialog.
                if (event != null && !event.handled) {
                    event.getContentIfNotHandled();
                    final MessageDialog dialog = owner.dialog;
                    if (dialog != null) {
                        // hideProgress is called before show, so the dialog opens in that state.
                        dialog.hideProgress();
                    }
                    final Dialog dialogToShow = owner.dialog;
                    if (dialogToShow != null) {
                        dialogToShow.show();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(final Object argument) {
        final Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                handleEvent((SingleUseEvent) argument);
                return unit;
            }
            case 1: {
                // With a null list, the title, message and both button labels are all set to null.
                final AppTextList texts = (AppTextList) argument;
                final MessageDialog dialog = owner.dialog;
                if (dialog != null) {
                    Spanned noText = null;
                    Spanned title;
                    if (texts != null) {
                        // The looked-up value, or the given fallback text, is turned into a
                        // Spanned by HtmlText.fromHtml; the same pattern repeats for each label
                        // below.
                        final String value = texts.findOrDefault("LBL_CLEAR_APP_TITLE", "LIMPAR DADOS DO APP").value;
                        title = HtmlText.fromHtml("value", value, value, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                    }
                    else {
                        title = null;
                    }
                    dialog.setTitle(title);
                    Spanned message;
                    if (texts != null) {
                        final String value = texts.findOrDefault("LBL_CLEAR_APP_MESSAGE", "TEM CERTEZA QUE DESEJA LIMPAR OS DADOS DO APP?").value;
                        message = HtmlText.fromHtml("value", value, value, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                    }
                    else {
                        message = null;
                    }
                    dialog.setMessage(message);
                    Spanned yesText;
                    if (texts != null) {
                        final String value = texts.findOrDefault("LBL_YES", "SIM").value;
                        yesText = HtmlText.fromHtml("value", value, value, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                    }
                    else {
                        yesText = null;
                    }
                    dialog.setButtonText(yesText);
                    if (texts != null) {
                        final String value = texts.findOrDefault("LBL_NO", "NAO").value;
                        noText = HtmlText.fromHtml("value", value, value, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                    }
                    // The negative button gets the LBL_NO text, or null when no text list has
                    // arrived.
                    final Spanned cancelText = (Object) noText instanceof String ? HtmlText.fromHtml((String) (Object) noText)
                            : noText;
                    // The negative button's text is set on the binding directly, not through a
                    // MessageDialog setter.
                    dialog.binding.negativeButton.setText(cancelText);
                }
                return unit;
            }
            default: {
                handleEvent((SingleUseEvent) argument);
                return unit;
            }
        }
    }
}
