/*
 * Shows the config layout inside a FullWidthDialog owned by the fragment rather than in the
 * fragment's own area. onCreateView inflates the layout and keeps the binding, and onViewCreated
 * attaches four view models, makes the binding root the dialog's content and registers the
 * observers. The scroll offset is kept in the "scroll_position" preferences: saveScrollPosition
 * writes it, and onViewCreated posts a ScrollRestoreTask that reapplies it. Observers built on
 * DialogVisibilityHandler show the dialog on showConfigEvent and dismiss it on hideConfigEvent and
 * clearDataEvent.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.TextsViewModel;
import app.databinding.BaseDataBinding;
import app.databinding.DialogConfigBinding;
import app.databinding.DialogConfigBindingImpl;
import app.handlers.ObserverWrapper;
import app.handlers.ViewModelSupplier;
import kotlin.Lazy;
import lazy.Lazies;
import kotlin.jvm.internal.Intrinsics;
import scrolling.ScrollChangeListener;

public final class ConfigDialogFragment extends Fragment {
    /**
     * Assigned 0 in the static block; ScrollRestoreTask copies it into a local.
     */
    public static final int INIT_MARKER;
    /**
     * Null until onViewCreated; DialogVisibilityHandler checks it before showing or dismissing.
     */
    public FullWidthDialog dialog;
    /**
     * Set in onCreateView; ScrollRestoreTask and saveScrollPosition read it later and treat null
     * as nothing to scroll.
     */
    public DialogConfigBinding binding;

    static {
        INIT_MARKER = 0;
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Four lazies, each resolved on its first getValue; the config lazy is reused for both
        // config observers.
        final Lazy configLazy = Lazies.lazy(3, new ViewModelSupplier(this, 12));
        final Lazy appConfigLazy = Lazies.lazy(3, new ViewModelSupplier(this, 13));
        final Lazy textsLazy = Lazies.lazy(3, new ViewModelSupplier(this, 14));
        final Lazy vpnLazy = Lazies.lazy(3, new ViewModelSupplier(this, 15));

        final DialogConfigBinding binding = this.binding;
        if (binding != null) {
            final ConfigViewModel configViewModel = (ConfigViewModel) configLazy.getValue();
            // The view model is written straight into the field of the generated implementation,
            // so the dirty flag, the notification and the rebind below have to be done by hand;
            // without them the layout stays bound to the previous view model.
            final DialogConfigBindingImpl bindingImpl = (DialogConfigBindingImpl) binding;
            bindingImpl.configViewModel = configViewModel;
            // dirtyFlags is updated under the binding's own monitor, the lock that guards it.
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 8L;
            }
            // Notifies the binding of property 3, then requests a rebind so the new view model
            // takes effect.
            bindingImpl.notifyPropertyChanged(3);
            bindingImpl.requestRebind();
            binding.setAppViewModel((AppConfigViewModel) appConfigLazy.getValue());
            binding.setDeviceInfoViewModel((VpnViewModel) vpnLazy.getValue());
            binding.setTextsViewModel((TextsViewModel) textsLazy.getValue());
            binding.setLifecycleOwner(this.getViewLifecycleOwner());
        }
        // The binding root becomes the dialog's content, so the config layout appears in the
        // dialog window.
        final FullWidthDialog dialog = new FullWidthDialog(this.requireContext());
        final BaseDataBinding contentBinding = this.binding;
        Intrinsics.checkNotNull(contentBinding);
        final View root = contentBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding!!.root");
        dialog.setContentView(root);
        // Dismissal, including by the back key or a touch outside, goes to DismissHandler in mode
        // 1 with this fragment.
        dialog.setOnDismissListener(new DismissHandler(1, this));
        this.dialog = dialog;
        final SharedPreferences sharedPreferences = this.requireActivity().getSharedPreferences("scroll_position", Context.MODE_PRIVATE);
        // Both offsets default to 0 when nothing has been saved, so the first opening starts at
        // the top.
        final int scrollX = sharedPreferences.getInt("scroll_position_x", 0);
        final int scrollY = sharedPreferences.getInt("scroll_position_y", 0);
        final DialogConfigBinding restoreBinding = this.binding;
        if (restoreBinding != null) {
            final View scrollView = restoreBinding.scrollView;
            if (scrollView != null) {
                // Posted so the scroll runs after the pending layout pass, when the content has a
                // size; an earlier scrollTo would be clamped against empty content.
                scrollView.post(new ScrollRestoreTask(this, scrollX, scrollY));
            }
        }
        final DialogConfigBinding listenerBinding = this.binding;
        if (listenerBinding != null) {
            final NestedScrollView scrollView = listenerBinding.scrollView;
            if (scrollView != null) {
                scrollView.setOnScrollChangeListener(new ScrollChangeListener(1, this));
            }
        }
        ((ConfigViewModel) configLazy.getValue()).showConfigEvent.observe(this.getViewLifecycleOwner(), new ObserverWrapper(new DialogVisibilityHandler(this, 0), 7));
        ((ConfigViewModel) configLazy.getValue()).hideConfigEvent.observe(this.getViewLifecycleOwner(), new ObserverWrapper(new DialogVisibilityHandler(this, 1), 7));
        ((AppConfigViewModel) appConfigLazy.getValue()).clearDataEvent.observe(this.getViewLifecycleOwner(), new ObserverWrapper(new DialogVisibilityHandler(this, 2), 7));
    }

    /**
     * Stores the current offsets of the scroll view; a missing binding or scroll view stores 0 for
     * that axis, so with no binding the saved position resets to (0, 0).
     */
    public final void saveScrollPosition() {
        final Context context = this.requireActivity();
        int scrollY = 0;
        final SharedPreferences.Editor edit = context.getSharedPreferences("scroll_position", Context.MODE_PRIVATE).edit();
        final DialogConfigBinding binding = this.binding;
        View scrollView;
        int scrollX;
        if (binding != null && (scrollView = binding.scrollView) != null) {
            scrollX = scrollView.getScrollX();
        }
        else {
            scrollX = 0;
        }
        edit.putInt("scroll_position_x", scrollX);
        final DialogConfigBinding bindingForY = this.binding;
        if (bindingForY != null) {
            final View scrollViewForY = bindingForY.scrollView;
            if (scrollViewForY != null) {
                scrollY = scrollViewForY.getScrollY();
            }
        }
        edit.putInt("scroll_position_y", scrollY);
        // Both keys are written by one editor and applied together, in the background.
        edit.apply();
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final DialogConfigBinding dialogConfigBinding = (DialogConfigBinding) BaseDataBinding.inflate(layoutInflater, com.gunthercloud.dt2.R.layout.dialog_config, null);
        this.binding = dialogConfigBinding;
        Intrinsics.checkNotNull(dialogConfigBinding);
        final View root = dialogConfigBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding!!.root");
        return root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        final FullWidthDialog dialog = this.dialog;
        // Cancels the dialog only while it is showing, so its window does not outlive the
        // fragment.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }
}
