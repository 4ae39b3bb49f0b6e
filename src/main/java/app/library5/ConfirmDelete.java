/*
 * Holds the id of a collection awaiting delete confirmation; two instances are equal exactly when
 * their ids match.
 */
package app.library5;

public final class ConfirmDelete implements TimeProvider {
    public long collectionId;

    @Override
    public final long timestamp() {
        // The collection id doubles as the TimeProvider timestamp, so nothing here reads a clock.
        return this.collectionId;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("ConfirmDelete(collectionId=").append(this.collectionId).append(')').toString();
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.collectionId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmDelete)) {
            return false;
        }
        ConfirmDelete other = (ConfirmDelete) obj;
        return this.collectionId == other.collectionId;
    }
}
