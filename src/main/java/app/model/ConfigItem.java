package app.model;

import app.auth.AuthInfo;
import app.config.Category;

/**
 * A server config as the config service sends it: a JSON object whose keys are these fields'
 * names, with the category in its own JSON form (Category.toJson).
 */
public final class ConfigItem {
    public int id;
    public String name;
    public Category category;
    public int sorter;
    public String status;
    // SSH_DIRECT, SSH_PROXY, SSL_DIRECT, SSL_PROXY or V2RAY
    public String mode;
    public String serverHost;
    public int serverPort;
    public String proxyHost;
    public int proxyPort;
    public String payload;
    public String sni;
    public String tlsVersion;
    public String v2rayConfig;
    public String urlCheckUser;
    // Always there (the tile fills its empty fields from the stored user); a config without credentials has empty ones.
    private AuthInfo auth = new AuthInfo(null, null, null);

    public final AuthInfo getAuth() {
        return auth;
    }

    public final void setAuth(AuthInfo auth) {
        this.auth = auth;
    }

    /**
     * Only the exact, case-sensitive status "ACTIVE" counts; a null or any other status reads as
     * inactive.
     */
    public final boolean isActive() {
        return "ACTIVE".equals(status);
    }

    /**
     * Goes through the parser's Gson, so the category is written by Category.toJson and create
     * reads the result back.
     */
    public final String toJson() {
        return ConfigItemParser.GSON.toJson(this);
    }
}
