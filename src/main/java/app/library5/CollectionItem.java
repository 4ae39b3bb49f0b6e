/*
 * Wraps a JarnCollection as a LibraryEntry and takes its key, title and index from the collection.
 * Equality and hashing rely wholly on the wrapped collection.
 */
package app.library5;

public final class CollectionItem implements LibraryEntry {
    public JarnCollection collection;

    @Override
    public final String getKey() {
        String collectionKey = LibraryCollectionsKt.collectionKey(this.collection.getId());
        // A null key from collectionKey becomes the empty string, so callers never receive null
        // here.
        return collectionKey == null ? "" : collectionKey;
    }

    @Override
    public final String getTitle() {
        return this.collection.getName();
    }

    @Override
    public final int getIndex() {
        // The index reported is the collection's game count, not a position in any list.
        return this.collection.getGameCount();
    }

    @Override
    public final String toString() {
        return new StringBuilder().insert(0, "Collection(collection=").append(this.collection).append(')').toString();
    }

    @Override
    public final int hashCode() {
        return this.collection.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CollectionItem) {
                CollectionItem other = (CollectionItem) obj;
                if (this.collection.equals(other.collection)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
