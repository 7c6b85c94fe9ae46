package util;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

/** Reads a string member of a JSON object; label names the expression when it is missing. */
public final class JsonHelpers {
    private JsonHelpers() {
    }

    public static String getString(JsonObject json, String key, String label) {
        String value = json.get(key).getAsString();
        // If the value is null, this throws and names label as the expression.
        Intrinsics.checkNotNullExpressionValue(value, label);
        return value;
    }
}
