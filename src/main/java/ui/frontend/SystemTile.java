/*
 * Value holder whose equality, hash code and string form all depend only on systemName.
 */
package ui.frontend;

public final class SystemTile {
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof SystemTile) && this.systemName.equals(((SystemTile) obj).systemName));
    }

    @Override
    public final int hashCode() {
        return this.systemName.hashCode();
    }

    @Override
    public final String toString() {
        return "SystemTile(systemName=" + this.systemName + ")";
    }

    /**
     * Must be non-null before hashCode is called, or before equals compares against another tile.
     * Otherwise both throw NullPointerException.
     */
    public String systemName;
}
