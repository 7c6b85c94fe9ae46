/*
 * Main screen of the VPN app. It binds four lazily resolved view models into the status layout and
 * routes their one-shot events to handler objects. It registers a connection-state broadcast
 * receiver, attaches a fixed set of tagged dialog fragments plus the config fragment, and requests
 * notification permission where the platform needs it. Activity results and permission answers
 * flow through two launchers registered at construction. The two web views follow the activity's
 * resume, pause and destroy, and each resume can trigger a reload at most once per five minutes.
 * Error and config-update messages are looked up in the loaded texts and either shown as local
 * toasts or forwarded to the VPN view model.
 */
package com.quatanix.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseDataBinding;
import app.databinding.StatusBinding;
import app.databinding.StatusBindingImpl;

import com.gunthercloud.dt2.R;

import kotlin.Lazy;
import lazy.Lazies;
import kotlin.Pair;

import kotlin.collections.MapsKt;

import coroutines.Launcher;

import java.util.Map;
import java.util.Set;

import app.handlers.BaseActivity;
import app.handlers.ConfigFragment;
import app.handlers.ObserverWrapper;
import app.handlers.ViewModelLazy;
import app.handlers.ActivityResultHandler;
import app.handlers.MainActivityEventHandler;


import app.dialogs.ClearAppDataFragment;
import app.dialogs.ConfigDialogFragment;
import app.dialogs.ConnectFragment;
import app.dialogs.VpnPromptFragment;
import app.dialogs.ExternalMessageFragment;
import app.dialogs.LoadingDialogFragment;
import app.dialogs.AppUpdateFragment;
import app.dialogs.ImportConfigFragment;
import app.dialogs.DownloadFragment;

import html.HtmlText;

import app.jobs.ConnectionStateReceiver;

import app.viewmodel.AuthValidationContinuation;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.AppConfigViewModel;
import app.viewmodel.TextsViewModel;

import app.ui.SingleUseEvent;

import app.category.AppText;
import app.category.AppTextList;
import app.category.TypedValueRegistry;

import toast.ToastUtil;

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import app.ipc.MessageType;

public final class MainActivity extends BaseActivity {
    /**
     * The field is assigned in onCreate. onResume, onPause, onDestroy and onBackPressed all
     * dereference it, so they rely on onCreate having already run.
     */
    public StatusBinding binding;

    /**
     * Each view model is created on its first getValue, which happens through the getters further
     * down.
     */
    public final Lazy configViewModelLazy = Lazies.lazy(1, new ViewModelLazy(this, 3));
    public final Lazy textViewModelLazy = Lazies.lazy(1, new ViewModelLazy(this, 4));
    public final Lazy serverViewModelLazy = Lazies.lazy(1, new ViewModelLazy(this, 5));
    public final Lazy mainViewModelLazy = Lazies.lazy(1, new ViewModelLazy(this, 6));

    /**
     * Both launchers are registered in the constructor because result launchers must be registered
     * before the activity is started.
     */
    public final ActivityResultLauncher intentLauncher;

    public final ActivityResultLauncher permissionLauncher;

    public MainActivity() {
        StartActivityForResult intentContract = new StartActivityForResult();
        ActivityResultHandler intentHandler = new ActivityResultHandler(this, 0);
        // Each key takes the next local request code, so the two launchers get distinct keys; if
        // the counter is at 0, they become activity_rq#0 and activity_rq#1.
        String intentKey = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        intentLauncher = activityResultRegistry.register(intentKey, this, intentContract, intentHandler);
        RequestPermission permissionContract = new RequestPermission();
        ActivityResultHandler permissionHandler = new ActivityResultHandler(this, 1);
        String permissionKey = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        permissionLauncher = activityResultRegistry.register(permissionKey, this, permissionContract, permissionHandler);
    }

