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

/**
 * Binds the update dialog. Dirty bits: 1 config list, 2 texts list, 4 updateViewModel, 8
 * appViewModel, 16 full rebind.
 */
public final class UpdateProgressBinding extends BaseUpdateBinding {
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
        // Passes 12 slots: 9 tagged views (0 to 8) plus the three id-only views at 9 to 11. There
        // are no includes.
        this(view, mapBindings(view, 12, null, sViewsWithIds));
    }

    private UpdateProgressBinding(View view, Object[] arr_object) {
        super((Object) null, view, (ImageView) arr_object[3], (AppCompatButton) arr_object[6], (AppCompatButton) arr_object[8], (CardView) arr_object[1], (TextView) arr_object[7], (LinearLayout) arr_object[11], (LinearLayout) arr_object[9], (TextView) arr_object[4], (LinearLayout) arr_object[0], (ProgressBar) arr_object[10], (TextView) arr_object[5], (TextView) arr_object[2]);
        this.dirtyFlags = -1;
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
        long j;
        int textColor;
        LiveData updateTextsLive;
        AppTextList updateTextsLive2;
        Spanned spanned;
        Spanned spanned2;
        Spanned spanned3;
        Spanned spanned4;
        LiveData configList;
        TypedValueRegistry configList2;
        TypedValue iconColor;
        TypedValue dialogBgColor;
        TypedValue buttonColor;
        TypedValue textColor2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextsViewModel textsViewModel = this.updateViewModel;
        AppConfigViewModel appConfigViewModel = this.appViewModel;
        int colorFromString = 0;
        // 22 = texts list (2) | updateViewModel (4) | full rebind (16).
        if ((22 & j) != 0) {
            if (textsViewModel != null) {
                updateTextsLive = textsViewModel.texts;
            } else {
                updateTextsLive = null;
            }
            updateLiveDataRegistration(1, updateTextsLive);
            if (updateTextsLive != null) {
                updateTextsLive2 = (AppTextList) updateTextsLive.getValue();
            } else {
                updateTextsLive2 = null;
            }
            if (updateTextsLive2 != null) {
                // The texts that are missing fall back to the built-in Portuguese strings.
                AppText findOrDefault = updateTextsLive2.findOrDefault("LBL_APP_UPDATE_TITLE", "ATUALIZAÇÃO DISPONÍVEL");
                AppText findOrDefault2 = updateTextsLive2.findOrDefault("LBL_APP_UPDATE_MESSAGE", "UMA NOVA VERSÃO DO APLICATIVO ESTÁ DISPONÍVEL, CLIQUE NO BOTÃO ABAIXO PARA ATUALIZAR.");
                AppText findOrDefault3 = updateTextsLive2.findOrDefault("LBL_APP_UPDATE_BUTTON", "ATUALIZAR");
                AppText findOrDefault4 = updateTextsLive2.findOrDefault("LBL_APP_UPDATE_INSTALL", "INSTALAR");
                if (findOrDefault != null) {
                    spanned3 = HtmlText.fromHtml("value", findOrDefault.value, findOrDefault.value, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                } else {
                    spanned3 = null;
                }
                if (findOrDefault2 != null) {
                    spanned2 = HtmlText.fromHtml("value", findOrDefault2.value, findOrDefault2.value, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                } else {
                    spanned2 = null;
                }
                if (findOrDefault3 != null) {
                    spanned = HtmlText.fromHtml("value", findOrDefault3.value, findOrDefault3.value, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                } else {
                    spanned = null;
                }
                if (findOrDefault4 != null) {
                    spanned4 = HtmlText.fromHtml("value", findOrDefault4.value, findOrDefault4.value, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                } else {
                    spanned4 = null;
                }
            } else {
                spanned4 = null;
                spanned3 = null;
                spanned2 = null;
                spanned = null;
            }
        } else {
            spanned4 = null;
            spanned3 = null;
            spanned2 = null;
            spanned = null;
        }
        int i = 0;
        int dialogBackground;
        // 25 = config list (1) | appViewModel (8) | full rebind (16).
        if ((j & 25) != 0) {
            if (appConfigViewModel != null) {
                configList = appConfigViewModel.getConfigList();
            } else {
                configList = null;
            }
            updateLiveDataRegistration(0, configList);
            if (configList != null) {
                configList2 = (TypedValueRegistry) configList.getValue();
            } else {
                configList2 = null;
            }
            if (configList2 != null) {
                iconColor = configList2.findOrEmpty("APP_ICON_COLOR");
                dialogBgColor = configList2.findOrEmpty("APP_DIALOG_BACKGROUND_COLOR");
                buttonColor = configList2.findOrEmpty("APP_BUTTON_COLOR");
                textColor2 = configList2.findOrEmpty("APP_TEXT_COLOR");
            } else {
                textColor2 = null;
                iconColor = null;
                dialogBgColor = null;
                buttonColor = null;
            }
            String iconStr = iconColor != null ? (String) iconColor.value : null;
            String dialogBgStr = dialogBgColor != null ? (String) dialogBgColor.value : null;
            String buttonStr = buttonColor != null ? (String) buttonColor.value : null;
            String textStr = textColor2 != null ? (String) textColor2.value : null;
            int iconColorInt = ColorUtils.parseColorOr(iconStr, "#FFFFFF");
            // Dialog background and text colour use parseColor with no fallback. The icon falls
            // back to white, and the button to the shared translucent default.
            int dialogBgInt = ColorUtils.parseColor(dialogBgStr);
            int buttonInt= ColorUtils.parseColorOr(buttonStr, "#1d242e73");
            textColor = ColorUtils.parseColor(textStr);
            colorFromString = buttonInt;
            dialogBackground = dialogBgInt;
            i = iconColorInt;
        } else {
            textColor = 0;
            dialogBackground = 0;
            i = 0;
        }
        if ((25 & j) != 0) {
            UtilsKt.setTint(this.icon, i);
            this.button.setTextColor(textColor);
            UtilsKt.setButtonBackground(this.button, colorFromString);
            this.button2.setTextColor(textColor);
            UtilsKt.setButtonBackground(this.button2, colorFromString);
            this.card.setCardBackgroundColor(dialogBackground);
            this.message.setTextColor(textColor);
            this.messageInstall.setTextColor(textColor);
            this.title.setTextColor(textColor);
            this.update.setTextColor(textColor);
        }
        if ((22 & j) != 0) {
            // The install text is set on button and the update-button text on button2. Keep this
            // pairing if the layout changes.
            TextViewBindingAdapter.setText(this.button, spanned4);
            TextViewBindingAdapter.setText(this.button2, spanned);
            TextViewBindingAdapter.setText(this.message, spanned2);
            TextViewBindingAdapter.setText(this.update, spanned3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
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
        if (localFieldId != 1) {
            return false;
        }
        LiveData updateTextsLive = (LiveData) object;
        return onChangeUpdateViewModelTextsLive(fieldId);
    }

    public final boolean onChangeUpdateViewModelTextsLive(int fieldId) {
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
        this.updateViewModel = textsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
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
