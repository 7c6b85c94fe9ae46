package toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for the Toasty library (not served): toasts with an icon and a coloured background,
 * built from the platform's Toast with a plain view.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static Toast custom(Context context, CharSequence text, Drawable icon, int tintColor, int textColor) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(tintColor);
        background.setCornerRadius(padding * 2);
        layout.setBackground(background);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        view.setCompoundDrawablePadding(padding);
        layout.addView(view);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        return toast;
    }

    public static Toast error(Context context, CharSequence text) {
        // Shows no icon, unlike Toasty, whose error toast carries an error icon.
        return custom(context, text, null, 0xFFD50000, 0xFFFFFFFF);
    }
}
