/*
 * Immutable value pairing a resume flag with an optional game file status, with value-based
 * equality, hashing and text form.
 */
package app.library5;

import app.game.flow.GameFileStatus;

public final class NowResumeLook {

    public final boolean isResume;

    /** May be null. */
    public final GameFileStatus status;

    public NowResumeLook(boolean isResume, GameFileStatus status) {
        this.isResume = isResume;
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NowResumeLook)) {
            return false;
        }
        NowResumeLook that = (NowResumeLook) o;
        // Status is compared by reference, so two looks are equal only with the same status
        // instance or both null.
        return isResume == that.isResume && status == that.status;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(isResume);
        // A null status adds 0, so (true, null) hashes to 1231 * 31 = 38161.
        result = 31 * result + (status == null ? 0 : status.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "NowResumeLook(isResume=" + isResume + ", status=" + status + ")";
    }
}
