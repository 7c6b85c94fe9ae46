/*
 * Shows the check-user screen. It inflates its binding, hands the config and texts view models to
 * it, and observes the VPN view model's close-limiter event. It also attaches a listener to the
 * action button and starts loading texts and config for the current user id. Finishing the
 * activity launches the main activity in a cleared task.
 */
package com.quatanix.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.gunthercloud.dt2.R;
import com.quatanix.Credentials;

import kotlin.Lazy;
import lazy.Lazies;

import app.handlers.BaseActivity;
import app.handlers.FinishClickListener;
import app.handlers.ObserverWrapper;
import app.handlers.ViewModelLazy;

import app.di.BoundFunction;

import app.databinding.ActivityCheckuserBindingImpl;
import app.databinding.BaseDataBinding;
import app.databinding.ActivityCheckuserBinding;

import app.viewmodel.VpnViewModel;
import app.viewmodel.AppConfigViewModel;
import app.viewmodel.TextsViewModel;
import app.viewmodel.ConfigLoadCoroutine;
import app.viewmodel.TextLoadCoroutine;
import coroutines.Launcher;

public final class LimiterActivity extends BaseActivity {

    /**
     * Each view model is resolved only on its first getValue call, not when the activity is
     * constructed.
     */
    public final Lazy configViewModelLazy = Lazies.lazy(1, new ViewModelLazy(this, 0));
    public final Lazy textViewModelLazy = Lazies.lazy(1, new ViewModelLazy(this, 1));
    public final Lazy mainViewModelLazy = Lazies.lazy(1, new ViewModelLazy(this, 2));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        ActivityCheckuserBinding binding = (ActivityCheckuserBinding) BaseDataBinding.inflate(layoutInflater, R.layout.activity_checkuser, null);
        setContentView(binding.root);

        // The close event is observed with this activity as lifecycle owner, so LiveData drops the
        // observer once the activity is destroyed.
        LiveData closeLimiterEvent = ((VpnViewModel) mainViewModelLazy.getValue()).closeLimiterEvent;
        closeLimiterEvent.observe(this, new ObserverWrapper(new BoundFunction(1, this), 1));

        AppConfigViewModel configViewModel = (AppConfigViewModel) this.configViewModelLazy.getValue();

        // Inlined view model setter: store it, mark it dirty and request a rebind
        ActivityCheckuserBindingImpl checkuserBinding = (ActivityCheckuserBindingImpl) binding;
        checkuserBinding.appConfigViewModel = configViewModel;
        synchronized (checkuserBinding) {
            // The flag is set under the binding's lock so concurrent dirty-flag updates are not
            // lost; notifyPropertyChanged and requestRebind then schedule the view refresh.
            checkuserBinding.dirtyFlags |= 8L;
        }
        checkuserBinding.notifyPropertyChanged(1);
        checkuserBinding.requestRebind();

        binding.setTextsViewModel((TextsViewModel) textViewModelLazy.getValue());
        // Without a lifecycle owner, the LiveData-backed expressions in the layout would not
        // update.
        binding.setLifecycleOwner(this);

        binding.actionButton.setOnClickListener(new FinishClickListener(0, this));

        // Its texts and colours, loaded as the main screen loads them.
        TextsViewModel texts = (TextsViewModel) textViewModelLazy.getValue();
        // A null user id becomes an empty key, so both loads still run for users without an id.
        String key = Credentials.userId != null ? Credentials.userId : "";
        // Both loads run in their view models' scopes, so they are cancelled when those view
        // models are cleared rather than when this activity stops.
        Launcher.launch(ViewModelKt.getViewModelScope(texts), null, new TextLoadCoroutine(texts, key, null), 3);
        Launcher.launch(ViewModelKt.getViewModelScope(configViewModel), null, new ConfigLoadCoroutine(configViewModel, key, null), 3);
    }

    @Override
    public final void finish() {
        super.finish();
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK discards every activity in the task, leaving the new main
        // activity as the only one; the transition override applies to this start.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
