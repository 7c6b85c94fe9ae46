/*
 * Holds the views of the dialog layout for a binding whose colors come from an AppConfigViewModel.
 * The concrete class is produced by inflate and gets that model through setAppViewModel before it
 * rebinds.
 */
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
    public AppConfigViewModel appViewModel;

    public abstract void setAppViewModel(AppConfigViewModel appConfigViewModel);

    public DialogBinding(Object bindingComponent, View root, AppCompatButton negativeButton, AppCompatButton positiveButton, CardView card, ImageView dialogIcon, ProgressBar progressBar, TextView titleText, LinearLayout linearContent, ImageView icon, TextView messageText, LinearLayout contentContainer) {
        // Passes 1 up as the count of observed LiveData slots, one fewer than BaseUpdateBinding,
        // since only an app config model is held here.
        super(bindingComponent, root, 1);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.card = card;
        this.dialogIcon = dialogIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.linearContent = linearContent;
        this.icon = icon;
        this.messageText = messageText;
        this.contentContainer = contentContainer;
    }

    /**
     * Inflates R.layout.dialog with no parent view, so the root is not attached to any container,
     * and casts the generic binding to this type. The cast throws ClassCastException if the layout
     * produces a binding of another class.
     */
    public static DialogBinding inflate(LayoutInflater inflater) {
        return (DialogBinding) BaseDataBinding.inflate(inflater, R.layout.dialog, null);
    }
}
