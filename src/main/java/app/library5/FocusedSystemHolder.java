/*
 * Holds one LibrarySystem as a LibraryStage. Equality, hash code and text all go to that system,
 * so system must be set before equals or hashCode runs.
 */
package app.library5;

public final class FocusedSystemHolder implements LibraryStage {
    public LibrarySystem system;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FocusedSystemHolder) && this.system.equals(((FocusedSystemHolder) obj).system);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.system.hashCode();
    }

    @Override
    public final String toString() {
        return "FocusedSystem(system=" + this.system + ')';
    }
}
