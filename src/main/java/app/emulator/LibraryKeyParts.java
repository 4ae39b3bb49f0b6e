/*
 * Value holder for the three parts of a library key: a numeric source id, a system id and a
 * relative path. Equality compares all three: sourceId as a primitive, and the two strings with
 * equals, which requires both to be non-null.
 */
package app.emulator;

import app.animation3.LayoutModifiers;

public final class LibraryKeyParts {

    public long sourceId;

    public String systemId;

    public String relativePath;

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryKeyParts)) {
            return false;
        }
        LibraryKeyParts libraryKeyParts = (LibraryKeyParts)other;
        return this.sourceId == libraryKeyParts.sourceId && this.systemId.equals(libraryKeyParts.systemId) && this.relativePath.equals(libraryKeyParts.relativePath);
    }

    /**
     * The hash is built from the same three fields that equals compares, so equal keys get equal
     * hashes. Long.hashCode folds the 64-bit id into an int by XOR-ing its high and low halves
     * before it is multiplied by 31.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return this.relativePath.hashCode() + LayoutModifiers.combineHash(Long.hashCode(this.sourceId) * 31, 31, this.systemId);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryKeyParts(sourceId=");
        sb.append(this.sourceId);
        sb.append(", systemId=");
        sb.append(this.systemId);
        sb.append(", relativePath=");
        sb.append(this.relativePath);
        sb.append(")");
        return sb.toString();
    }
}
