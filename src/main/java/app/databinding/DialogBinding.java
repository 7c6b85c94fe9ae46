package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.gunthercloud.dt2.R;

import app.viewmodel.AppConfigViewModel;

/**
 * Base binding for the generic dialog layout. The 1 is the number of observable slots.
 */
public abstract class DialogBinding extends BaseDataBinding {
    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;
    public final CardView card;
    public final ImageView dialogIcon;
    public final LinearLayout linearContent;
    public final LinearLayout contentContainer;
    public final ImageView icon;
    public final TextView messageText;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final AppCompatButton cancelButton;
    public final ImageView rowIcon;
    public AppConfigViewModel appViewModel;

    public abstract void setAppViewModel(AppConfigViewModel appConfigViewModel);

    /**
     * Subclasses must pass their views in this parameter order; they are assigned by type and
     * position.
     */
    public DialogBinding(Object obj, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, CardView cardView, ImageView imageView, ProgressBar progressBar, TextView textView, LinearLayout linearLayout, ImageView imageView2, TextView textView2, LinearLayout linearLayout2) {
        super(obj, view, 1);
        this.negativeButton = appCompatButton;
        this.positiveButton = appCompatButton2;
        this.card = cardView;
        this.dialogIcon = imageView;
        this.progressBar = progressBar;
        this.titleText = textView;
        this.linearContent = linearLayout;
        this.icon = imageView2;
        this.messageText = textView2;
        this.contentContainer = linearLayout2;
        this.cancelButton = appCompatButton;
        this.rowIcon = imageView2;
    }

    /**
     * Inflates R.layout.dialog without a parent. The cast relies on that layout being a
     * data-binding layout whose generated class extends DialogBinding.
     */
    public static DialogBinding inflate(LayoutInflater layoutInflater) {
        return (DialogBinding) BaseDataBinding.inflate(layoutInflater, R.layout.dialog, null);
    }
}
