package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/** A long click on a log row copies its text to the clipboard. */
public final class LogLongClickListener implements View.OnLongClickListener {
    public final LogViewHolder holder;
    public final LoggerAdapter adapter;

    public LogLongClickListener(LogViewHolder holder, LoggerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text shown in the row at the moment of the long click, with the clip label
        // "log".
        clipboard.setPrimaryClip(ClipData.newPlainText("log", holder.binding.messageView.getText()));
        // Returning true consumes the long click, so no further long-click handling such as a
        // context menu follows.
        return true;
    }
}
