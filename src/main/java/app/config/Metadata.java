package app.config;

/** The stored login (the user row) as the app uses it. */
public final class Metadata {
    public String username;
    public String password;
    public String uuid;

    /**
     * The fields are public and mutable, so holders can change the login in place.
     */
    public Metadata(String username, String password, String uuid) {
        this.username = username;
        this.password = password;
        this.uuid = uuid;
    }
}
