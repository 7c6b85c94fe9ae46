/*
 * Keeps config entries in insertion order and finds one by name with a linear scan; getBool,
 * getInt and getStr all return that same untyped lookup result. ConfigListParser builds instances
 * from a JSON array and is reached through create or Companion.
 */
package app.config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.JsonArray;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigList {

    private final List<ConfigEntry> configList = new ArrayList();

    /**
     * Entry references are copied into this object's own list, so later changes to the passed list
     * do not show here; a null list throws.
     */
    public ConfigList(List<? extends ConfigEntry> configList) {
        this.configList.clear();
        Intrinsics.checkNotNull(configList);
        this.configList.addAll(configList);
    }

    public final <T> ConfigEntry get(String name) {
        Intrinsics.checkNotNullParameter(name, "name");

        // Returns the first entry whose name equals name, or null when none does.
        Iterator iterator = this.configList.iterator();

        while (true) {
            if (!iterator.hasNext()) {
                return null;
            }

            ConfigEntry entry = (ConfigEntry) iterator.next();
            if (Intrinsics.areEqual(entry.getName(), name)) {
                return entry;
            }
        }
    }

    public final ConfigEntry getBool(String name) {
        Intrinsics.checkNotNullParameter(name, "name");

        return this.get(name);
    }

    public final List<ConfigEntry> getConfigList() {
        // Hands out the internal list itself, so changes made through it alter this object.
        return this.configList;
    }

    public final ConfigEntry getInt(String name) {
        Intrinsics.checkNotNullParameter(name, "name");

        return this.get(name);
    }

    public final ConfigEntry getStr(String name) {
        Intrinsics.checkNotNullParameter(name, "name");

        return this.get(name);
    }

    public final void set(ConfigEntry config) {
        Intrinsics.checkNotNullParameter(config, "config");

        // Appends without replacing: a duplicate name is stored after the original, and get keeps
        // finding the original.
        this.configList.add(config);
    }

    public static final ConfigList create(JsonArray array) {
        return Companion.create(array);
    }

    public static final ConfigListParser Companion = new ConfigListParser((DefaultConstructorMarker) null);
}
