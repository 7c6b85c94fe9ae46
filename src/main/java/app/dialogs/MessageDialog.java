/*
 * A FullWidthDialog over a shared DialogBinding: the constructor wires the close icon, removes the
 * title bar, sets the content and hides both buttons, and later setters fill in the texts, the
 * image and the button handlers. String arguments pass through HtmlText.fromHtml before display,
 * while other CharSequence values are set as given. A button becomes visible only when its click
 * listener is set.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import app.databinding.DialogBinding;
import html.HtmlText;
import kotlin.jvm.internal.Intrinsics;

/** The app's message dialog: title, message, image and buttons over the shared dialog layout. */
public final class MessageDialog extends FullWidthDialog {
    public final DialogBinding binding;

    public MessageDialog(Context context, DialogBinding dialogBinding) {
        super(context);
        // Assigned first, because the setCancelable override called below reads binding.
        this.binding = dialogBinding;
        dialogBinding.dialogIcon.setOnClickListener(new DismissClickListener(this, 0));
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView, or
        // the platform throws.
        requestWindowFeature(1);
        View view = dialogBinding.root;
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        setContentView(view);
        // Goes through the override below, so the close icon is shown.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        dialogBinding.negativeButton.setVisibility(8);
        dialogBinding.positiveButton.setVisibility(8);
    }

    /**
     * Swaps the progress bar for the title text.
     */
    public final void hideProgress() {
        DialogBinding dialogBinding = this.binding;
        dialogBinding.titleText.setVisibility(0);
        dialogBinding.progressBar.setVisibility(8);
    }

    public final void setNegativeText(CharSequence charSequence) {
        if (charSequence instanceof String) {
            charSequence = HtmlText.fromHtml((String) charSequence);
        }
        this.binding.negativeButton.setText(charSequence);
    }

    /**
     * A null or empty URL hides the icon and skips loading; otherwise the icon is shown and Glide
     * decodes a bitmap that RoundedBitmapTarget rounds and sets.
     */
    public final void loadImage(String url) {
        int hidden;
        boolean empty = true;
        if (url != null && url.length() != 0) {
            hidden = 0;
        } else {
            hidden = 1;
        }
        DialogBinding dialogBinding = this.binding;
        dialogBinding.icon.setVisibility(hidden != 0 ? 8 : 0);
        if (url != null && url.length() != 0) {
            empty = false;
        }
        if (!empty) {
            com.bumptech.glide.Glide.with(getContext()).asBitmap().load(url).into(new RoundedBitmapTarget(this));
        }
    }

    public final void setTitleText(CharSequence charSequence) {
        if (charSequence instanceof String) {
            charSequence = HtmlText.fromHtml((String) charSequence);
        }
        this.binding.titleText.setText(charSequence);
    }

    public final void setNegativeListener(View.OnClickListener onClickListener) {
        DialogBinding dialogBinding = this.binding;
        dialogBinding.negativeButton.setVisibility(0);
        dialogBinding.negativeButton.setOnClickListener(onClickListener);
    }

    /**
     * Keeps the close icon in step with cancelability: visible when true, gone when false.
     */
    @Override
    public final void setCancelable(boolean cancelable) {
        this.binding.dialogIcon.setVisibility(cancelable ? 0 : 8);
        super.setCancelable(cancelable);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        if (charSequence instanceof String) {
            charSequence = HtmlText.fromHtml((String) charSequence);
        }
        this.binding.titleText.setText(charSequence);
    }

    public final void setMessage(CharSequence charSequence) {
        if (charSequence instanceof String) {
            charSequence = HtmlText.fromHtml((String) charSequence);
        }
        this.binding.messageText.setText(charSequence);
    }

    /**
     * Only sets the label; the positive button stays hidden until setButtonClickListener runs.
     */
    public final void setButtonText(CharSequence charSequence) {
        this.binding.positiveButton.setText(charSequence);
    }

    public final void setButtonClickListener(View.OnClickListener onClickListener) {
        this.binding.positiveButton.setVisibility(0);
        this.binding.positiveButton.setOnClickListener(onClickListener);
    }
}
