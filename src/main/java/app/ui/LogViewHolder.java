package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemLoggerBinding;

/** A log row of its adapter. */
public final class LogViewHolder extends RecyclerView.ViewHolder {
    public final LoggerAdapter adapter;
    public final ItemLoggerBinding binding;

    public LogViewHolder(LoggerAdapter adapter, ItemLoggerBinding binding) {
        // The root of the row's binding becomes the holder's item view.
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
