package app.category;

import app.settings.ServerSettings;

/** One server config as the config list shows it. */
public abstract class ServerConfig {
    public final int id;
    public final String name;
    public final String category;
    public final String mode;
    public final String host;
    public final int sorter;
    public final String description;
    public final String icon;
    public final String displayName;

    public ServerConfig(int id, String name, String category, String mode, String host, int sorter, String description, String icon) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.mode = mode;
        this.host = host;
        this.sorter = sorter;
        this.description = description;
        this.icon = icon;
        // displayName is set to the mode as given, without any TLS version.
        this.displayName = mode;
    }

    /** The mode with its TLS version, as the list shows it. */
    public static String buildDisplayName(String mode, String tlsVersion) {
        // For example, mode "SSH" with TLS "1.3" gives "SSH (1.3)"; a null part prints as "null".
        return mode + " (" + tlsVersion + ")";
    }

    public String getDisplayName() {
        return displayName;
    }

    public abstract ServerSettings getSettings();

    /**
     * Gives the same result as getSettings, which each subclass defines.
     */
    public final ServerSettings getConfigSource() {
        return getSettings();
    }

    public abstract boolean hasNoToken();

    public abstract boolean hasNoRemark();

    public abstract boolean isRemarkEmpty();
}
