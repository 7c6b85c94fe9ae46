package app.databinding;

import android.view.View;

import app.category.CategoryModel;
import app.category.ServerConfig;
import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;

/** Base binding of item_config: one server config of a category. */
public abstract class ItemConfigBinding extends FlagBinding {
    /**
     * config has no setter. Assigning it sets no dirty bit, yet ItemConfigBindingImpl reads it in
     * executeBindings and in onClick.
     */
    public ServerConfig config;
    public CategoryModel category;
    public ConfigViewModel viewModel;
    public AppConfigViewModel handler;

    protected ItemConfigBinding(Object component, View root) {
        super(component, root, 2, 32);
    }

    public abstract void setCategory(CategoryModel category);

    public abstract void setViewModel(ConfigViewModel viewModel);

    public abstract void setHandler(AppConfigViewModel handler);
}