    /**
     * Handles a config-update event. It reads the text id from an unhandled event and does nothing
     * if texts are not loaded yet. An id with no matching text falls back to the config_updated
     * string.
     */
    public static final void showConfigUpdateResult(MainActivity activity, SingleUseEvent event) {
        if (event != null && !event.handled) {
            String id = (String) event.getContentIfNotHandled();

            if (activity.getTextViewModel().texts.getValue() != null) {
                AppTextList list = (AppTextList) activity.getTextViewModel().texts.getValue();

                String fallback = activity.getString(R.string.config_updated);
                AppText valueById = list.findOrDefault(id, fallback);
                // The config list may still be null here, and in that case the success toast is
                // shown locally.
                TypedValueRegistry configMap = (TypedValueRegistry) activity.getConfigViewModel().getConfigList().getValue();

                String value = valueById.value;

                if (configMap != null) {
                    Object toastEnabled = configMap.findOrDefaultBoolean("APP_SUCCESS_TOAST_ENABLED").value;

                    // When APP_SUCCESS_TOAST_ENABLED is false, the message goes to the VPN view
                    // model's successToast instead of a local toast, and the method returns early.
                    if (!(Boolean) toastEnabled) {
                        VpnViewModel mainViewModel = activity.getMainViewModel();
                        SingleUseEvent message = new SingleUseEvent(value);
                        mainViewModel.successToast.setValue(message);
                        return;
                    }
                }

                // Concatenating with an empty string turns a null value into the text "null"
                // instead of throwing.
                Spanned spanned = HtmlText.fromHtml("" + value);
                ToastUtil.custom(activity,
                                spanned,
                                ContextCompat.getDrawable(activity, R.drawable.ic_check_white_24dp),
                                ContextCompat.getColor(activity, R.color.successColor),
                                ContextCompat.getColor(activity, R.color.defaultTextColor))
                        .show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        // The status binding is kept in the field so the lifecycle callbacks below can reach the
        // web views.
        StatusBinding statusBinding = (StatusBinding) BaseDataBinding.inflate(layoutInflater, R.layout.activity_main, null);
        binding = statusBinding;
        setContentView(statusBinding.root);

        // Inlined view model setter: store it, mark it dirty and request a rebind
        StatusBindingImpl bindingImpl = (StatusBindingImpl) binding;
        bindingImpl.textsViewModel = getTextViewModel();
        synchronized (bindingImpl) {
            // Setting the dirty bit under the binding's lock keeps concurrent updates from being
            // lost; notifyPropertyChanged and requestRebind then refresh the bound views.
            bindingImpl.dirtyFlags |= 0x20L;
        }
        bindingImpl.notifyPropertyChanged(8);
        bindingImpl.requestRebind();

        binding.setAppViewModel(getConfigViewModel());
        binding.setVpnViewModel(getMainViewModel());
        binding.setConfigViewModel(getServerViewModel());

        // The lifecycle owner is required for layout expressions that read LiveData to update.
        binding.setLifecycleOwner(this);

        // Each event stream gets its own MainActivityEventHandler, built with this activity and a
        // distinct integer from 0 to 14. All of them are observed with this activity as owner, so
        // they detach when it is destroyed.
        getConfigViewModel().errorEvent.observe(
                this,
                new ObserverWrapper(new MainActivityEventHandler(this, 6), 2));

        getConfigViewModel().configUpdated.observe(
                this,
                new ObserverWrapper(new MainActivityEventHandler(this, 7), 2));

        getConfigViewModel().batteryOptimizationEvent.observe(
                this,
                new ObserverWrapper(new MainActivityEventHandler(this, 8), 2));

        getConfigViewModel().apnSettingsEvent.observe(
                this,
                new ObserverWrapper(new MainActivityEventHandler(this, 9), 2));

        getConfigViewModel().radioInfoEvent.observe(
                this,
                new ObserverWrapper(new MainActivityEventHandler(this, 10), 2));

        getConfigViewModel().openUrlEvent.observe(
                this,
                new ObserverWrapper(new MainActivityEventHandler(this, 11), 2));

        getTextViewModel().errorEvents.observe(
                this,
                new ObserverWrapper(new MainActivityEventHandler(this, 12), 2));

        getTextViewModel().successEvents.observe(
                this,
                new ObserverWrapper(new MainActivityEventHandler(this, 13), 2));

        getServerViewModel().configUpdated.observe(
                this,
                new ObserverWrapper(new MainActivityEventHandler(this, 14), 2));

        getServerViewModel().errorMessage.observe(
                this,
                new ObserverWrapper(new MainActivityEventHandler(this, 0), 2));

        getServerViewModel().configListState.observe(
                this,
                new ObserverWrapper(new MainActivityEventHandler(this, 1), 2));

        getMainViewModel().reloadEvent.observe(
                this,
                new ObserverWrapper(new MainActivityEventHandler(this, 2), 2));

        getMainViewModel().authFailedEvent.observe(
                this,
                new ObserverWrapper(new MainActivityEventHandler(this, 3), 2));

        getMainViewModel().toggleVpnEvent.observe(
                this,
                new ObserverWrapper(new MainActivityEventHandler(this, 4), 2));

        getMainViewModel().openWebPageEvent.observe(
                this,
                new ObserverWrapper(new MainActivityEventHandler(this, 5), 2));

        VpnViewModel mainViewModel = getMainViewModel();
        // The receiver lives on the view model, which outlives configuration changes. The null
        // check keeps a second registration from happening, and onDestroy unregisters the receiver
        // and clears the field, so the next onCreate registers a fresh one.
        if (mainViewModel.stateReceiver == null) {
            mainViewModel.stateReceiver = new ConnectionStateReceiver(mainViewModel);
            IntentFilter filter = new IntentFilter("DT_ACTION_ACTIVITY");
            // Only this app's own broadcasts may reach the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) mainViewModel.requireApplication().registerReceiver(mainViewModel.stateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            else mainViewModel.requireApplication().registerReceiver(mainViewModel.stateReceiver, filter);
        }
        // The client registration message is sent on every onCreate, whether or not the receiver
        // already existed.
        MessageType.MSG_REGISTER_CLIENT.send(mainViewModel.requireApplication());

        // The nine dialog fragments are paired with their tags. mapOf keys the map by fragment,
        // and Fragment equality is identity, so all nine new instances stay separate entries.
        Pair[] dialogs = new Pair[9];
        dialogs[0] = new Pair(new DownloadFragment(), "DtDialogCheckUser");
        dialogs[1] = new Pair(new ExternalMessageFragment(), "DtDialogMessage");
        dialogs[2] = new Pair(new LoadingDialogFragment(), "DtDialogError");
        dialogs[3] = new Pair(new VpnPromptFragment(), "DtDialogVpnPermissionDenied");
        dialogs[4] = new Pair(new ClearAppDataFragment(), "DtDialogCleanApp");
        dialogs[5] = new Pair(new ConfigDialogFragment(), "DtDialogConfig");
        dialogs[6] = new Pair(new ConnectFragment(), "DtDialogUpdateConfigConfirmation");
        dialogs[7] = new Pair(new AppUpdateFragment(), "DtDialogAppUpdate");
        dialogs[8] = new Pair(new ImportConfigFragment(), "DtDialogConfigImport");

        // Replace any previously attached dialog fragment carrying the same tag
        for (Map.Entry entry : (Set<Map.Entry>) MapsKt.mapOf(dialogs).entrySet()) {

            Fragment fragment = (Fragment) entry.getKey();
            String key = (String) entry.getValue();

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Removing any fragment already holding the tag, such as one restored after
            // recreation, leaves exactly one fragment per tag.
            Fragment previous = fragmentManager.findFragmentByTag(key);
            if (previous != null) {
                transaction.remove(previous);
            }
            transaction.add(fragment, key);
            // Each dialog gets its own transaction. commit is asynchronous, so the fragments are
            // attached after onCreate returns.
            transaction.commit();
        }

        ConfigFragment configFragment = new ConfigFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever occupies the container, so after recreation only this new
        // config fragment remains there.
        transaction.replace(R.id.container, configFragment, "config");
        transaction.commit();

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // check and the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {

                // The user's answer arrives at the ActivityResultHandler that was registered with
                // this launcher in the constructor.
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both web views are destroyed here so they release their resources along with the
        // activity.
        binding.mainWebView.destroy();
        binding.includedLayouts.webView.destroy();

        VpnViewModel mainViewModel = getMainViewModel();
        // The receiver is unregistered only if it was registered. The field is then nulled so the
        // next onCreate registers a new receiver instead of skipping it.
        if (mainViewModel.stateReceiver != null) {
            mainViewModel.requireApplication().unregisterReceiver(mainViewModel.stateReceiver);
            mainViewModel.stateReceiver = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The web views resume in step with the activity, matching the calls in onPause.
        binding.mainWebView.onResume();
        binding.includedLayouts.webView.onResume();

        // Trigger a refresh at most once every five minutes
        SharedPreferences prefs = getSharedPreferences("prefs", 0);
        long currentTime = System.currentTimeMillis();
        long lastTime = prefs.getLong("lastTime", 0);
        // On first launch lastTime defaults to 0, so the elapsed time is far above 300 and a
        // reload is triggered. A resume 200 seconds after the last reload gives 200, which is not
        // above 300, so nothing happens.
        long elapsedSeconds = (currentTime - lastTime) / 1000;

        boolean isLongTime = elapsedSeconds > 300;

        if (isLongTime) {

            SharedPreferences.Editor editor = prefs.edit();
            // The timestamp is stored before posting, so later resumes within five minutes skip
            // the reload; apply writes it to disk asynchronously.
            editor.putLong("lastTime", currentTime);
            editor.apply();

            // postValue hands the event to the main thread, where the reloadEvent observer
            // registered in onCreate handles it.
            getMainViewModel().reloadEvent.postValue(new SingleUseEvent(null));
        }
    }

    public final AppConfigViewModel getConfigViewModel() {
        return (AppConfigViewModel) this.configViewModelLazy.getValue();
    }

    public final TextsViewModel getTextViewModel() {
        return (TextsViewModel) this.textViewModelLazy.getValue();
    }

    public final ConfigViewModel getServerViewModel() {
        return (ConfigViewModel) this.serverViewModelLazy.getValue();
    }

    public final VpnViewModel getMainViewModel() {
        return (VpnViewModel) this.mainViewModelLazy.getValue();
    }

    /**
     * Shows an error event's text. It returns silently if texts are not loaded. Both the lookup
     * key and the fallback are the id itself, or an empty string when the id is null, so an
     * unknown id is displayed as its raw id.
     */
    public final void showError(SingleUseEvent event) {
        if (event != null && !event.handled) {
            String id = (String) event.getContentIfNotHandled();

            if (getTextViewModel().texts.getValue() == null) return;
            Object list = getTextViewModel().texts.getValue();

            AppText valueById = ((AppTextList) list).findOrDefault(id == null ? "" : id, id == null ? "" : id);

            TypedValueRegistry configMap = (TypedValueRegistry) getConfigViewModel().getConfigList().getValue();

            String value = valueById.value;

            if (configMap != null) {
                // When the config list is loaded and APP_ERROR_TOAST_ENABLED is false, the message
                // is forwarded to the VPN view model's errorToast instead of a local error toast.
                Object toastEnabled = configMap.findOrDefaultBoolean("APP_ERROR_TOAST_ENABLED").value;

                if (!(Boolean) toastEnabled) {
                    VpnViewModel mainViewModel = getMainViewModel();
                    mainViewModel.errorToast.setValue(new SingleUseEvent(value));
                    return;
                }
            }

            ToastUtil.error(this, HtmlText.fromHtml("" + value)).show();
        }
    }

    /**
     * First reloads the VPN view model synchronously, then launches auth validation in the server
     * view model's scope, so that work is cancelled when that view model is cleared.
     */
    public final void resetSession() {
        getMainViewModel().reload();

        ConfigViewModel model = getServerViewModel();

        Launcher.launch(ViewModelKt.getViewModelScope(model), null, new AuthValidationContinuation(model, null), 3);
    }

    @Override
    public final void onBackPressed() {
        // Back first steps through the included web view's history; the activity handles back only
        // when that view has no page to return to.
        if (binding.includedLayouts.webView.canGoBack()) {
            binding.includedLayouts.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both web views pause with the activity and are resumed again in onResume.
        binding.mainWebView.onPause();
        binding.includedLayouts.webView.onPause();
    }
}
