package shared;

import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;

import installations.PersistedEntry;

/** Stands in for PersistedInstallationEntry.Builder. */
public final class InstallationEntryBuilder {
    public String fid;
    public RegistrationStatus status;
    public String authToken;
    public String refreshToken;
    public long tokenCreationEpochInSecs;
    public long expiresInSecs;
    public String fisError;

    /**
     * The only setter; every other field is assigned directly.
     */
    public void setRegistrationStatus(RegistrationStatus status) {
        this.status = status;
    }

    /**
     * Copies every field as it stands. Nothing is required, so unset strings stay null and unset
     * longs stay zero.
     */
    public PersistedEntry build() {
        PersistedEntry entry = new PersistedEntry();
        entry.fid = fid;
        entry.status = status;
        entry.authToken = authToken;
        entry.refreshToken = refreshToken;
        entry.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        entry.expiresInSecs = expiresInSecs;
        entry.fisError = fisError;
        return entry;
    }
}
