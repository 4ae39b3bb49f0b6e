/*
 * Wraps a DockApp as a DockEntry whose equality, hash and text all come from the wrapped app, so
 * two wrappers of equal apps count as one entry.
 */
package app.library5;

import dock.DockApp;

public final class AppWrapper implements DockEntry, Marker4 {
    public DockApp app;

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AppWrapper) {
                AppWrapper that = (AppWrapper) other;
                // Throws NullPointerException when this app is null and other is a different
                // AppWrapper.
                if (this.app.equals(that.app)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.app.hashCode();
    }

    public String toString() {
        return "App(app=" + this.app + ")";
    }
}
