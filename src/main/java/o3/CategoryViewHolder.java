package o3;

import app.databinding.ItemCategoryBinding;
import r0.BaseViewHolder;

/** A category row. */
public final class CategoryViewHolder extends BaseViewHolder {
    public final ItemCategoryBinding binding;

    public CategoryViewHolder(ItemCategoryBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
