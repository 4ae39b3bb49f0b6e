/*
 * Value object for a lane index, used as a content marker; two instances are equal exactly when
 * their index fields match, and the hash is the index itself.
 */
package app.library5;

import app.nodes.ComposeHelpers;

public final class Lane2 implements ContentMarker {

    /**
     * Mutable and used by equals and hashCode, so changing it after the object is stored in a hash
     * collection means it can no longer be found there.
     */
    public int index;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Lane2) && this.index == ((Lane2) obj).index;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.index;
    }

    @Override
    public final String toString() {
        // Example: index 4 renders as "Lane(index=4)".
        return ComposeHelpers.concatIntBetween(this.index, "Lane(index=", ")");
    }
}
