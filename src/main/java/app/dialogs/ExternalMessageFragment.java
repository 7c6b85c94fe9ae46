/*
 * Shows a message handed over through the "message" shared preferences. On each resume it reads a
 * title, a message and an optional image URL. When both the title and the message exist, it shows
 * them in a MessageDialog and then removes all three keys, so each message appears once.
 * onViewCreated must run first: it builds the dialog over the binding inflated in onCreateView and
 * caches the preferences. Reading the dialog, binding or preferences fields before they are set
 * throws UninitializedPropertyAccessException. The config list is also observed, through
 * ObserverCallback in mode 4 with this fragment and the texts lazy.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.viewmodel.AppConfigViewModel;
import app.databinding.DialogBinding;
import app.handlers.ObserverWrapper;
import app.handlers.ViewModelSupplier;
import app.settings.ObserverCallback;
import kotlin.Lazy;
import lazy.Lazies;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalMessageFragment extends Fragment {
    public static final int INIT_MARKER;
    /**
     * Assigned in onViewCreated; every access checks it and throws if it is still unset.
     */
    public MessageDialog dialog;
    public DialogBinding binding;
    /**
     * Cached in onViewCreated so onResume, which follows it in the fragment lifecycle, can read
     * and clear the keys.
     */
    public SharedPreferences sharedPreferences;

    static {
        INIT_MARKER = 0;
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final Lazy appConfigLazy = Lazies.lazy(3, new ViewModelSupplier(this, 21));
        final Lazy textsLazy = Lazies.lazy(3, new ViewModelSupplier(this, 22));
        final Context context = this.requireContext();
        final DialogBinding binding = this.binding;
        // onCreateView normally sets the binding before this point; a null throws rather than
        // building a dialog without a view.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        (this.dialog = new MessageDialog(context, binding)).hideProgress();
        final MessageDialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog.binding.contentContainer.setVisibility(View.GONE);
        final DialogBinding modelBinding = this.binding;
        if (modelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The lifecycle owner is the view's, so bound LiveData stops updating when the view is
        // destroyed.
        modelBinding.setAppViewModel((AppConfigViewModel) appConfigLazy.getValue());
        modelBinding.setLifecycleOwner(this.getViewLifecycleOwner());
        final SharedPreferences sharedPreferences = this.requireContext().getSharedPreferences("message", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "requireContext().getShar\u2026GE, Context.MODE_PRIVATE)");
        this.sharedPreferences = sharedPreferences;
        ((AppConfigViewModel) appConfigLazy.getValue()).getConfigList().observe(this.getViewLifecycleOwner(), new ObserverWrapper(new ObserverCallback(this, 4, textsLazy), 10));
    }

    /**
     * Fills one dialog with the title, the message and the image, then shows it; imageUrl is
     * passed on unchanged and may be null when no image key was stored.
     */
    public final void showDialog(final String title, final String message, final String imageUrl) {
        final MessageDialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog.setTitle(title);
        final MessageDialog dialogForMessage = this.dialog;
        if (dialogForMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialogForMessage.setMessage(message);
        final MessageDialog dialogForImage = this.dialog;
        if (dialogForImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialogForImage.loadImage(imageUrl);
        final MessageDialog dialogToShow = this.dialog;
        if (dialogToShow != null) {
            dialogToShow.show();
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final DialogBinding dialogBinding = DialogBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(dialogBinding, "inflate(inflater)");
        this.binding = dialogBinding;
        final View root = dialogBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        final MessageDialog dialog = this.dialog;
        if (dialog != null) {
            // Re-reads the field inside the check and throws if it is unset, although the outer
            // null test has already passed.
            if (dialog.isShowing()) {
                final MessageDialog dialogToCancel = this.dialog;
                if (dialogToCancel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialogToCancel.cancel();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        final SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // null defaults mean a missing key yields null rather than an empty string.
        final String title = sharedPreferences.getString("EXTERNAL_TITLE_KEY", null);
        final SharedPreferences prefsForMessage = this.sharedPreferences;
        if (prefsForMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        final String message = prefsForMessage.getString("EXTERNAL_MESSAGE_KEY", null);
        final SharedPreferences prefsForImage = this.sharedPreferences;
        if (prefsForImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        final String imageUrl = prefsForImage.getString("EXTERNAL_IMAGE_KEY", null);
        // Both title and message must exist; an image URL alone shows nothing, and a title stored
        // without a message stays in place for a later resume.
        if (title != null && message != null) {
            this.showDialog(title, message, imageUrl);
            final SharedPreferences prefsToClearTitle = this.sharedPreferences;
            if (prefsToClearTitle == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            // Keys are removed only after showing, in three separate background edits; for
            // example, a stored title and message appear on this resume, and the next resume reads
            // nulls and shows nothing.
            prefsToClearTitle.edit().remove("EXTERNAL_TITLE_KEY").apply();
            final SharedPreferences prefsToClearMessage = this.sharedPreferences;
            if (prefsToClearMessage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            prefsToClearMessage.edit().remove("EXTERNAL_MESSAGE_KEY").apply();
            final SharedPreferences prefsToClearImage = this.sharedPreferences;
            if (prefsToClearImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            prefsToClearImage.edit().remove("EXTERNAL_IMAGE_KEY").apply();
        }
    }
}
