/*
 * Binds the update-progress layout to two sources: a TextsViewModel that supplies the title,
 * message and button labels, and an AppConfigViewModel whose config list supplies colors. Setters
 * and LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * swaps the flags out under the lock, re-reads only the sources whose bits are set, and writes
 * text or colors to the views. Bit 1 is a config list change, 2 a texts change, 4 a new texts
 * model, 8 a new app model and 16 a full rebind.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.gunthercloud.dt2.R;

import app.category.AppText;
import app.category.AppTextList;
import app.category.TypedValue;
import app.category.TypedValueRegistry;
import html.HtmlText;
import ui.UtilsKt;
import util.ColorUtils;
import app.viewmodel.AppConfigViewModel;
import app.viewmodel.TextsViewModel;

public final class UpdateProgressBinding extends BaseUpdateBinding {
    /**
     * Views that have ids but no bound expression, mapped to slots 9 to 11 of the array that
     * mapBindings fills; slots 0 to 8 are the views the constructor retags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contentProgress, 9);
        sparseIntArray.put(R.id.progressBar, 10);
        sparseIntArray.put(R.id.contentAlert, 11);
    }

    public UpdateProgressBinding(View view) {
        // 12 is the size of the view array, one slot for each index the constructor reads.
        this(view, mapBindings(view, 12, null, sViewsWithIds));
    }

    private UpdateProgressBinding(View view, Object[] views) {
        // Slot order differs from the super parameter order. For example, slot 11 (contentAlert)
        // becomes linearContent and slot 9 (contentProgress) becomes linearTexts.
        super((Object) null, view, (ImageView) views[3], (AppCompatButton) views[6], (AppCompatButton) views[8], (CardView) views[1], (TextView) views[7], (LinearLayout) views[11], (LinearLayout) views[9], (TextView) views[4], (LinearLayout) views[0], (ProgressBar) views[10], (TextView) views[5], (TextView) views[2]);
        // Setting every bit here is overwritten by invalidateAll below, which leaves only 16.
        this.dirtyFlags = -1;
        // Clears the layout tags on the bound views once they are mapped. The root is then tagged
        // with this binding so the binding can be found from the view.
        this.icon.setTag((Object) null);
        this.button.setTag((Object) null);
        this.button2.setTag((Object) null);
        this.card.setTag((Object) null);
        this.title.setTag((Object) null);
        this.message.setTag((Object) null);
        this.linearButtons.setTag((Object) null);
        this.messageInstall.setTag((Object) null);
        this.update.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int textColor;
        LiveData updateTextsLive;
        AppTextList texts;
        Spanned updateButtonHtml;
        Spanned messageHtml;
        Spanned titleHtml;
        Spanned installHtml;
        LiveData configList;
        TypedValueRegistry registry;
        TypedValue iconColor;
        TypedValue dialogBgColor;
        TypedValue buttonColor;
        TypedValue textColorValue;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextsViewModel textsViewModel = this.updateViewModel;
        AppConfigViewModel appConfigViewModel = this.appViewModel;
        int buttonBackground = 0;
        // 22 is 2|4|16: a texts change, a new texts model or a full rebind. Registering slot 1
        // moves the observer to the current model's texts LiveData, passing null when there is no
        // model.
        if ((22 & dirty) != 0) {
            if (textsViewModel != null) {
                updateTextsLive = textsViewModel.texts;
            } else {
                updateTextsLive = null;
            }
            updateLiveDataRegistration(1, updateTextsLive);
            if (updateTextsLive != null) {
                texts = (AppTextList) updateTextsLive.getValue();
            } else {
                texts = null;
            }
            if (texts != null) {
                // Each key falls back to the given default label when the list lacks it; the null
                // checks below still guard each entry.
                AppText titleEntry = texts.findOrDefault("LBL_APP_UPDATE_TITLE", "ATUALIZAÇÃO DISPONÍVEL");
                AppText messageEntry = texts.findOrDefault("LBL_APP_UPDATE_MESSAGE", "UMA NOVA VERSÃO DO APLICATIVO ESTÁ DISPONÍVEL, CLIQUE NO BOTÃO ABAIXO PARA ATUALIZAR.");
                AppText updateButtonEntry = texts.findOrDefault("LBL_APP_UPDATE_BUTTON", "ATUALIZAR");
                AppText installEntry = texts.findOrDefault("LBL_APP_UPDATE_INSTALL", "INSTALAR");
                if (titleEntry != null) {
                    // Converts each label to a Spanned through HtmlText. A missing entry leaves
                    // its Spanned null, and setText then receives that null.
                    titleHtml = HtmlText.fromHtml("value", titleEntry.value, titleEntry.value, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                } else {
                    titleHtml = null;
                }
                if (messageEntry != null) {
                    messageHtml = HtmlText.fromHtml("value", messageEntry.value, messageEntry.value, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                } else {
                    messageHtml = null;
                }
                if (updateButtonEntry != null) {
                    updateButtonHtml = HtmlText.fromHtml("value", updateButtonEntry.value, updateButtonEntry.value, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                } else {
                    updateButtonHtml = null;
                }
                if (installEntry != null) {
                    installHtml = HtmlText.fromHtml("value", installEntry.value, installEntry.value, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                } else {
                    installHtml = null;
                }
            } else {
                installHtml = null;
                titleHtml = null;
                messageHtml = null;
                updateButtonHtml = null;
            }
        } else {
            installHtml = null;
            titleHtml = null;
            messageHtml = null;
            updateButtonHtml = null;
        }
        int iconTint = 0;
        int dialogBackground;
        // 25 is 1|8|16: a config list change, a new app model or a full rebind. The slot 0
        // registration follows the current model's config list the same way slot 1 follows the
        // texts.
        if ((dirty & 25) != 0) {
            if (appConfigViewModel != null) {
                configList = appConfigViewModel.getConfigList();
            } else {
                configList = null;
            }
            updateLiveDataRegistration(0, configList);
            if (configList != null) {
                registry = (TypedValueRegistry) configList.getValue();
            } else {
                registry = null;
            }
            if (registry != null) {
                iconColor = registry.findOrEmpty("APP_ICON_COLOR");
                dialogBgColor = registry.findOrEmpty("APP_DIALOG_BACKGROUND_COLOR");
                buttonColor = registry.findOrEmpty("APP_BUTTON_COLOR");
                textColorValue = registry.findOrEmpty("APP_TEXT_COLOR");
            } else {
                textColorValue = null;
                iconColor = null;
                dialogBgColor = null;
                buttonColor = null;
            }
            // A missing registry or key leaves the string null before parsing.
            String iconStr = iconColor != null ? (String) iconColor.value : null;
            String dialogBgStr = dialogBgColor != null ? (String) dialogBgColor.value : null;
            String buttonStr = buttonColor != null ? (String) buttonColor.value : null;
            String textStr = textColorValue != null ? (String) textColorValue.value : null;
            // Icon and button colors have explicit fallbacks passed to parseColorOr. Dialog
            // background and text color go through parseColor with no fallback argument.
            int iconColorInt = ColorUtils.parseColorOr(iconStr, "#FFFFFF");
            int dialogBgInt = ColorUtils.parseColor(dialogBgStr);
            int buttonInt= ColorUtils.parseColorOr(buttonStr, "#1d242e73");
            textColor = ColorUtils.parseColor(textStr);
            buttonBackground = buttonInt;
            dialogBackground = dialogBgInt;
            iconTint = iconColorInt;
        } else {
            textColor = 0;
            dialogBackground = 0;
            iconTint = 0;
        }
        // Colors are applied only when a color bit is set, so a change to the texts alone leaves
        // current tints and backgrounds as they are.
        if ((25 & dirty) != 0) {
            UtilsKt.setTint(this.icon, iconTint);
            this.button.setTextColor(textColor);
            UtilsKt.setButtonBackground(this.button, buttonBackground);
            this.button2.setTextColor(textColor);
            UtilsKt.setButtonBackground(this.button2, buttonBackground);
            this.card.setCardBackgroundColor(dialogBackground);
            this.message.setTextColor(textColor);
            this.messageInstall.setTextColor(textColor);
            this.title.setTextColor(textColor);
            this.update.setTextColor(textColor);
        }
        if ((22 & dirty) != 0) {
            // button gets the install label and button2 the update label, while the update view
            // shows the title. title and messageInstall receive only a text color here, never
            // text.
            TextViewBindingAdapter.setText(this.button, installHtml);
            TextViewBindingAdapter.setText(this.button2, updateButtonHtml);
            TextViewBindingAdapter.setText(this.message, messageHtml);
            TextViewBindingAdapter.setText(this.update, titleHtml);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is still set, that is, between a setter or LiveData change
        // and the next executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit; both masks in executeBindings() include 16.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the config list. Only fieldId 0 sets bit 1; any other field id is ignored and
        // returns false.
        if (localFieldId == 0) {
            LiveData configList = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
        // Slot 1 is the texts LiveData; any other slot is not observed by this binding.
        if (localFieldId != 1) {
            return false;
        }
        LiveData updateTextsLive = (LiveData) object;
        return onChangeUpdateViewModelTextsLive(fieldId);
    }

    public final boolean onChangeUpdateViewModelTextsLive(int fieldId) {
        // Sets bit 2 so the next executeBindings re-reads the labels.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setUpdateViewModel(TextsViewModel textsViewModel) {
        // Bit 4 forces the texts branch to run and re-register slot 1 on the new model's LiveData;
        // 8 is the property id reported for this variable.
        this.updateViewModel = textsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 8 routes to setUpdateViewModel. Id 1 sets appViewModel inline, with bit 8
        // and the same notify-and-rebind steps. Any other id returns false, so the caller knows
        // this binding has no such variable.
        if (variableId == 8) {
            setUpdateViewModel((TextsViewModel) value);
        } else if (variableId == 1) {
            appViewModel = (AppConfigViewModel) value;
            synchronized (this) {
                dirtyFlags |= 8;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }
}
