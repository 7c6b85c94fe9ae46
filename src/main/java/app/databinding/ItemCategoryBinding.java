package app.databinding;

import android.view.View;

import app.category.CategoryModel;
import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;

/** Base binding of item_category: one category and its configs. */
public abstract class ItemCategoryBinding extends FlagBinding {
    /**
     * category has no setter. Assigning it sets no dirty bit, and ItemCategoryBindingImpl reads it
     * on each executeBindings pass.
     */
    public CategoryModel category;
    public AppConfigViewModel handler;
    public ConfigViewModel viewModel;

    protected ItemCategoryBinding(Object component, View root) {
        super(component, root, 1, 16);
    }

    public abstract void setHandler(AppConfigViewModel handler);

    public abstract void setViewModel(ConfigViewModel viewModel);
}
