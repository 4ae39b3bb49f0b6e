/*
 * Result value that names a saved collection by its id. Equality, hashing and the printed form
 * Saved(collectionId=…) depend only on that id.
 */
package app.backup;

public final class SavedCollectionKey implements CollectionResult {
    public final long collectionId;

    public SavedCollectionKey(long collectionId) {
        this.collectionId = collectionId;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SavedCollectionKey)) {
            return false;
        }
        SavedCollectionKey savedCollectionKey2 = (SavedCollectionKey) object;
        if (this.collectionId != savedCollectionKey2.collectionId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, so id 5 hashes to 5.
        return Long.hashCode(this.collectionId);
    }

    public final String toString() {
        return "Saved(collectionId=" + this.collectionId + ")";
    }
}
