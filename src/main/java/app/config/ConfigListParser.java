package app.config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k6.o_2;
import k6.p_2;
import k6.r_2;
import k6.s_2;

import o8.d_2;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigListParser {

    public ConfigListParser(d_2 marker) {
        this();
    }

    /**
     * Builds one entry per array element, in array order, with the same type rules as
     * ConfigParser.create.
     */
    public final ConfigList create(o_2 array) {
        Intrinsics.checkNotNullParameter(array, "array");
        List<ConfigEntry> list = new ArrayList();
        Iterator configListIterator = ((Iterable) array).iterator();

        while (configListIterator.hasNext()) {
            p_2 item = (p_2) configListIterator.next();
            // Each element must be a JSON object; a bare primitive or nested array fails here.
            s_2 data = item.i();
            final p_2 name = data.n("name");
            String name2 = name.j();
            final p_2 type = data.n("type");
            String type2 = type.j();

            ConfigEntry newConfig;
            if (Intrinsics.areEqual(type2, "INTEGER")) {
                Intrinsics.checkNotNullExpressionValue(name2, "name");
                Intrinsics.checkNotNullExpressionValue(type2, "type");
                final p_2 value = data.n("value");
                Integer getInt = Integer.valueOf(value.g());
                newConfig = new ConfigEntry(name2, type2, getInt);
            } else if (Intrinsics.areEqual(type2, "BOOLEAN")) {
                Intrinsics.checkNotNullExpressionValue(name2, "name");
                Intrinsics.checkNotNullExpressionValue(type2, "type");
                final p_2 value = data.n("value");
                Boolean getBoolean = Boolean.valueOf(value.f());
                newConfig = new ConfigEntry(name2, type2, getBoolean);
            } else if (Intrinsics.areEqual(type2, "SELECT")) {
                final p_2 value = data.n("value");
                String selectedConfig = value.i().n("selected").j();
                Intrinsics.checkNotNullExpressionValue(name2, "name");
                Intrinsics.checkNotNullExpressionValue(type2, "type");
                newConfig = new ConfigEntry(name2, type2, selectedConfig);
            } else {
                // Checked before reading so that a JSON-null value yields null instead of failing
                // as a string.
                boolean isEmpty = data.n("value") instanceof r_2;
                final p_2 value2 = data.n("value");
                String finalValue = isEmpty ? null : value2.j();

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
