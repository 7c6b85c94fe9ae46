package util;

import k6.s_2;

import kotlin.jvm.internal.Intrinsics;

/** Reads a string member of a JSON object; label names the expression when it is missing. */
public final class JsonHelpers {
    private JsonHelpers() {
    }

    public static String getString(s_2 json, String key, String label) {
        String value = json.n(key).j();
        Intrinsics.checkNotNullExpressionValue(value, label);
        return value;
    }
}
