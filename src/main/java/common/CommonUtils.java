package common;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** Helpers of the compiled Kotlin code. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Text with HTML markup, read the legacy way; the name and expression label null checks. */
    public static Spanned htmlSpanned(String name, String value, String source, String expression) {
        return html.HtmlText.fromHtml(name, value, source, expression);
    }

    /** Uses a value for nothing. */
    public static void consume(Object value) {
    }
}
