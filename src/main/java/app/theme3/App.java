/*
 * Wraps a DockApp as a theme source; equality, hash and text form are all taken from that one
 * field.
 */
package app.theme3;

import dock.DockApp;

public final class App implements ThemeSource {


    /**
     * Read without a null check by equals and hashCode.
     */
    public DockApp app;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof App) && this.app.equals(((App) other).app);


        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.app.hashCode();
    }

    @Override
    public String toString() {
        return "App(app=" + this.app + ")";
    }
}
