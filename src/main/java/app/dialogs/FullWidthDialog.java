package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import checks.Assertions;

public class FullWidthDialog extends Dialog {
    @Override
    public final void setContentView(View view) {
        Assertions.checkParameter("view", view);
        super.setContentView(view);
        Window window = getWindow();
        Assertions.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        Window window2 = getWindow();
        Assertions.checkNotNull(window2);
        window2.setLayout(-1, -2);
        Window window3 = getWindow();
        Assertions.checkNotNull(window3);
        window3.getAttributes().windowAnimations = android.R.style.Animation_Dialog;
    }

    public FullWidthDialog(Context context) {
        super(context);
    }
}
