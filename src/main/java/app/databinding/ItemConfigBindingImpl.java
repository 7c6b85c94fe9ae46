package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.gunthercloud.dt2.R;

import app.category.CategoryModel;
import app.category.ServerConfig;
import app.category.TypedValueRegistry;
import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;
import app.ui.SingleUseEvent;
import util.ColorUtils;

/**
 * Binds a config row: its name in APP_TEXT_COLOR, a highlight when it is the selected config, and
 * a click that selects it and hides the config list. Dirty bits: 1 selected config, 2 category or
 * the handler's config list, 4 config, 8 viewModel, 16 handler, 32 full.
 */
public final class ItemConfigBindingImpl extends ItemConfigBinding implements View.OnClickListener {
    public final TextView name;

    public ItemConfigBindingImpl(View view) {
        this(view, mapBindings(view, 2, null, null));
    }

    private ItemConfigBindingImpl(View view, Object[] views) {
        super(null, view);
        name = (TextView) views[1];
        name.setTag(null);
        view.setTag(null);
        // The whole row is the click target. A click does nothing until both viewModel and config
        // are set.
        view.setOnClickListener(this);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void onClick(View view) {
        if (viewModel != null && config != null) {
            viewModel.selectConfig(config.id);
            // Selects first, then posts a one-shot event with a null payload that asks for the
            // list to be hidden.
            viewModel.hideConfigEvent.setValue(new SingleUseEvent<>(null));
        }
    }

    @Override
    public void executeBindings() {
        long dirty = takeFlags();
        LiveData selectedLive = viewModel != null ? viewModel.getDefaultConfigLiveData() : null;
        // Observing the selected config under id 0 means every row re-runs when the selection
        // changes. Each row then updates its own highlight.
        updateLiveDataRegistration(0, selectedLive);
        ServerConfig selected = selectedLive != null ? (ServerConfig) selectedLive.getValue() : null;
        // 44 = config (4) | viewModel (8) | full (32). Selection or handler changes alone leave
        // the name text untouched.
        if ((dirty & 44) != 0) {
            name.setText(config != null ? config.name : null);
        }
        LiveData configList = handler != null ? handler.getConfigList() : null;
        updateLiveDataRegistration(1, configList);
        TypedValueRegistry registry = configList != null ? (TypedValueRegistry) configList.getValue() : null;
        name.setTextColor(ColorUtils.parseColorOr(registry != null ? (String) registry.findOrEmpty("APP_TEXT_COLOR").value : null, "#FFFFFF"));
        // Rows are matched by comparing ids with ==, not by comparing the ServerConfig objects. A
        // null selection highlights no row.
        boolean chosen = selected != null && config != null && selected.id == config.id;
        root.setSelected(chosen);
        // 0x33FFFFFF is white at alpha 0x33, about 20% opacity. 0 is fully transparent for rows
        // that are not selected.
        root.setBackgroundColor(chosen ? 0x33FFFFFF : 0);
    }

    @Override
    public void setCategory(CategoryModel category) {
        this.category = category;
        changed(2, 2);
    }

    @Override
    public void setViewModel(ConfigViewModel viewModel) {
        this.viewModel = viewModel;
        changed(8, 9);
    }

    @Override
    public void setHandler(AppConfigViewModel handler) {
        this.handler = handler;
        changed(16, 4);
    }
}
