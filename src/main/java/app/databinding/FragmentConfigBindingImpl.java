package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.gunthercloud.dt2.R;

import adapter.ButtonBindingAdapter;
import app.category.AppTextList;
import app.category.ServerConfig;
import app.category.TypedValueRegistry;
import app.category.UserUiModel;
import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.TextsViewModel;
import app.ui.FieldTextWatcher;
import ui.UtilsKt;
import util.ColorUtils;

/**
 * Binds the config screen: the selected config's name and the credential fields it requires, the
 * stored user, and the connect button's label and state; its buttons post the view models'
 * events. Dirty bits: 1 selected config, 2 user, 4 connected, 8 texts, 16 config list,
 * 32 buttonEnabled, 64 textsViewModel, 128 configViewModel, 256 deviceInfoViewModel,
 * 512 appConfigViewModel, 1024 full.
 */
public final class FragmentConfigBindingImpl extends FragmentConfigBinding implements TextChangedListener, View.OnClickListener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public AppConfigViewModel appConfigViewModel;
    public final AppCompatButton configButton;
    public final EditText usernameInput;
    public final View passwordRow;
    public final View uuidRow;
    public final AppCompatButton connectButton;
    public final ImageView logButton;

    static {
        // The toggles and the refresh icon have ids but no expressions, so they are mapped by id
        // at indices 10 to 12.
        sViewsWithIds.put(R.id.passwordToggle, 10);
        sViewsWithIds.put(R.id.secondPasswordToggle, 11);
        sViewsWithIds.put(R.id.refreshIcon, 12);
    }

    public FragmentConfigBindingImpl(View view) {
        this(view, mapBindings(view, 13, null, sViewsWithIds));
    }

    private FragmentConfigBindingImpl(View view, Object[] views) {
        super(null, view, (EditText) views[4], (ImageView) views[10], (FrameLayout) views[8], (ImageView) views[12], (EditText) views[6], (ImageView) views[11]);
        configButton = (AppCompatButton) views[1];
        usernameInput = (EditText) views[2];
        passwordRow = (View) views[3];
        uuidRow = (View) views[5];
        connectButton = (AppCompatButton) views[7];
        logButton = (ImageView) views[9];
        // Indices 0 to 9 carry binding tags. Indices 10 to 12 were mapped by id.
        for (int i = 0; i < 10; i++) {
            ((View) views[i]).setTag(null);
        }
        // The numbers 2, 3 and 4 tell the three fields apart in the callback to this binding.
        usernameInput.addTextChangedListener(new FieldTextWatcher(usernameInput, new TextChangedCallback(this, 2)));
        passwordInput.addTextChangedListener(new FieldTextWatcher(passwordInput, new TextChangedCallback(this, 3)));
        secondPasswordInput.addTextChangedListener(new FieldTextWatcher(secondPasswordInput, new TextChangedCallback(this, 4)));
        // One listener serves all four buttons, and onClick tells them apart by identity.
        for (View button : new View[]{configButton, connectButton, refreshButton, logButton}) {
            button.setOnClickListener(this);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void onClick(View view) {
        // A new bridge on each click takes the view models as they are now, so later setters need
        // no rewiring.
        ButtonBindingAdapter.AppBridge bridge = new ButtonBindingAdapter.AppBridge(deviceInfoViewModel, viewModel, appConfigViewModel);
        if (view == configButton) {
            bridge.showConfigs();
        } else if (view == connectButton) {
            bridge.toggleVpn();
        } else if (view == refreshButton) {
            bridge.reload();
        } else {
            // The only other view given this listener is logButton.
            bridge.showLog();
        }
    }

    @Override
    public void executeBindings() {
        // Unlike the other bindings, every pass reads and re-registers all six fields, whatever
        // bits are dirty.
        long dirty = takeFlags();
        Object selectedValue = read(0, viewModel != null ? viewModel.getDefaultConfigLiveData() : null);
        Object user = read(1, viewModel != null ? viewModel.getUserLiveData() : null);
        Object connected = read(2, deviceInfoViewModel != null ? deviceInfoViewModel.connectionActive : null);
        AppTextList texts = (AppTextList) read(3, textsViewModel != null ? textsViewModel.texts : null);
        TypedValueRegistry registry = (TypedValueRegistry) read(4, appConfigViewModel != null ? appConfigViewModel.getConfigList() : null);
        Object enabled = read(5, viewModel != null ? viewModel.buttonEnabled : null);
        ServerConfig selected = (ServerConfig) selectedValue;
        TextViewBindingAdapter.setText(configButton, selected != null ? selected.name : text(texts, "LBL_SELECT_CONFIG", "SELECIONAR SERVIDOR"));
        // With nothing selected, the username and password rows show and the uuid row stays
        // hidden.
        usernameInput.setVisibility(selected == null || selected.hasNoRemark() ? View.VISIBLE : View.GONE);
        passwordRow.setVisibility(selected == null || selected.hasNoToken() ? View.VISIBLE : View.GONE);
        uuidRow.setVisibility(selected != null && selected.isRemarkEmpty() ? View.VISIBLE : View.GONE);
        // 1154 = 2 user | 128 configViewModel | 1024 full. Fields are filled only when the user or
        // its source changes, not on text or colour updates.
        if ((dirty & 1154) != 0 && user != null) {
            fill(usernameInput, ((UserUiModel) user).username);
            fill(passwordInput, ((UserUiModel) user).password);
            fill(secondPasswordInput, ((UserUiModel) user).uuid);
        }
        // Only Boolean.TRUE counts as connected. Null or an absent value reads as disconnected.
        boolean on = Boolean.TRUE.equals(connected);
        TextViewBindingAdapter.setText(connectButton, on ? text(texts, "LBL_DISCONNECT", "DESCONECTAR") : text(texts, "LBL_CONNECT", "CONECTAR"));
        // Only an explicit false disables the button, so null or an absent value leaves it
        // enabled.
        connectButton.setEnabled(!Boolean.FALSE.equals(enabled));
        int textColor = ColorUtils.parseColorOr(registry != null ? (String) registry.findOrEmpty("APP_TEXT_COLOR").value : null, "#FFFFFF");
        int buttonColor = ColorUtils.parseColorOr(registry != null ? (String) registry.findOrEmpty("APP_BUTTON_COLOR").value : null, "#1d242e73");
        for (TextView view : new TextView[]{configButton, connectButton, usernameInput, passwordInput, secondPasswordInput}) {
            view.setTextColor(textColor);
        }
        UtilsKt.setButtonBackground(configButton, buttonColor);
        UtilsKt.setButtonBackground(connectButton, buttonColor);
    }

    /**
     * Registering happens even for null, which drops an earlier observer held in that slot.
     */
    private Object read(int localFieldId, LiveData liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    private static String text(AppTextList texts, String key, String fallback) {
        // Without a text list, the fallback is returned directly.
        return texts != null ? texts.findOrDefault(key, fallback).value : fallback;
    }

    @Override
    public void setTextsViewModel(TextsViewModel textsViewModel) {
        this.textsViewModel = textsViewModel;
        changed(64, 8);
    }

    @Override
    public void setConfigViewModel(ConfigViewModel configViewModel) {
        this.viewModel = configViewModel;
        changed(128, 3);
    }

    @Override
    public void setDeviceInfoViewModel(VpnViewModel deviceInfoViewModel) {
        this.deviceInfoViewModel = deviceInfoViewModel;
        changed(256, 7);
    }


    /** The stored value fills an empty field only, so what is being typed is never written over. */
    private static void fill(EditText field, String value) {
        if (field.getText().length() == 0) {
            TextViewBindingAdapter.setText(field, value);
        }
    }
}
