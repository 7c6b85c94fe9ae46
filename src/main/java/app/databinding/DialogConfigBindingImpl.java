package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gunthercloud.dt2.R;

import java.util.Collections;
import java.util.List;

import app.category.TypedValueRegistry;
import app.viewmodel.AppConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.TextsViewModel;
import app.ui.CategoryAdapter;
import util.ColorUtils;

/**
 * Binds the config list (categories of configs) and the dialog colour. Dirty bits: 1 configs,
 * 2 config list, 4 appViewModel, 8 configViewModel, 16 deviceInfoViewModel, 32 textsViewModel,
 * 64 full.
 */
public final class DialogConfigBindingImpl extends DialogConfigBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView card;
    public final RecyclerView categories;

    static {
        // The scroll view has no binding expression, so it is found by id and put at index 3.
        sViewsWithIds.put(R.id.scrollView, 3);
    }

    public DialogConfigBindingImpl(View view) {
        this(view, mapBindings(view, 4, null, sViewsWithIds));
    }

    private DialogConfigBindingImpl(View view, Object[] views) {
        super(null, view, (NestedScrollView) views[3]);
        card = (CardView) views[1];
        categories = (RecyclerView) views[2];
        // Only indices 0 to 2 carry binding tags, because the scroll view was mapped by id.
        for (int i = 0; i < 3; i++) {
            ((View) views[i]).setTag(null);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty = takeFlags();
        // 70 = 2 config list | 4 appViewModel | 64 full.
        if ((dirty & 70) != 0) {
            LiveData configList = appViewModel != null ? appViewModel.getConfigList() : null;
            updateLiveDataRegistration(1, configList);
            TypedValueRegistry registry = configList != null ? (TypedValueRegistry) configList.getValue() : null;
            card.setCardBackgroundColor(ColorUtils.parseColorOr(registry != null ? (String) registry.findOrEmpty("APP_DIALOG_BACKGROUND_COLOR").value : null, "#1d242e"));
        }
        // 93 = 1 configs | 4 appViewModel | 8 configViewModel | 16 deviceInfoViewModel | 64 full.
        // The adapter takes all three view models, so a change to any of them rebuilds it.
        if ((dirty & 93) != 0) {
            LiveData configs = configViewModel != null ? configViewModel.getConfigsLiveData() : null;
            updateLiveDataRegistration(0, configs);
            List list = configs != null ? (List) configs.getValue() : null;
            // An absent list gives an empty adapter.
            categories.setAdapter(new CategoryAdapter(list != null ? list : Collections.emptyList(), appViewModel, configViewModel, deviceInfoViewModel));
        }
    }

    @Override
    public void setAppViewModel(AppConfigViewModel appViewModel) {
        this.appViewModel = appViewModel;
        changed(4, 1);
    }

    @Override
    public void setDeviceInfoViewModel(VpnViewModel deviceInfoViewModel) {
        this.deviceInfoViewModel = deviceInfoViewModel;
        changed(16, 7);
    }

    @Override
    public void setTextsViewModel(TextsViewModel textsViewModel) {
        this.textsViewModel = textsViewModel;
        changed(32, 8);
    }
}
