/*
 * Shows server configs as item_config rows in a RecyclerView. The constructor copies the list
 * without sorting it. Each bound row gets its config plus the shared selected category,
 * ConfigViewModel and AppConfigViewModel handler, all applied at once by executePendingBindings.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.BaseDataBinding;
import app.databinding.ItemConfigBinding;
import app.databinding.ItemConfigBindingImpl;

import com.gunthercloud.dt2.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.category.CategoryModel;
import app.category.ServerConfig;

import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;

public final class ConfigAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final AppConfigViewModel handler;
    public final ConfigViewModel viewModel;
    /**
     * Mutable and read on each bind, so a new value reaches only rows bound after the change; rows
     * already shown keep the old one until rebound.
     */
    public CategoryModel selected;
    public ConfigAdapter(final List list, final CategoryModel selected, final AppConfigViewModel handler, final ConfigViewModel viewModel) {
        this.items = new ArrayList();
        this.handler = handler;
        this.viewModel = viewModel;
        // Items are a separate list holding the same elements, so later changes to the caller's
        // list are not seen.
        items.clear();
        items.addAll(list);
        this.selected = selected;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final ConfigViewHolder holder = (ConfigViewHolder)viewHolder;
        final CategoryModel selected = this.selected;
        // Each item is cast to ServerConfig, so the list must hold only ServerConfig objects.
        final ServerConfig serverConfig = (ServerConfig)items.get(position);
        final AppConfigViewModel handler = this.handler;
        final ConfigViewModel viewModel = this.viewModel;
        final ItemConfigBindingImpl itemConfigBinding = (ItemConfigBindingImpl)holder.binding;
        // The config is written straight into the binding; the flag set under its lock, the
        // notification and requestRebind that follow make the row re-read it.
        itemConfigBinding.config = serverConfig;
        synchronized (itemConfigBinding) {
            itemConfigBinding.dirtyFlags |= 0x4L;
        }
        itemConfigBinding.notifyPropertyChanged(5);
        itemConfigBinding.requestRebind();
        holder.binding.setCategory(selected);
        holder.binding.setViewModel(viewModel);
        holder.binding.setHandler(handler);
        holder.binding.executePendingBindings();
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ItemConfigBinding binding = (ItemConfigBinding)BaseDataBinding.inflate(inflater, R.layout.item_config, parent);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ConfigViewHolder(binding);
    }
}
