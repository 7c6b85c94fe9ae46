package app.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.viewmodel.AppConfigViewModel;
import app.viewmodel.TextsViewModel;
import app.databinding.DialogBinding;
import app.handlers.ObserverWrapper;
import app.handlers.ViewModelSupplier;
import app.settings.ObserverCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import lazy.Lazies;

/**
 * Offers to import a config ("vpn://...") found in the activity's VIEW data or on the clipboard
 * when the screen resumes.
 */
public final class ImportConfigFragment extends Fragment {
    public static final int INIT_MARKER = 0;
    public MessageDialog dialog;
    public DialogBinding binding;
    public ClipboardManager clipboardManager;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = DialogBinding.inflate(layoutInflater);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Lazy appConfigLazy = Lazies.lazy(3, new ViewModelSupplier(this, 4));
        Lazy textsLazy = Lazies.lazy(3, new ViewModelSupplier(this, 5));
        Lazy configLazy = Lazies.lazy(3, new ViewModelSupplier(this, 6));
        binding.setAppViewModel((AppConfigViewModel) appConfigLazy.getValue());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        clipboardManager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The dialog must exist before onResume, which reads dialog.isShowing(); onViewCreated
        // always runs first.
        dialog = new MessageDialog(requireContext(), binding);
        dialog.hideProgress();
        ((TextsViewModel) textsLazy.getValue()).texts.observe(getViewLifecycleOwner(), new ObserverWrapper(new ObserverCallback(this, 2, configLazy), 13));
    }

    /** The config text: the activity's VIEW data, else the clipboard's text; null without either. */
    public final String readConfigText() {
        // The VIEW data wins over the clipboard when both are present.
        Uri data = requireActivity().getIntent().getData();
        if (data != null) {
            return data.toString();
        }
        ClipData clip = clipboardManager.getPrimaryClip();
        // An empty clip or a first item without text gives null instead of throwing.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        return clip.getItemAt(0).getText().toString();
    }

    @Override
    public final void onResume() {
        super.onResume();
        String text = readConfigText();
        // The prefix check is case-sensitive, and a dialog that is already showing is left as it
        // is.
        if (text != null && text.startsWith("vpn://") && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // dialog is null when the view was never created; a showing dialog is cancelled so its
        // window does not outlive the fragment.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }
}
