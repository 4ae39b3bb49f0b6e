/*
 * Adapts a LibrarySystem to LibraryEntry by handing index, key, title, equality and hash to the
 * wrapped system.
 */
package app.library5;

public final class SystemListItem implements LibraryEntry {
    /**
     * Must be set before use, because every method dereferences it directly and a null system
     * throws NullPointerException.
     */
    public LibrarySystem system;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SystemListItem) && this.system.equals(((SystemListItem) obj).system);
    }

    @Override
    public int getIndex() {
        return this.system.index;
    }

    @Override
    public String getKey() {
        return this.system.key;
    }

    @Override
    public String getTitle() {
        return this.system.getTitle();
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
