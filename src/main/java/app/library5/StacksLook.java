/*
 * Mutable value holder that compares and hashes by both shape and letterTabs; shape must be
 * non-null before equals or hashCode is called, since both call into it.
 */
package app.library5;

public final class StacksLook {
    public StacksShape shape;
    public boolean letterTabs;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof StacksLook) && this.shape.equals(((StacksLook) obj).shape) && this.letterTabs == ((StacksLook) obj).letterTabs;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is 31 times the shape hash plus the Boolean hash of letterTabs.
        return (this.shape.hashCode() * 31) + Boolean.hashCode(this.letterTabs);
    }

    public final String toString() {
        return "LibraryStacksLook(shape=" + this.shape + ", letterTabs=" + this.letterTabs + ")";
    }
}
