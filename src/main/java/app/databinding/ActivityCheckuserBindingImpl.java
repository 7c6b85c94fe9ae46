package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LiveData;

import com.gunthercloud.dt2.R;

import app.category.AppTextList;
import app.category.TypedValueRegistry;
import app.viewmodel.TextsViewModel;
import html.HtmlText;
import ui.UtilsKt;
import util.ColorUtils;

/**
 * Binds the limiter screen: LBL_LIMITER_TITLE/TEXT and the theme colours. Dirty bits: 1 texts,
 * 2 config list, 4 textsViewModel, 8 appConfigViewModel, 16 full.
 */
public final class ActivityCheckuserBindingImpl extends ActivityCheckuserBinding {
    public final TextView title;
    public final TextView message;

    public ActivityCheckuserBindingImpl(View view) {
        // Four slots: 0 the root, 1 the title, 2 the message and 3 the action button.
        this(view, mapBindings(view, 4, null, null));
    }

    private ActivityCheckuserBindingImpl(View view, Object[] views) {
        super(null, view, (AppCompatButton) views[3]);
        title = (TextView) views[1];
        message = (TextView) views[2];
        // Tags are cleared once the views are mapped, and then the root holds this binding under
        // R.id.dataBinding.
        for (Object bound : views) {
            ((View) bound).setTag(null);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty = takeFlags();
        // 21 = 1 texts | 4 textsViewModel | 16 full.
        if ((dirty & 21) != 0) {
            LiveData texts = textsViewModel != null ? textsViewModel.texts : null;
            // Re-registering in slot 0 follows a swapped view model, and a null unregisters the
            // old LiveData.
            updateLiveDataRegistration(0, texts);
            AppTextList list = texts != null ? (AppTextList) texts.getValue() : null;
            // Until the texts load, both labels keep what the layout set.
            if (list != null) {
                title.setText(HtmlText.fromHtml(list.findOrDefault("LBL_LIMITER_TITLE", "LIMITER").value));
                message.setText(HtmlText.fromHtml(list.findOrDefault("LBL_LIMITER_TEXT", "Desculpe, mas atualmente o número máximo de conexões permitidas foi atingido. Por favor, tente novamente mais tarde ou entre em contato com o suporte para obter mais informações. Obrigado.").value));
            }
        }
        // 26 = 2 config list | 8 appConfigViewModel | 16 full.
        if ((dirty & 26) != 0) {
            LiveData configList = appConfigViewModel != null ? appConfigViewModel.getConfigList() : null;
            updateLiveDataRegistration(1, configList);
            TypedValueRegistry registry = configList != null ? (TypedValueRegistry) configList.getValue() : null;
            // With no registry, null is passed along with the fallback colour.
            int textColor = ColorUtils.parseColorOr(registry != null ? (String) registry.findOrEmpty("APP_TEXT_COLOR").value : null, "#FFFFFF");
            UtilsKt.setBackgroundColor(root, ColorUtils.parseColorOr(registry != null ? (String) registry.findOrEmpty("APP_BACKGROUND_COLOR").value : null, "#080e16c7"));
            title.setTextColor(textColor);
            message.setTextColor(textColor);
            actionButton.setTextColor(textColor);
            UtilsKt.setButtonBackground(actionButton, ColorUtils.parseColorOr(registry != null ? (String) registry.findOrEmpty("APP_BUTTON_COLOR").value : null, "#1d242e73"));
        }
    }

    @Override
    public void setTextsViewModel(TextsViewModel textsViewModel) {
        this.textsViewModel = textsViewModel;
        // Bit 4 marks textsViewModel. 8 is the property id that is notified.
        changed(4, 8);
    }
}
