/*
 * Immutable triple of the ssUserId/ssUserPassword login pair and the SteamGridDB key, with value
 * equality. copy builds a changed snapshot from an existing one, hasCredentials reports whether
 * the login pair is filled in, and equals, hashCode and toString cover all three fields.
 */
package app.library3;

import app.text.StringChecks;

/**
 * Holds the scraper credentials as a single snapshot.
 */
public final class CredentialsSnapshot {
    public final String ssUserId;
    public final String ssUserPassword;
    public final String steamGridDbApiKey;

    /**
     * No null checks happen here, yet equals and hashCode call methods on every field, so callers
     * must pass non-null strings.
     */
    public CredentialsSnapshot(String ssUserId, String ssUserPassword, String steamGridDbApiKey) {
        this.ssUserId = ssUserId;
        this.ssUserPassword = ssUserPassword;
        this.steamGridDbApiKey = steamGridDbApiKey;
    }

    // Bits of the mask pick which values are taken from the given snapshot
    public static CredentialsSnapshot copy(CredentialsSnapshot snapshot, String ssUserId, String ssUserPassword, String steamGridDbApiKey, int mask) {
        // Example: mask 4 keeps ssUserId and ssUserPassword from the arguments and takes
        // steamGridDbApiKey from snapshot. Mask 3 takes the id and password from snapshot and
        // keeps the key argument. An argument that the mask replaces may be null.
        if ((mask & 1) != 0) {
            ssUserId = snapshot.ssUserId;
        }
        if ((mask & 2) != 0) {
            ssUserPassword = snapshot.ssUserPassword;
        }
        if ((mask & 4) != 0) {
            steamGridDbApiKey = snapshot.steamGridDbApiKey;
        }
        return new CredentialsSnapshot(ssUserId, ssUserPassword, steamGridDbApiKey);
    }

    /**
     * Only the login pair counts; the SteamGridDB key plays no part.
     */
    public final boolean hasCredentials() {
        return !StringChecks.isBlank(this.ssUserId) && !StringChecks.isBlank(this.ssUserPassword);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            return object instanceof CredentialsSnapshot && this.ssUserId.equals(((CredentialsSnapshot)object).ssUserId) && this.ssUserPassword.equals(((CredentialsSnapshot)object).ssUserPassword) && this.steamGridDbApiKey.equals(((CredentialsSnapshot)object).steamGridDbApiKey) ? true : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.ssUserId.hashCode() * 31 + this.ssUserPassword.hashCode()) * 31 + this.steamGridDbApiKey.hashCode();
    }

    @Override
    public final String toString() {
        return "Snapshot(ssUserId=" + this.ssUserId + ", ssUserPassword=" + this.ssUserPassword + ", steamGridDbApiKey=" + this.steamGridDbApiKey + ")";
    }
}
