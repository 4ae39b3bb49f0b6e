/*
 * Pairs a LibrarySystem with its SystemArt. Equality and hashing use both fields, so neither may
 * be null when they are called.
 */
package app.library;

public final class LibrarySystemWithArt {
    public LibrarySystem system;
    public SystemArt art;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LibrarySystemWithArt) {
            LibrarySystemWithArt other = (LibrarySystemWithArt) obj;
            return this.system.equals(other.system) && this.art.equals(other.art);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same shape as the other pairs here: 31 × system hash plus art hash.
        return this.art.hashCode() + (this.system.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LibrarySystemWithArt(system=" + this.system + ", art=" + this.art + ")";
    }
}
