package app.auth;

/** The credentials a server config carries. */
public final class AuthInfo {
    private final String username;
    private final String password;
    private final String v2rayUUID;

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
}
