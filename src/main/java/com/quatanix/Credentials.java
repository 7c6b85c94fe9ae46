package com.quatanix;

/** The credentials read from assets/credentials.json at start. */
public final class Credentials {
    /** The user id from credentials.json. */
    public static String userId;
    /** The token from credentials.json. */
    public static String token;

    /**
     * Holds only static state, so no instance is made.
     */
    private Credentials() {
    }
}
