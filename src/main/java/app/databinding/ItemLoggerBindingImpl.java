package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.gunthercloud.dt2.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.lifecycle.LiveData;

import app.category.AppText;
import app.category.TypedValueRegistry;
import app.viewmodel.AppConfigViewModel;
import util.ColorUtils;

/**
 * Binds a log line as "HH:mm:ss text" in APP_TEXT_COLOR: the text of its label, else the label.
 * Dirty bits: 1 handler or its config list, 2 logMessage, 4 full.
 */
public final class ItemLoggerBindingImpl extends ItemLoggerBinding {

    public ItemLoggerBindingImpl(View view) {
        // The single mapped view, slot 0, is taken as the message TextView.
        super(null, view, (TextView) mapBindings(view, 1, null, null)[0]);
        messageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty = takeFlags();
        LiveData configList = handler != null ? handler.getConfigList() : null;
        updateLiveDataRegistration(0, configList);
        TypedValueRegistry registry = configList != null ? (TypedValueRegistry) configList.getValue() : null;
        messageView.setTextColor(ColorUtils.parseColorOr(registry != null ? (String) registry.findOrEmpty("APP_TEXT_COLOR").value : null, "#FFFFFF"));
        // 6 = logMessage (2) | full (4). A handler change only recolours the line and keeps its
        // text.
        if ((dirty & 6) != 0) {
            AppText text = logMessage != null && texts != null ? texts.find(logMessage.message) : null;
            // Uses a new formatter per bind and the device's default time zone. Example: a label
            // whose text is "Connected", logged at 14:05:09, shows "14:05:09 Connected".
            messageView.setText(logMessage == null ? null
                    : new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date(logMessage.timestamp)) + " " + (text != null ? text.value : logMessage.message));
        }
    }

    @Override
    public void setHandler(AppConfigViewModel handler) {
        this.handler = handler;
        changed(1, 4);
    }
}
