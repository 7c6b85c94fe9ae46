/*
 * Dialog whose content fills the width with wrapped height on a transparent window background and
 * uses the platform dialog animation. The window setup runs inside setContentView, so it applies
 * to each view set through it.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public class FullWidthDialog extends Dialog {
    @Override
    public final void setContentView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.setContentView(view);
        Window window = getWindow();
        // getWindow() must be non-null here; a dialog without a window throws at this point.
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window layoutWindow = getWindow();
        Intrinsics.checkNotNull(layoutWindow);
        layoutWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window animatedWindow = getWindow();
        Intrinsics.checkNotNull(animatedWindow);
        animatedWindow.getAttributes().windowAnimations = android.R.style.Animation_Dialog;
    }

    public FullWidthDialog(Context context) {
        super(context);
    }
}
