/*
 * Wraps a LibrarySystem as a theme source; equality, hash and text form all delegate to that
 * field.
 */
package app.theme3;

import app.library5.LibrarySystem;

public final class SystemItem implements ThemeSource {


    /**
     * Must be non-null before equals or hashCode is called.
     */
    public LibrarySystem system;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SystemItem) && this.system.equals(((SystemItem) other).system);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.system.hashCode();
    }

    @Override
    public String toString() {
        return "System(system=" + this.system + ")";
    }
}
