package util;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import kotlin.jvm.internal.Intrinsics;

/** The bindings' text helpers: legacy-mode HTML, the state label key, JSON-shaped concatenation. */
public final class HtmlText {
    private HtmlText() {
    }

    public static Spanned toSpanned(String name, String value, String source, String expression) {
        Intrinsics.checkNotNullParameter(value, name);
        return toSpanned(source);
    }

    public static Spanned toSpanned(String value) {
        return HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static String stateKey(String prefix, String state) {
        return prefix + state;
    }

    public static String concat(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
