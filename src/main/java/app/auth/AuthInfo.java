package app.auth;

/** The credentials a server config carries. */
public final class AuthInfo {
    /**
     * All three fields may be null, and after construction only the setters change them.
     */
    private String username;
    private String password;
    private String v2rayUUID;

    public AuthInfo(String username, String password, String v2rayUUID) {
        this.username = username;
        this.password = password;
        this.v2rayUUID = v2rayUUID;
    }

    public final String getUsername() {
        return username;
    }

    public final String getPassword() {
        return password;
    }

    public final String getV2rayUUID() {
        return v2rayUUID;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setV2rayUUID(String v2rayUUID) {
        this.v2rayUUID = v2rayUUID;
    }
}
