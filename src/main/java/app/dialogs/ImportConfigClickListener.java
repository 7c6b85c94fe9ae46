package app.dialogs;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import app.viewmodel.ConfigViewModel;
import app.viewmodel.SaveConfigContinuation;
import app.ui.SingleUseEvent;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import decoding.ConfigDecoder;
import app.model.ConfigItem;
import coroutines.Launcher;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

public final class ImportConfigClickListener implements View.OnClickListener {
    public final ImportConfigFragment owner;
    public final MessageDialog dialog;
    public final Lazy configViewModelLazy;

    public ImportConfigClickListener(
        final ImportConfigFragment owner,
        final MessageDialog dialog,
        final Lazy configViewModelLazy
    ) {
        this.owner = owner;
        this.dialog = dialog;
        this.configViewModelLazy = configViewModelLazy;
    }

    @Override
    public final void onClick(final View view) {
        final ImportConfigFragment owner = this.owner;
        // These checks name captured values and throw only if the constructor received a null.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        final Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        final Lazy configViewModelLazy = this.configViewModelLazy;
        Intrinsics.checkNotNullParameter(configViewModelLazy, "$configViewModel$delegate");
        final int initMarker = ImportConfigFragment.INIT_MARKER;
        // A null result, meaning no text was found, skips everything below, so the click does
        // nothing.
        final String rawText = owner.readConfigText();
        boolean imported = false;
        String configText;
        if (rawText != null) {
            // Every occurrence of the scheme is removed, not only a leading one; the match is
            // case-sensitive.
            configText = rawText.replace("vpn://", "");
        }
        else {
            configText = null;
        }
        // Construction only stores the text; decoding happens inside the try, so malformed input
        // ends in the catch.
        final ConfigDecoder decoder = (configText != null) ? new ConfigDecoder(configText, 0) : null;
        if (decoder != null) {
            final ConfigViewModel configViewModel = (ConfigViewModel) configViewModelLazy.getValue();
            try {
                final ConfigItem config = decoder.decode();
                // The save runs on the IO dispatcher in the view model's scope and may outlive the
                // dialog; a failure there does not reach this catch.
                Launcher.launch(ViewModelKt.getViewModelScope(configViewModel), Dispatchers.getIO(), new SaveConfigContinuation(configViewModel, config, null), 2);
                configViewModel.publishConfig(config);
                // setValue requires the main thread, which a click callback runs on.
                configViewModel.configUpdated.setValue(new SingleUseEvent("LBL_CONFIG_UPDATED"));
                imported = true;
            }
            catch (final Exception e) {
                // Any exception from decoding or publishing posts this fixed error text and keeps
                // the dialog open for another attempt.
                e.printStackTrace();
                configViewModel.errorMessage.setValue(new SingleUseEvent("N\u00e3o foi poss\u00edvel importar a configura\u00e7\u00e3o"));
            }
            if (imported) {
                dialog.dismiss();
                final ClipboardManager clipboardManager = owner.clipboardManager;
                // Throws if the fragment has not yet assigned its clipboard manager.
                if (clipboardManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clipboardManager");
                    throw null;
                }
                // Replaces the primary clip with a plain-text clip whose label and text are both
                // empty.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
                // Clears the data URI of the activity's current intent.
                owner.requireActivity().getIntent().setData(null);
            }
        }
    }
}
