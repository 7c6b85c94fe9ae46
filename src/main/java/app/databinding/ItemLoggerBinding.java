package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.category.AppTextList;
import app.viewmodel.AppConfigViewModel;
import v6.FormattedLogMessage;

/** Base binding of item_logger: one log line. */
public abstract class ItemLoggerBinding extends FlagBinding {
    public final TextView messageView;
    /**
     * logMessage and texts have no setters, so assigning them sets no dirty bit. Without texts,
     * ItemLoggerBindingImpl shows the raw message.
     */
    public FormattedLogMessage logMessage;
    public AppConfigViewModel handler;
    public AppTextList texts;

    protected ItemLoggerBinding(Object component, View root, TextView messageView) {
        super(component, root, 1, 4);
        this.messageView = messageView;
    }

    public abstract void setHandler(AppConfigViewModel handler);
}
