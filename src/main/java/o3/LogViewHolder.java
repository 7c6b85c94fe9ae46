package o3;

import app.databinding.ItemLoggerBinding;
import app.ui.LoggerAdapter;
import r0.BaseViewHolder;

/** A log row of its adapter. */
public final class LogViewHolder extends BaseViewHolder {
    public final LoggerAdapter adapter;
    public final ItemLoggerBinding binding;

    public LogViewHolder(LoggerAdapter adapter, ItemLoggerBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
