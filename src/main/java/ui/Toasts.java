package ui;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public final class Toasts {
    private Toasts() {
    }

    public static Toast make(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
