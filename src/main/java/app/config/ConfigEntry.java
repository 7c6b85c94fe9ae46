package app.config;

import kotlin.jvm.internal.Intrinsics;

/** One app-config entry: its name (APP_*), type (INTEGER, BOOLEAN, SELECT or a string type) and value. */
public final class ConfigEntry {
    public static final ConfigParser Companion = new ConfigParser(null);
    private final String name;
    private final String type;
    private final Object value;

    /**
     * Throws on a null name or type. The value may be null and is kept as any Object, whatever the
     * type says.
     */
    public ConfigEntry(String name, String type, Object value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final String getType() {
        return type;
    }

    public final Object getValue() {
        return value;
    }
}
