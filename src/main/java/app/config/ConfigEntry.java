package app.config;

/** One app-config entry: its name (APP_*), type (INTEGER, BOOLEAN, SELECT or a string type) and value. */
public final class ConfigEntry {
    public static final ConfigParser Companion = new ConfigParser(null);
    private final String name;
    private final String type;
    private final Object value;

    public ConfigEntry(String name, String type, Object value) {
        o5.b_2.i("name", name);
        o5.b_2.i("type", type);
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
