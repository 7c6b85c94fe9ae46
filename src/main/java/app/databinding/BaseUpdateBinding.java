package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.viewmodel.AppConfigViewModel;
import app.viewmodel.TextsViewModel;

/**
 * Base for the update dialog binding. Its 2 means two observable slots: the config list and the
 * texts list.
 */
public abstract class BaseUpdateBinding extends BaseDataBinding {
    public final AppCompatButton button;
    public final AppCompatButton button2;
    public final CardView card;
    public final ImageView icon;
    public final LinearLayout linearButtons;
    public final LinearLayout linearContent;
    public final LinearLayout linearTexts;
    public final TextView message;
    public final TextView messageInstall;
    public final ProgressBar progress;
    public final TextView title;
    public final TextView update;
    public final TextView updateText;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView installText;
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    public final LinearLayout messageContainer;
    public final ProgressBar progressBar;
    public final LinearLayout titleContainer;
    public AppConfigViewModel appViewModel;
    public TextsViewModel updateViewModel;

    public abstract void setUpdateViewModel(TextsViewModel textsViewModel);

    /**
     * The argument order is fixed; UpdateProgressBinding passes its views by array index in
     * exactly this order.
     */
    public BaseUpdateBinding(Object obj, View view, ImageView imageView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, CardView cardView, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView2, LinearLayout linearLayout3, ProgressBar progressBar, TextView textView3, TextView textView4) {
        super(obj, view, 2);
        this.icon = imageView;
        this.button = appCompatButton;
        this.button2 = appCompatButton2;
        this.card = cardView;
        this.message = textView;
        this.linearContent = linearLayout;
        this.linearTexts = linearLayout2;
        this.messageInstall = textView2;
        this.linearButtons = linearLayout3;
        this.progress = progressBar;
        this.title = textView3;
        this.update = textView4;
        this.updateText = this.titleText = textView4;
        this.messageText = textView2;
        this.installText = textView3;
        this.positiveButton = appCompatButton;
        this.negativeButton = appCompatButton2;
        this.messageContainer = linearLayout2;
        this.progressBar = progressBar;
        this.titleContainer = linearLayout;
    }
}
