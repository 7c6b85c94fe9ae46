package installations;

import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;

/** Stands in for firebase-installations' PersistedInstallationEntry. */
public final class PersistedEntry {
    public static final int INIT_MARKER = 0;
    public String fid;
    public RegistrationStatus status;
    public String authToken;
    public String refreshToken;
    /**
     * This is in seconds since the epoch; add expiresInSecs to get the token's end.
     */
    public long tokenCreationEpochInSecs;
    public long expiresInSecs;
    public String fisError;
}
