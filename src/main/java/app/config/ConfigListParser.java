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

    /**
     * Builds one entry per array element, in array order, with the same type rules as
     * ConfigParser.create.
     */
    public final ConfigList create(JsonArray array) {
        Intrinsics.checkNotNullParameter(array, "array");
        List<ConfigEntry> list = new ArrayList();
        Iterator configListIterator = ((Iterable) array).iterator();

        while (configListIterator.hasNext()) {
            JsonElement item = (JsonElement) configListIterator.next();
            // Each element must be a JSON object; a bare primitive or nested array fails here.
            JsonObject data = item.getAsJsonObject();
            final JsonElement name = data.get("name");
            String name2 = name.getAsString();
            final JsonElement type = data.get("type");
            String type2 = type.getAsString();

            ConfigEntry newConfig;
            if (Intrinsics.areEqual(type2, "INTEGER")) {
                Intrinsics.checkNotNullExpressionValue(name2, "name");
                Intrinsics.checkNotNullExpressionValue(type2, "type");
                final JsonElement value = data.get("value");
                Integer getInt = Integer.valueOf(value.getAsInt());
                newConfig = new ConfigEntry(name2, type2, getInt);
            } else if (Intrinsics.areEqual(type2, "BOOLEAN")) {
                Intrinsics.checkNotNullExpressionValue(name2, "name");
                Intrinsics.checkNotNullExpressionValue(type2, "type");
                final JsonElement value = data.get("value");
                Boolean getBoolean = Boolean.valueOf(value.getAsBoolean());
                newConfig = new ConfigEntry(name2, type2, getBoolean);
            } else if (Intrinsics.areEqual(type2, "SELECT")) {
                final JsonElement value = data.get("value");
                String selectedConfig = value.getAsJsonObject().get("selected").getAsString();
                Intrinsics.checkNotNullExpressionValue(name2, "name");
                Intrinsics.checkNotNullExpressionValue(type2, "type");
                newConfig = new ConfigEntry(name2, type2, selectedConfig);
            } else {
                // Checked before reading so that a JSON-null value yields null instead of failing
                // as a string.
                boolean isEmpty = data.get("value") instanceof JsonNull;
                final JsonElement value2 = data.get("value");
                String finalValue = isEmpty ? null : value2.getAsString();

                Intrinsics.checkNotNullExpressionValue(name2, "name");
                Intrinsics.checkNotNullExpressionValue(type2, "type");
                newConfig = new ConfigEntry(name2, type2, finalValue);
            }
            // Duplicate names are all kept; lookups by name return only the first.
            list.add(newConfig);
        }
        return new ConfigList(list);
    }

    private ConfigListParser() {}
}
