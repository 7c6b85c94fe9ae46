package html;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** Text with HTML markup, read the legacy way; the name and expression only label a null check. */
public final class HtmlText {
    private HtmlText() {
    }

    public static Spanned fromHtml(String name, String value, String source, String expression) {
        checks.Assertions.checkNotNullParameter(name, value);
        Spanned spanned = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY);
        checks.Assertions.checkNotNullExpressionValue(expression, spanned);
        return spanned;
    }
}
