/*
 * Builds a ConfigList from a JSON array of config objects, one ConfigEntry per element in array
 * order. Each element's "type" string picks how its "value" is read: INTEGER as an int, BOOLEAN as
 * a boolean, SELECT as the "selected" string of a nested object, and any other type as a string or
 * null. ConfigParser.create applies the same rules to a single object given as text.
 */
package app.config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigListParser {

    public ConfigListParser(DefaultConstructorMarker marker) {
        this();
    }

    public final ConfigList create(JsonArray array) {
        Intrinsics.checkNotNullParameter(array, "array");
        List<ConfigEntry> list = new ArrayList();
        Iterator iterator = ((Iterable) array).iterator();

        while (iterator.hasNext()) {
            JsonElement item = (JsonElement) iterator.next();
            // Each element must be an object with string "name" and "type"; otherwise a Gson call
            // throws and no list is returned.
            JsonObject data = item.getAsJsonObject();
            final JsonElement nameJson = data.get("name");
            String name = nameJson.getAsString();
            final JsonElement typeJson = data.get("type");
            String type = typeJson.getAsString();

            ConfigEntry newConfig;
            // Type names match exactly and case-sensitively, so "integer" falls through to the
            // string branch.
            if (Intrinsics.areEqual(type, "INTEGER")) {
                Intrinsics.checkNotNullExpressionValue(name, "name");
                Intrinsics.checkNotNullExpressionValue(type, "type");
                final JsonElement value = data.get("value");
                Integer intValue = Integer.valueOf(value.getAsInt());
                newConfig = new ConfigEntry(name, type, intValue);
            } else if (Intrinsics.areEqual(type, "BOOLEAN")) {
                Intrinsics.checkNotNullExpressionValue(name, "name");
                Intrinsics.checkNotNullExpressionValue(type, "type");
                final JsonElement value = data.get("value");
                Boolean boolValue = Boolean.valueOf(value.getAsBoolean());
                newConfig = new ConfigEntry(name, type, boolValue);
            } else if (Intrinsics.areEqual(type, "SELECT")) {
                final JsonElement value = data.get("value");
                // Example: a value of {"selected":"dark"} stores just "dark"; any other keys in
                // that nested object are dropped.
                String selected = value.getAsJsonObject().get("selected").getAsString();
                Intrinsics.checkNotNullExpressionValue(name, "name");
                Intrinsics.checkNotNullExpressionValue(type, "type");
                newConfig = new ConfigEntry(name, type, selected);
            } else {
                // Only an explicit JSON null gives a null value; a missing "value" key makes get
                // return Java null, so getAsString then throws.
                boolean isNull = data.get("value") instanceof JsonNull;
                final JsonElement value = data.get("value");
                String finalValue = isNull ? null : value.getAsString();

                Intrinsics.checkNotNullExpressionValue(name, "name");
                Intrinsics.checkNotNullExpressionValue(type, "type");
                newConfig = new ConfigEntry(name, type, finalValue);
            }
            list.add(newConfig);
        }
        return new ConfigList(list);
    }

    private ConfigListParser() {}
}
