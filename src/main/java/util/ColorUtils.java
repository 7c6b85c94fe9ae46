package util;

import android.graphics.Color;

/** Colours from the config registry: #RGB names Android reads, and CSS #RRGGBBAA. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour of value, else of fallback, else 0 (transparent). */
    public static int parseColorOr(String value, String fallback) {
        for (String text : new String[]{value, fallback}) {
            try {
                // A null entry throws here and falls through to the next one, like an unreadable
                // one.
                String color = text.trim();
                if (color.length() == 9 && color.charAt(0) == '#') {
                    // This moves CSS alpha to the front, as Android reads it. For example,
                    // "#11223344" becomes "#44112233".
                    color = "#" + color.substring(7) + color.substring(1, 7);
                }
                return Color.parseColor(color);
            } catch (RuntimeException e) {
                // missing or unreadable: try the next one
            }
        }
        return 0;
    }

    public static int parseColor(String value) {
        return parseColorOr(value, null);
    }
}
