package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gunthercloud.dt2.R;

import java.util.Collections;

import app.category.TypedValueRegistry;
import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;
import app.ui.ConfigAdapter;
import util.ColorUtils;

/** Binds a category's title (in APP_TEXT_COLOR), its colour as the block's background, and its configs. Dirty bits: 1 config list, 2 handler, 4 viewModel, 8 category, 16 full. */
public final class ItemCategoryBindingImpl extends ItemCategoryBinding {
    public final TextView title;
    public final RecyclerView configs;

    public ItemCategoryBindingImpl(View view) {
        // Three slots are mapped. Slot 1 is cast to the title and slot 2 to the config list, and
        // all three have their tags cleared below.
        this(view, mapBindings(view, 3, null, null));
    }

    private ItemCategoryBindingImpl(View view, Object[] views) {
        super(null, view);
        title = (TextView) views[1];
        configs = (RecyclerView) views[2];
        for (Object bound : views) {
            ((View) bound).setTag(null);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty = takeFlags();
        LiveData configList = handler != null ? handler.getConfigList() : null;
        // Observes the handler's config list under local id 0, so a new list value re-runs this
        // pass. A null handler registers null.
        updateLiveDataRegistration(0, configList);
        TypedValueRegistry registry = configList != null ? (TypedValueRegistry) configList.getValue() : null;
        String textColor = registry != null ? (String) registry.findOrEmpty("APP_TEXT_COLOR").value : null;
        String own = category != null ? category.getSubtitle() : null;
        // Both colours are applied on every pass, whatever the dirty bits. A missing or unparsable
        // text colour gives white.
        title.setTextColor(ColorUtils.parseColorOr(textColor, "#FFFFFF"));
        // The category's subtitle is parsed as the block's background colour. With no category,
        // null is passed.
        root.setBackgroundColor(ColorUtils.parseColor(own));
        // 30 = handler (2) | viewModel (4) | category (8) | full (16). A config-list change alone
        // (1) recolours but keeps the title and adapter.
        if ((dirty & 30) != 0) {
            title.setText(category != null ? category.getTitle() : null);
            // A new ConfigAdapter is built on each of these passes. With no category it gets an
            // empty list and a null category.
            configs.setAdapter(new ConfigAdapter(category != null ? category.getItems() : Collections.emptyList(), category, handler, viewModel));
        }
    }

    @Override
    public void setHandler(AppConfigViewModel handler) {
        this.handler = handler;
        changed(2, 4);
    }

    @Override
    public void setViewModel(ConfigViewModel viewModel) {
        this.viewModel = viewModel;
        changed(4, 9);
    }
}
