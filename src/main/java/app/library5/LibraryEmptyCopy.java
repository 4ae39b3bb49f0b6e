/*
 * Immutable value pairing two ints, titleRes and messageRes, whose equality, hash and readable
 * string are all built from both fields.
 */
package app.library5;

public final class LibraryEmptyCopy {
    public final int messageRes;
    public final int titleRes;

    public LibraryEmptyCopy(int titleRes, int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LibraryEmptyCopy) {
            LibraryEmptyCopy lhs = (LibraryEmptyCopy) obj;
            return (this.titleRes == lhs.titleRes) && (this.messageRes == lhs.messageRes);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.titleRes);
        int i2 = i * 31;
        // Combines as titleRes * 31 + messageRes; for example, titleRes 2 and messageRes 3 give
        // 65, and objects that equals treats as equal always share this value.
        return i2 + Integer.hashCode(this.messageRes);
    }

    @Override
    public final String toString() {
        return "LibraryEmptyCopy(titleRes=" + this.titleRes + ", messageRes=" + this.messageRes + ")";
    }
}
