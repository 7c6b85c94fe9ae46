package app.config;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigParser {

    public ConfigParser(DefaultConstructorMarker marker) {
        this();
    }

    public final ConfigEntry create(String data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // The whole string is parsed as one object; a top-level array or primitive fails the cast.
        JsonObject root = new Gson().fromJson(data, JsonObject.class);
        final JsonElement name = root.get("name");
        String name2 = name.getAsString();
        final JsonElement type = root.get("type");
        String type2 = type.getAsString();

        // INTEGER and BOOLEAN read value as that primitive; a value of another JSON type fails
        // inside the accessor.
        if (Intrinsics.areEqual(type2, "INTEGER")) {
            Intrinsics.checkNotNullExpressionValue(name2, "name");
            Intrinsics.checkNotNullExpressionValue(type2, "type");
            final JsonElement value = root.get("value");
            Integer getInt = Integer.valueOf(value.getAsInt());
            return new ConfigEntry(name2, type2, getInt);
        }

        if (Intrinsics.areEqual(type2, "BOOLEAN")) {
            Intrinsics.checkNotNullExpressionValue(name2, "name");
            Intrinsics.checkNotNullExpressionValue(type2, "type");
            final JsonElement value2 = root.get("value");
            Boolean getBoolean = Boolean.valueOf(value2.getAsBoolean());
            return new ConfigEntry(name2, type2, getBoolean);
        }

        if (Intrinsics.areEqual(type2, "SELECT")) {
            final JsonElement value3 = root.get("value");
            // SELECT values are objects; only their "selected" member is kept, as a string.
            String selectedConfig = value3.getAsJsonObject().get("selected").getAsString();
            Intrinsics.checkNotNullExpressionValue(name2, "name");
            Intrinsics.checkNotNullExpressionValue(type2, "type");
            return new ConfigEntry(name2, type2, selectedConfig);
        }

        // Any other type keeps value as a string, and a JSON-null value becomes a null entry
        // value.
        boolean isEmpty = root.get("value") instanceof JsonNull;
        final JsonElement value4 = root.get("value");
        String finalValue = isEmpty ? null : value4.getAsString();

        Intrinsics.checkNotNullExpressionValue(name2, "name");
        Intrinsics.checkNotNullExpressionValue(type2, "type");
        return new ConfigEntry(name2, type2, finalValue);
    }

    private ConfigParser() {}
}
