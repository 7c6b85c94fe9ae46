/*
 * Resolves a data binding for an inflated view from its layout id and root tag, covering eleven
 * layouts. layoutIdMap turns a layout id into an index from 1 to 11. getDataBinder branches on
 * that index and checks the view's tag before it builds the matching binding class. LAYOUTS gives
 * the layout name for each index, so getLayoutId can walk the same map in reverse.
 * collectDependencies returns the base adapters mapper as its single dependency, and
 * convertBrIdToString reads names from BR_NAMES by position.
 */
package com.quatanix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityCheckuserBindingImpl;
import app.databinding.ActivityLoggerBinding;
import app.databinding.StatusBindingImpl;
import app.databinding.DialogBindingImpl;
import app.databinding.UpdateProgressBinding;
import app.databinding.DialogConfigBindingImpl;
import app.databinding.FragmentConfigBindingImpl;
import app.databinding.ItemCategoryBindingImpl;
import app.databinding.ItemConfigBindingImpl;
import app.databinding.ItemLoggerBindingImpl;
import app.databinding.WebViewBindingImpl;

import com.gunthercloud.dt2.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the index of their binding class
    public static final SparseIntArray layoutIdMap = new SparseIntArray(11);

    /**
     * Returns a one-element list that holds the library's base adapters mapper.
     */
    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    static {
        // The indices here must match the branches in getDataBinder; renumbering one side alone
        // would bind a layout to the wrong class.
        layoutIdMap.put(R.layout.activity_checkuser, 1);
        layoutIdMap.put(R.layout.activity_logger, 2);
        layoutIdMap.put(R.layout.activity_main, 3);
        layoutIdMap.put(R.layout.dialog, 4);
        layoutIdMap.put(R.layout.dialog_app_update, 5);
        layoutIdMap.put(R.layout.dialog_config, 6);
        layoutIdMap.put(R.layout.fragment_config, 7);
        layoutIdMap.put(R.layout.item_category, 8);
        layoutIdMap.put(R.layout.item_config, 9);
        layoutIdMap.put(R.layout.item_logger, 10);
        layoutIdMap.put(R.layout.layout_webview, 11);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get gives 0 for an id that is not in the map, so any layout outside these
        // eleven returns null instead of throwing.
        int layoutIndex = layoutIdMap.get(layoutId);
        if (layoutIndex <= 0) {
            return null;
        }
        // The tag is read only after the layout id is known, so a view of a known layout that has
        // no tag fails here before any index branch.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (layoutIndex == 1) {
            // Each branch accepts only the exact root tag "layout/<name>_0". For example, index 4
            // needs "layout/dialog_0", and a view tagged with anything else throws with the layout
            // name and the tag it received.
            if ("layout/activity_checkuser_0".equals(tag)) {
                return new ActivityCheckuserBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for activity_checkuser is invalid. Received: " + tag);
        } else if (layoutIndex == 2) {
            if ("layout/activity_logger_0".equals(tag)) {
                return new ActivityLoggerBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_logger is invalid. Received: " + tag);
        } else if (layoutIndex == 3) {
            if ("layout/activity_main_0".equals(tag)) {
                // activity_main is bound with StatusBindingImpl, not a class named after the
                // layout.
                return new StatusBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        } else if (layoutIndex == 4) {
            if ("layout/dialog_0".equals(tag)) {
                return new DialogBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for dialog is invalid. Received: " + tag);
        } else if (layoutIndex == 5) {
            if ("layout/dialog_app_update_0".equals(tag)) {
                return new UpdateProgressBinding(view);
            }
            throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        } else if (layoutIndex == 6) {
            if ("layout/dialog_config_0".equals(tag)) {
                return new DialogConfigBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for dialog_config is invalid. Received: " + tag);
        } else if (layoutIndex == 7) {
            if ("layout/fragment_config_0".equals(tag)) {
                return new FragmentConfigBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_config is invalid. Received: " + tag);
        } else if (layoutIndex == 8) {
            if ("layout/item_category_0".equals(tag)) {
                return new ItemCategoryBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        } else if (layoutIndex == 9) {
            if ("layout/item_config_0".equals(tag)) {
                return new ItemConfigBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for item_config is invalid. Received: " + tag);
        } else if (layoutIndex == 10) {
            if ("layout/item_logger_0".equals(tag)) {
                return new ItemLoggerBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for item_logger is invalid. Received: " + tag);
        } else if (layoutIndex != 11) {
            return null;
        } else {
            if ("layout/layout_webview_0".equals(tag)) {
                return new WebViewBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for layout_webview is invalid. Received: " + tag);
        }
    }

    /**
     * Multi-root bindings are never produced here: the result is always null, after the same tag
     * check as getDataBinder(View) on the first view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length != 0 && layoutIdMap.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Slot 0 is null so that positions 1 to 11 line up with the indices stored in layoutIdMap; a
     * new layout needs its name appended here at its index.
     */
    private static final String[] LAYOUTS = {null, "activity_checkuser", "activity_logger", "activity_main", "dialog", "dialog_app_update", "dialog_config", "fragment_config", "item_category", "item_config", "item_logger", "layout_webview"};
    /**
     * Positions in this array serve as the binding variable ids, and convertBrIdToString depends
     * on this order.
     */
    private static final String[] BR_NAMES = {"_all", "appConfigViewModel", "category", "configViewModel", "handler", "config", "logMessage", "deviceInfoViewModel", "textsViewModel", "viewModel"};

    /** The layout id of a root tag "layout/<name>_0", or 0. */
    @Override
    public final int getLayoutId(String tag) {
        // Scans all eleven entries and rebuilds each tag from LAYOUTS. For example,
        // "layout/item_config_0" matches value 9, LAYOUTS[9] is "item_config", and the key stored
        // with 9 is returned. A null or unknown tag matches nothing and gives 0.
        for (int i = 0; i < layoutIdMap.size(); i++) {
            if (("layout/" + LAYOUTS[layoutIdMap.valueAt(i)] + "_0").equals(tag)) {
                return layoutIdMap.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public final String convertBrIdToString(int id) {
        // Ids 0 to 9 map to names; for example, 6 gives "logMessage". Negative ids, or ids of 10
        // and up, give null instead of an array index error.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
