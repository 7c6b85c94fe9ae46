package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gunthercloud.dt2.R;

import java.util.Collections;
import java.util.List;

import app.category.AppTextList;
import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.TextsViewModel;
import app.ui.LoggerAdapter;

/**
 * Binding of activity_logger: the engine's log lines, with the texts of their labels in the app's
 * text colour, and a close button. Dirty bits: 1 logs, 2 configViewModel or texts,
 * 4 mainViewModel, 8 textViewModel, 16 full, 32 handler.
 */
public final class ActivityLoggerBinding extends FlagBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView logList;
    public final ImageView closeButton;
    private ConfigViewModel mConfigViewModel;
    private VpnViewModel mMainViewModel;
    private TextsViewModel mTextViewModel;
    private AppConfigViewModel mHandler;

    static {
        // closeButton has an id but no binding expression, so it is found by id and put at index
        // 2.
        sViewsWithIds.put(R.id.closeButton, 2);
    }

    public ActivityLoggerBinding(View view) {
        // Three slots: root, log list and close button.
        this(view, mapBindings(view, 3, null, sViewsWithIds));
    }

    private ActivityLoggerBinding(View view, Object[] views) {
        // Two observed fields: logs (0) and texts (1). 16 is the full-rebind bit.
        super(null, view, 2, 16);
        logList = (RecyclerView) views[1];
        closeButton = (ImageView) views[2];
        // Only the root and logList carry binding tags, because the close button was mapped by id.
        view.setTag(null);
        logList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ActivityLoggerBinding inflate(LayoutInflater inflater) {
        return (ActivityLoggerBinding) BaseDataBinding.inflate(inflater, R.layout.activity_logger, null);
    }

    @Override
    public void executeBindings() {
        long dirty = takeFlags();
        // Any dirty bit rebuilds the whole adapter, so each change to the logs replaces it.
        if (dirty != 0) {
            LiveData logs = mMainViewModel != null ? mMainViewModel.logs : null;
            updateLiveDataRegistration(0, logs);
            LiveData texts = mTextViewModel != null ? mTextViewModel.texts : null;
            updateLiveDataRegistration(1, texts);
            List list = logs != null ? (List) logs.getValue() : null;
            // An absent list gives an empty adapter, not a null one.
            LoggerAdapter adapter = new LoggerAdapter(list != null ? list : Collections.emptyList(), mHandler);
            adapter.texts = texts != null ? (AppTextList) texts.getValue() : null;
            logList.setAdapter(adapter);
            // Scrolls to the newest line, for example position 9 for ten lines.
            logList.scrollToPosition(list != null ? list.size() - 1 : 0);
        }
    }

    public ConfigViewModel getConfigViewModel() {
        return mConfigViewModel;
    }

    public void setConfigViewModel(ConfigViewModel configViewModel) {
        mConfigViewModel = configViewModel;
        // Bit 2 is shared with the texts field, so this setter also triggers a full adapter
        // rebuild.
        changed(2, 3);
    }

    public VpnViewModel getMainViewModel() {
        return mMainViewModel;
    }

    public void setMainViewModel(VpnViewModel mainViewModel) {
        mMainViewModel = mainViewModel;
        changed(4, 7);
    }

    public TextsViewModel getTextViewModel() {
        return mTextViewModel;
    }

    public void setTextViewModel(TextsViewModel textViewModel) {
        mTextViewModel = textViewModel;
        changed(8, 8);
    }

    public void setHandler(AppConfigViewModel handler) {
        mHandler = handler;
        // The handler goes into every new adapter, so setting it must mark the binding dirty.
        changed(32, 4);
    }
}
