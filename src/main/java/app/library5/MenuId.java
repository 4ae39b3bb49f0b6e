/*
 * Value type wrapping a collection id, which also serves as its TimeProvider timestamp. Equality,
 * hash and text all come from that single long, so two MenuIds with the same id behave as the same
 * map key.
 */
package app.library5;

public final class MenuId implements TimeProvider {
    public final long collectionId;

    public MenuId(long collectionId) {
        this.collectionId = collectionId;
    }

    @Override
    public long timestamp() {
        return this.collectionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MenuId) {
            return this.collectionId == ((MenuId) obj).collectionId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.collectionId);
    }

    @Override
    public String toString() {
        return "Menu(collectionId=" + this.collectionId + ")";
    }
}
