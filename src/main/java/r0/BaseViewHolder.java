package r0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView row. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    protected BaseViewHolder(View itemView) {
        super(itemView);
    }
}
