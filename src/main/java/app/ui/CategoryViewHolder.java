package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemCategoryBinding;

/** A category row. */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ItemCategoryBinding binding;

    public CategoryViewHolder(ItemCategoryBinding binding) {
        // The row's view is the root of its binding.
        super(binding.root);
        this.binding = binding;
    }
}
