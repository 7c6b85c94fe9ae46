package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.viewmodel.AppConfigViewModel;
import app.viewmodel.TextsViewModel;

/** Base binding of activity_checkuser: the limiter screen and its button. */
public abstract class ActivityCheckuserBinding extends FlagBinding {
    public final AppCompatButton actionButton;
    public AppConfigViewModel appConfigViewModel;
    public TextsViewModel textsViewModel;

    /**
     * The button reaches this constructor from the subclass's view mapping, at index 3.
     */
    protected ActivityCheckuserBinding(Object component, View root, AppCompatButton actionButton) {
        // Two observed fields: texts (0) and config list (1). 16 is the full-rebind bit.
        super(component, root, 2, 16);
        this.actionButton = actionButton;
    }

    public abstract void setTextsViewModel(TextsViewModel textsViewModel);
}
