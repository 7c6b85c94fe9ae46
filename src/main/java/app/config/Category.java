/*
 * Holds one category record as a mutable object: numeric id, owning user id, name, status, sort
 * position and color. The constructor and setters keep the four text fields non-null. toJson
 * writes the same six keys that CategoryParser.fromJson reads, and that parser is reached through
 * the static Companion field. isActive derives its flag from status rather than storing one.
 */
package app.config;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class Category {
    /**
     * Shared parser instance, built once when the class loads.
     */
    public final static CategoryParser Companion = new CategoryParser(null);
    private int id;
    private String userId;
    private String name;
    private String status;
    private int sorter;
    private String color;

    // Bits 8, 16 and 32 of mask select the default status, sorter and color.
    public Category(int id, String userId, String name, String status, int sorter, String color, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 24 (8 | 16) swaps in status "ACTIVE" and sorter 1 but keeps the given
        // color; other bits are not tested.
        this(id, userId, name, (mask & 8) != 0 ? "ACTIVE" : status, (mask & 16) != 0 ? 1 : sorter, (mask & 32) != 0 ? "#08041C6D" : color);
    }

    /**
     * A null string argument throws before any field is assigned; id and sorter are primitives and
     * take any int.
     */
    public Category(int id, String userId, String name, String status, int sorter, String color) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(color, "color");
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.status = status;
        this.sorter = sorter;
        this.color = color;
    }

    public final String getColor() {
        return this.color;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSorter() {
        return this.sorter;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final boolean isActive() {
        // Exact, case-sensitive match, so "active" or any other status reads as inactive.
        return Intrinsics.areEqual(this.status, "ACTIVE");
    }

    public final void setColor(String color) {
        // A null argument throws and leaves the old color in place; the other string setters
        // follow the same rule.
        Intrinsics.checkNotNullParameter(color, "<set-?>");
        this.color = color;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setSorter(int sorter) {
        this.sorter = sorter;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }

    public final JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("id", this.id);
        // Only userId is renamed, to snake_case "user_id"; the other keys equal the field names.
        json.addProperty("user_id", this.userId);
        json.addProperty("name", this.name);
        json.addProperty("status", this.status);
        json.addProperty("sorter", this.sorter);
        json.addProperty("color", this.color);

        return json;
    }
}
