package app.model;

import app.config.Category;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

/** Reads a server config from its JSON (ConfigItem.toJson gives it back). */
public final class ConfigItemParser {
    /**
     * The category goes through its own JSON form both ways; the deserializer hands
     * Category.fromJson the raw JSON text of that value.
     */
    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Category.class, (JsonDeserializer<Category>) (json, type, context) ->
                    Category.Companion.fromJson(json.toString()))
            .registerTypeAdapter(Category.class, (JsonSerializer<Category>) (category, type, context) ->
                    category.toJson())
            .create();

    private ConfigItemParser() {
    }

    /**
     * Keys missing from the JSON leave their fields at the Java default.
     */
    public static ConfigItem create(String json) {
        return GSON.fromJson(json, ConfigItem.class);
    }
}
