/*
 * Mutable value holding a collection id; equality and hash use only that id, and as a TimeProvider
 * it reports the id as its timestamp.
 */
package app.library5;

public final class RenameRequest implements TimeProvider {
    public long collectionId;
    @Override
    public long timestamp() { return collectionId; }
    public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof RenameRequest other)) return false; return collectionId == other.collectionId; }
    public int hashCode() { return Long.hashCode(collectionId); }
    public String toString() { return "Rename(collectionId=" + collectionId + ")"; }
}
