package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;

import com.gunthercloud.dt2.R;

import app.category.TypedValueRegistry;
import app.viewmodel.AppConfigViewModel;
import ui.UtilsKt;
import util.ColorUtils;

/** Binds the generic dialog's colours to the config registry. Dirty bits: 1 config list, 2 appViewModel, 4 full rebind. */
public final class DialogBindingImpl extends DialogBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts all-dirty. invalidateAll in the constructor then sets it to the full-rebind bit, 4.
     */
    public long dirtyFlags = -1;

    static {
        // These views have ids but no binding expressions, and are placed at indices 7 to 10.
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.linearContent, 8);
        sViewsWithIds.put(R.id.messageImage, 9);
        sViewsWithIds.put(R.id.contentContainer, 10);
    }

    public DialogBindingImpl(View view) {
        this(view, mapBindings(view, 11, null, sViewsWithIds));
    }

    private DialogBindingImpl(View view, Object[] views) {
        super(null, view, (AppCompatButton) views[5], (AppCompatButton) views[6], (CardView) views[1], (ImageView) views[2], (ProgressBar) views[7], (TextView) views[3], (LinearLayout) views[8], (ImageView) views[9], (TextView) views[4], (LinearLayout) views[10]);
        // Only indices 0 to 6 carry binding tags. Indices 7 to 10 were found by id.
        for (int i = 0; i < 7; i++) {
            ((View) views[i]).setTag(null);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Flags are read and cleared as one step under the lock. A change arriving mid-rebind sets
        // them again for the next pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        // 7 = 1 config list | 2 appViewModel | 4 full. With none of these set, nothing is rebound.
        if ((dirty & 7) == 0) {
            return;
        }
        LiveData configList = appViewModel != null ? appViewModel.getConfigList() : null;
        // Slot 0 follows the current view model's list, and a null drops the earlier observer.
        updateLiveDataRegistration(0, configList);
        TypedValueRegistry registry = configList != null ? (TypedValueRegistry) configList.getValue() : null;
        int textColor = ColorUtils.parseColorOr(registry != null ? (String) registry.findOrEmpty("APP_TEXT_COLOR").value : null, "#FFFFFF");
        int buttonColor = ColorUtils.parseColorOr(registry != null ? (String) registry.findOrEmpty("APP_BUTTON_COLOR").value : null, "#1d242e73");
        // Each missing key falls back to its own default, for example a white icon tint.
        card.setCardBackgroundColor(ColorUtils.parseColorOr(registry != null ? (String) registry.findOrEmpty("APP_DIALOG_BACKGROUND_COLOR").value : null, "#1d242e"));
        UtilsKt.setTint(dialogIcon, ColorUtils.parseColorOr(registry != null ? (String) registry.findOrEmpty("APP_ICON_COLOR").value : null, "#FFFFFF"));
        titleText.setTextColor(textColor);
        messageText.setTextColor(textColor);
        for (AppCompatButton button : new AppCompatButton[]{negativeButton, positiveButton}) {
            button.setTextColor(textColor);
            UtilsKt.setButtonBackground(button, buttonColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the config list, is observed. Any other field or property id is reported
        // as no change.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setAppViewModel(AppConfigViewModel appConfigViewModel) {
        appViewModel = appConfigViewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // Property id 1 is the same id that setVariable accepts.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 1, the app view model, can be set by id.
        if (variableId != 1) {
            return false;
        }
        setAppViewModel((AppConfigViewModel) value);
        return true;
    }
}
