/*
 * Shows category models as rows of a RecyclerView, each row an item_category data binding. The
 * constructor copies the given list and sorts the copy with a SelectorComparator on the category
 * key. Every bound row also gets the same AppConfigViewModel handler and ConfigViewModel.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.BaseDataBinding;
import app.databinding.ItemCategoryBinding;
import app.databinding.ItemCategoryBindingImpl;

import com.gunthercloud.dt2.R;

import app.select.SortKeySelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.sort.SelectorComparator;

import kotlin.jvm.internal.Intrinsics;

import app.category.CategoryModel;

import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final AppConfigViewModel handler;
    public final ConfigViewModel viewModel;
    public CategoryAdapter(final List<CategoryModel> list, final AppConfigViewModel handler, final ConfigViewModel viewModel, final VpnViewModel deviceInfoViewModel) {
        this.items = new ArrayList();
        this.handler = handler;
        this.viewModel = viewModel;
        // Items are a separate list holding the caller's elements, so sorting leaves the caller's
        // list in its order and later changes to that list are not seen; zero or one item skips
        // the sort.
        items.clear();
        items.addAll(list);
        final SortKeySelector selector = SortKeySelector.CATEGORY_KEY;
        final SelectorComparator comparator = new SelectorComparator(selector, 0);
        if (items.size() > 1) {
            Collections.sort(items, comparator);
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final CategoryViewHolder holder = (CategoryViewHolder)viewHolder;
        final CategoryModel categoryModel = (CategoryModel)items.get(position);
        final AppConfigViewModel handler = this.handler;
        final ConfigViewModel viewModel = this.viewModel;
        final ItemCategoryBindingImpl itemCategoryBinding = (ItemCategoryBindingImpl)holder.binding;
        // Assigning the field triggers nothing by itself; setting the dirty flag under the
        // binding's lock, notifying and requesting a rebind are what get the new category onto the
        // row.
        itemCategoryBinding.category = categoryModel;
        synchronized (itemCategoryBinding) {
            itemCategoryBinding.dirtyFlags |= 0x8L;
        }
        itemCategoryBinding.notifyPropertyChanged(2);
        itemCategoryBinding.requestRebind();
        holder.binding.setHandler(handler);
        holder.binding.setViewModel(viewModel);
        // Runs the pending bindings at once, so a recycled row shows its new category before it is
        // drawn rather than a frame later.
        holder.binding.executePendingBindings();
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates item_category against the parent; checkNotNullExpressionValue throws if the
        // binding comes back null.
        final ItemCategoryBinding binding = (ItemCategoryBinding)BaseDataBinding.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_category, parent);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new CategoryViewHolder(binding);
    }
}
