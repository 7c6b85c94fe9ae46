package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.gunthercloud.dt2.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.config4.AppConfigViewModel;

/** Binds a log line as "HH:mm:ss message". Dirty bits: 1 handler, 2 logMessage, 4 full. */
public final class ItemLoggerBindingImpl extends ItemLoggerBinding {

    public ItemLoggerBindingImpl(View view) {
        super(null, view, (TextView) androidx.databinding.m_2.j(view, 1, null, null)[0]);
        messageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public void c() {
        long dirty = takeFlags();
        if ((dirty & 6) != 0) {
            messageView.setText(logMessage == null ? null
                    : new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date(logMessage.timestamp)) + " " + logMessage.message);
        }
    }

    @Override
    public void setHandler(AppConfigViewModel handler) {
        this.handler = handler;
        changed(1, 4);
    }
}
