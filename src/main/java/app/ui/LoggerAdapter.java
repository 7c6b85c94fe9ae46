/*
 * Shows log messages as item_logger rows in a RecyclerView. Each bound row gets its message, the
 * adapter's texts and the handler. It also gets a long-click listener on its message view, built
 * from the holder and this adapter.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.BaseDataBinding;
import app.databinding.ItemLoggerBinding;
import app.databinding.ItemLoggerBindingImpl;

import com.gunthercloud.dt2.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import v6.FormattedLogMessage;

import app.category.AppTextList;
import app.viewmodel.AppConfigViewModel;

public final class LoggerAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final AppConfigViewModel handler;
    /** The app's texts, that rows show in place of their labels. */
    public AppTextList texts;
    public LoggerAdapter(final List<FormattedLogMessage> list, final AppConfigViewModel handler) {
        this.items = new ArrayList();
        this.handler = handler;
        // Items are a separate list with the caller's messages, so later changes to the caller's
        // list do not show here.
        items.clear();
        items.addAll(list);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final LogViewHolder holder = (LogViewHolder)viewHolder;
        final FormattedLogMessage formattedLogMessage = (FormattedLogMessage)items.get(position);
        final ItemLoggerBindingImpl itemLoggerBinding = (ItemLoggerBindingImpl)holder.binding;
        itemLoggerBinding.logMessage = formattedLogMessage;
        // texts is read at bind time, so setting it later affects only rows bound afterwards;
        // until it is set, null is bound.
        itemLoggerBinding.texts = texts;
        synchronized (itemLoggerBinding) {
            itemLoggerBinding.dirtyFlags |= 0x2L;
        }
        itemLoggerBinding.notifyPropertyChanged(6);
        itemLoggerBinding.requestRebind();
        // holder.adapter is the adapter passed at creation, which is this one, so its handler is
        // the same as this.handler.
        holder.binding.setHandler(holder.adapter.handler);
        holder.binding.executePendingBindings();
        // A new listener is set on every bind, replacing the one from the row's earlier use.
        holder.binding.messageView.setOnLongClickListener(new LogLongClickListener(holder, this));
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ItemLoggerBinding binding = (ItemLoggerBinding)BaseDataBinding.inflate(inflater, R.layout.item_logger, parent);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new LogViewHolder(this, binding);
    }
}
