package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemConfigBinding;

/** A config row. */
public final class ConfigViewHolder extends RecyclerView.ViewHolder {
    public final ItemConfigBinding binding;

    public ConfigViewHolder(ItemConfigBinding binding) {
        // The row's view is the root of its binding.
        super(binding.root);
        this.binding = binding;
    }
}
