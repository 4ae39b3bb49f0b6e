/*
 * Pairs a media path with the GameRecord it came from, with equality and hashing over both fields.
 */
package app.library;

import app.launcher2.GameRecord;

public final class ArtSlot {
    public String path;
    public GameRecord source;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ArtSlot) {
            ArtSlot artSlot = (ArtSlot) obj;
            // path must be non-null here and in hashCode, since it is dereferenced; source is
            // compared by reference.
            return this.path.equals(artSlot.path) && this.source == artSlot.source;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a null source adds 0, giving 31 × path.hashCode().
        int hashCode = this.path.hashCode() * 31;
        GameRecord source = this.source;
        return hashCode + (source == null ? 0 : source.hashCode());
    }

    @Override
    public final String toString() {
        return "ArtSlot(path=" + this.path + ", source=" + this.source + ")";
    }
}
