/*
 * Parses a JSON object string into a Category, reading id and sorter as ints and the four text
 * fields through JsonHelpers.getString, then passing all six to the null-checking constructor.
 */
package app.config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import util.JsonHelpers;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryParser {

    /**
     * The marker argument is ignored; this only forwards to the private constructor.
     */
    public CategoryParser(DefaultConstructorMarker marker) {
        this();
    }

    public final Category fromJson(String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        JsonObject json = new Gson().fromJson(category, JsonObject.class);

        // A missing "id" or "sorter" makes get return null, so getAsInt throws
        // NullPointerException.
        int id = json.get("id").getAsInt();
        String userId = JsonHelpers.getString(json, "user_id", "data[\"user_id\"].asString");
        String name = JsonHelpers.getString(json, "name", "data[\"name\"].asString");
        String status = JsonHelpers.getString(json, "status", "data[\"status\"].asString");
        int sorter = json.get("sorter").getAsInt();
        String color = JsonHelpers.getString(json, "color", "data[\"color\"].asString");

        return new Category(id, userId, name, status, sorter, color);
    }

    private CategoryParser() {}
}
