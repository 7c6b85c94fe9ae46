/*
 * Reads one config object from JSON text into a ConfigEntry, using the same per-type rules that
 * ConfigListParser applies to array elements. Each typed branch returns at once. Any type other
 * than INTEGER, BOOLEAN or SELECT keeps the value as a string, or as null for an explicit JSON
 * null.
 */
package app.config;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigParser {

    /**
     * Ignores the marker and forwards to the private constructor.
     */
    public ConfigParser(DefaultConstructorMarker marker) {
        this();
    }

    public final ConfigEntry create(String data) {
        Intrinsics.checkNotNullParameter(data, "data");

        JsonObject root = new Gson().fromJson(data, JsonObject.class);
        // A missing "name" or "type" makes get return null, so getAsString throws
        // NullPointerException.
        final JsonElement nameJson = root.get("name");
        String name = nameJson.getAsString();
        final JsonElement typeJson = root.get("type");
        String type = typeJson.getAsString();

        if (Intrinsics.areEqual(type, "INTEGER")) {
            Intrinsics.checkNotNullExpressionValue(name, "name");
            Intrinsics.checkNotNullExpressionValue(type, "type");
            final JsonElement value = root.get("value");
            // Gson truncates a fractional JSON number here, so 3.7 becomes 3; a non-numeric string
            // throws NumberFormatException.
            Integer intValue = Integer.valueOf(value.getAsInt());
            return new ConfigEntry(name, type, intValue);
        }

        if (Intrinsics.areEqual(type, "BOOLEAN")) {
            Intrinsics.checkNotNullExpressionValue(name, "name");
            Intrinsics.checkNotNullExpressionValue(type, "type");
            final JsonElement value = root.get("value");
            // A non-boolean primitive goes through Boolean.parseBoolean, so the string "yes" and
            // the number 1 both become false.
            Boolean boolValue = Boolean.valueOf(value.getAsBoolean());
            return new ConfigEntry(name, type, boolValue);
        }

        if (Intrinsics.areEqual(type, "SELECT")) {
            final JsonElement value = root.get("value");
            String selected = value.getAsJsonObject().get("selected").getAsString();
            Intrinsics.checkNotNullExpressionValue(name, "name");
            Intrinsics.checkNotNullExpressionValue(type, "type");
            return new ConfigEntry(name, type, selected);
        }

        boolean isNull = root.get("value") instanceof JsonNull;
        final JsonElement value = root.get("value");
        String finalValue = isNull ? null : value.getAsString();

        Intrinsics.checkNotNullExpressionValue(name, "name");
        Intrinsics.checkNotNullExpressionValue(type, "type");
        return new ConfigEntry(name, type, finalValue);
    }

    private ConfigParser() {}
}
