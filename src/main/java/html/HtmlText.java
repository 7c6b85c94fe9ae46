package html;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import kotlin.jvm.internal.Intrinsics;

/** Text with HTML markup, read the legacy way; the name and expression only label a null check. */
public final class HtmlText {
    private HtmlText() {
    }

    public static Spanned fromHtml(String name, String value, String source, String expression) {
        // The null check is on value, but it is source that gets parsed.
        Intrinsics.checkNotNullParameter(value, name);
        Spanned spanned = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY);
        Intrinsics.checkNotNullExpressionValue(spanned, expression);
        return spanned;
    }

    public static Spanned fromHtml(String value) {
        // This form makes no null checks.
        return HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
