/*
 * Click handler for the update dialog, with the kind chosen by its creator. Kind 0 (the icon)
 * dismisses the dialog, kind 1 (the negative button) switches the layout to the download view and
 * starts the download, and kind 2 (the positive button) hands the downloaded file to the system
 * installer. UpdateCallback attaches kinds 1 and 2 once an update URL is found.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import app.databinding.BaseUpdateBinding;
import kotlin.jvm.functions.Function1;
import install.ApkInstaller;
import install.DownloadTask;
import kotlin.jvm.internal.Intrinsics;
import coroutines.Launcher;
import app.viewmodel.TextsViewModel;

public final class UpdateActionListener implements View.OnClickListener {
    public final int kind;
    public final AppUpdateFragment fragment;

    public UpdateActionListener(AppUpdateFragment appUpdateFragment, int kind) {
        this.kind = kind;
        this.fragment = appUpdateFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AppUpdateFragment appUpdateFragment = this.fragment;
        switch (kind) {
            case 0: {
                int initMarker = AppUpdateFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(appUpdateFragment, "this$0");
                Dialog dialog = appUpdateFragment.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(appUpdateFragment, "this$0");
                // The next call registers an observer on the texts LiveData with no lifecycle
                // owner, so it stays registered until it is removed explicitly.
                int initMarker = AppUpdateFragment.INIT_MARKER;
                ((TextsViewModel) appUpdateFragment.textsViewModelLazy.getValue()).texts.observeForever(new app.handlers.VpnPermissionObserver(2, appUpdateFragment));
                ImageView imageView = null;
                BaseUpdateBinding binding = appUpdateFragment.binding;
                if (binding != null) {
                    imageView = binding.icon;
                }
                if (imageView != null) {
                    // Hides the icon and the title area and shows the message area while the
                    // download runs.
                    imageView.setVisibility(View.GONE);
                }
                View titleContainer = null;
                BaseUpdateBinding titleBinding = appUpdateFragment.binding;
                if (titleBinding != null) {
                    titleContainer = titleBinding.titleContainer;
                }
                if (titleContainer != null) {
                    titleContainer.setVisibility(View.GONE);
                }
                View messageContainer = null;
                BaseUpdateBinding messageBinding = appUpdateFragment.binding;
                if (messageBinding != null) {
                    messageContainer = messageBinding.messageContainer;
                }
                if (messageContainer != null) {
                    messageContainer.setVisibility(View.VISIBLE);
                }
                ApkInstaller installer = appUpdateFragment.installer;
                if (installer != null) {
                    String url = appUpdateFragment.apkUrl;
                    // apkUrl is non-null here because this listener is attached only after
                    // UpdateCallback kind 0 has found an update URL.
                    Intrinsics.checkNotNull(url);
                    // Starts DownloadTask in a new coroutine scope on the main dispatcher; that
                    // scope is not tied to the fragment's lifecycle.
                    Launcher.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), null, new DownloadTask(installer, url, null), 3);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(appUpdateFragment, "this$0");
                ApkInstaller installer = appUpdateFragment.installer;
                if (installer != null) {
                    try {
                        // From API 29 the INSTALL_PACKAGE action is sent with only the data URI;
                        // earlier versions use ACTION_VIEW with the APK MIME type. Both grant the
                        // receiving activity read access to the URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE");
                            intent.setData(installer.apkUri);
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            installer.context.startActivity(intent);
                        } else {
                            Intent viewIntent = new Intent("android.intent.action.VIEW");
                            viewIntent.setDataAndType(installer.apkUri, "application/vnd.android.package-archive");
                            viewIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            installer.context.startActivity(viewIntent);
                        }
                    } catch (Exception e) {
                        // Launch failures, such as no activity able to handle the intent, go to
                        // onError, which the fragment wires to show the message in the title.
                        Function1 onError = installer.onError;
                        if (onError != null) {
                            onError.invoke(e);
                        }
                    }
                }
                return;
            }
        }
    }
}
