package o3;

import app.databinding.ItemConfigBinding;
import r0.BaseViewHolder;

/** A config row. */
public final class ConfigViewHolder extends BaseViewHolder {
    public final ItemConfigBinding binding;

    public ConfigViewHolder(ItemConfigBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
