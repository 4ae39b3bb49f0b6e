/*
 * Immutable value pairing a message with two flags, success and needsPermission, and deriving
 * equality, hashing and its text form from all three fields.
 */
package app.setup;

import helpers.ComposeNodeHelpers;

public final class SetupResult {
    public final boolean success;
    public final String message;
    public final boolean needsPermission;

    /**
     * Mind the argument order: message comes first here, though the fields, equals and toString
     * put success first.
     */
    public SetupResult(String message, boolean success, boolean needsPermission) {
        this.success = success;
        this.message = message;
        this.needsPermission = needsPermission;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SetupResult) {
                SetupResult result = (SetupResult) obj;
                // message is dereferenced here and in hashCode, so it must not be null.
                return this.success == result.success
                        && this.message.equals(result.message)
                        && this.needsPermission == result.needsPermission;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is success's hash times 31, folded with message by combineHash, plus
        // needsPermission's hash.
        int hash = Boolean.hashCode(this.success) * 31;
        hash = ComposeNodeHelpers.combineHash(hash, 31, this.message);
        return Boolean.hashCode(this.needsPermission) + hash;
    }

    @Override
    public final String toString() {
        boolean success = this.success;
        return "SetupResult(success=" + success +", message=" + message +", needsPermission=" + needsPermission + ")";
    }
}
