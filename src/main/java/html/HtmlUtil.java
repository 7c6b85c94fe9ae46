package html;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** Text with HTML markup, read the legacy way. */
public final class HtmlUtil {
    private HtmlUtil() {
    }

    public static Spanned fromHtml(String value) {
        return HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
