/*
 * Holds the views of an update dialog layout. A subclass passes the views it found in its inflated
 * layout to the constructor. The constructor stores each view once under its layout name and again
 * under role names such as positiveButton or titleText, so callers can use either. The subclass
 * reads the two view-model fields when it rebinds, and receives the texts source through
 * setUpdateViewModel.
 */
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

    public abstract void setUpdateViewModel(TextsViewModel updateViewModel);

    public BaseUpdateBinding(Object bindingComponent, View root, ImageView icon, AppCompatButton button, AppCompatButton button2, CardView card, TextView message, LinearLayout linearContent, LinearLayout linearTexts, TextView messageInstall, LinearLayout linearButtons, ProgressBar progress, TextView title, TextView update) {
        // The 2 passed up matches the two observed LiveData slots that UpdateProgressBinding
        // registers: 0 for the config list and 1 for the texts.
        super(bindingComponent, root, 2);
        this.icon = icon;
        this.button = button;
        this.button2 = button2;
        this.card = card;
        this.message = message;
        this.linearContent = linearContent;
        this.linearTexts = linearTexts;
        this.messageInstall = messageInstall;
        this.linearButtons = linearButtons;
        this.progress = progress;
        this.title = title;
        this.update = update;
        // Role aliases share objects with the layout fields. updateText and titleText are both the
        // update view, and below installText is the title view, so changing one alias changes what
        // the other shows.
        this.updateText = this.titleText = update;
        this.messageText = messageInstall;
        this.installText = title;
        this.positiveButton = button;
        this.negativeButton = button2;
        this.messageContainer = linearTexts;
        this.progressBar = progress;
        this.titleContainer = linearContent;
    }
}
