package app.config;

import k6.n_2;
import k6.s_2;

import util.JsonHelpers;

import o8.d_2;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryParser {

    public CategoryParser(d_2 marker) {
        this();
    }

    public final Category fromJson(String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        s_2 json = (s_2) new n_2().b(s_2.class, category);

        // id and sorter are read as ints; a missing key fails here rather than taking a default.
        int id = json.n("id").g();
        // The third argument is a label for the failing expression when the field is absent.
        String user_id = JsonHelpers.getString(json, "user_id", "data[\"user_id\"].asString");
        String name = JsonHelpers.getString(json, "name", "data[\"name\"].asString");
        String status = JsonHelpers.getString(json, "status", "data[\"status\"].asString");
        int sorter = json.n("sorter").g();
        String color = JsonHelpers.getString(json, "color", "data[\"color\"].asString");

        return new Category(id, user_id, name, status, sorter, color);
    }

    private CategoryParser() {}
}
