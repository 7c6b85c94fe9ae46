package app.config;

import k6.n_2;
import k6.p_2;
import k6.r_2;
import k6.s_2;

import o8.d_2;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigParser {

    public ConfigParser(d_2 marker) {
        this();
    }

    public final ConfigEntry create(String data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // The whole string is parsed as one object; a top-level array or primitive fails the cast.
        s_2 root = (s_2) new n_2().b(s_2.class, data);
        final p_2 name = root.n("name");
        String name2 = name.j();
        final p_2 type = root.n("type");
        String type2 = type.j();

        // INTEGER and BOOLEAN read value as that primitive; a value of another JSON type fails
        // inside the accessor.
        if (Intrinsics.areEqual(type2, "INTEGER")) {
            Intrinsics.checkNotNullExpressionValue(name2, "name");
            Intrinsics.checkNotNullExpressionValue(type2, "type");
            final p_2 value = root.n("value");
            Integer getInt = Integer.valueOf(value.g());
            return new ConfigEntry(name2, type2, getInt);
        }

        if (Intrinsics.areEqual(type2, "BOOLEAN")) {
            Intrinsics.checkNotNullExpressionValue(name2, "name");
            Intrinsics.checkNotNullExpressionValue(type2, "type");
            final p_2 value2 = root.n("value");
            Boolean getBoolean = Boolean.valueOf(value2.f());
            return new ConfigEntry(name2, type2, getBoolean);
        }

        if (Intrinsics.areEqual(type2, "SELECT")) {
            final p_2 value3 = root.n("value");
            // SELECT values are objects; only their "selected" member is kept, as a string.
            String selectedConfig = value3.i().n("selected").j();
            Intrinsics.checkNotNullExpressionValue(name2, "name");
            Intrinsics.checkNotNullExpressionValue(type2, "type");
            return new ConfigEntry(name2, type2, selectedConfig);
        }

        // Any other type keeps value as a string, and a JSON-null value becomes a null entry
        // value.
        boolean isEmpty = root.n("value") instanceof r_2;
        final p_2 value4 = root.n("value");
        String finalValue = isEmpty ? null : value4.j();

        Intrinsics.checkNotNullExpressionValue(name2, "name");
        Intrinsics.checkNotNullExpressionValue(type2, "type");
        return new ConfigEntry(name2, type2, finalValue);
    }

    private ConfigParser() {}
}
