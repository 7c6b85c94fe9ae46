package app.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.databinding.DialogBinding;
import app.coroutines.Objects;
import executors.ExecutorHolder;
import intrinsics.Assertions;

public final class AppUpdateDialog extends FullWidthDialog {
    public final DialogBinding binding;

    public AppUpdateDialog(Context context, DialogBinding dialogBinding) {
        super(context);
        this.binding = dialogBinding;
        dialogBinding.dialogIcon.setOnClickListener(new DismissClickListener(this, 0));
        requestWindowFeature(1);
        View view = dialogBinding.e;
        Assertions.checkExpressionValue("binding.root", view);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        dialogBinding.negativeButton.setVisibility(8);
        dialogBinding.positiveButton.setVisibility(8);
    }

    public final void hideProgress() {
        DialogBinding dialogBinding = this.binding;
        dialogBinding.titleText.setVisibility(0);
        dialogBinding.progressBar.setVisibility(8);
    }

    public final void setNegativeText(CharSequence charSequence) {
        if (charSequence instanceof String) {
            charSequence = Objects.toStyledText((String) charSequence);
        }
        this.binding.negativeButton.setText(charSequence);
    }

    public final void setIconUrl(String str) {
        int hidden;
        boolean empty = true;
        if (str != null && str.length() != 0) {
            hidden = 0;
        } else {
            hidden = 1;
        }
        DialogBinding dialogBinding = this.binding;
        dialogBinding.icon.setVisibility(hidden != 0 ? 8 : 0);
        if (str != null && str.length() != 0) {
            empty = false;
        }
        if (!empty) {
            com.bumptech.glide.r_2 requestManager = com.bumptech.glide.b_2.e(getContext());
            requestManager.getClass();
            Context context = requestManager.i;
            com.bumptech.glide.b_2 glide = requestManager.h;
            com.bumptech.glide.p_2 request = new com.bumptech.glide.p_2(glide, requestManager, Bitmap.class, context)
                    .r(com.bumptech.glide.r_2.r).w(str);
            request.v(new RoundedBitmapTarget(this), null, request, ExecutorHolder.callbackExecutor);
        }
    }

    public final void setTitleText(CharSequence charSequence) {
        if (charSequence instanceof String) {
            charSequence = Objects.toStyledText((String) charSequence);
        }
        this.binding.titleText.setText(charSequence);
    }

    public final void setNegativeListener(View.OnClickListener onClickListener) {
        DialogBinding dialogBinding = this.binding;
        dialogBinding.negativeButton.setVisibility(0);
        dialogBinding.negativeButton.setOnClickListener(onClickListener);
    }

    @Override
    public final void setCancelable(boolean cancelable) {
        this.binding.dialogIcon.setVisibility(cancelable ? 0 : 8);
        super.setCancelable(cancelable);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        if (charSequence instanceof String) {
            charSequence = Objects.toStyledText((String) charSequence);
        }
        this.binding.messageText.setText(charSequence);
    }
}
