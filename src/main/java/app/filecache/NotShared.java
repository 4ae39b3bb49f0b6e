/*
 * Carries a single int, messageRes, as a HeldArtDecoder value: equals compares that int, hashCode
 * is the int itself, and toString prints NotShared(messageRes=…).
 */
package app.filecache;

import app.nodes.ComposeHelpers;

public final class NotShared implements HeldArtDecoder {
    public final int messageRes;

    public NotShared(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof NotShared)) {
            return false;
        }

        final NotShared other = (NotShared) obj;

        return messageRes == other.messageRes;
    }

    @Override
    public final int hashCode() {
        // For example, messageRes 42 hashes to 42, so equal values hash alike.
        return Integer.hashCode(messageRes);
    }

    @Override
    public final String toString() {
        return ComposeHelpers.concatIntBetween(messageRes, "NotShared(messageRes=", ")");
    }
}
