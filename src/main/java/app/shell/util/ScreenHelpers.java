package app.shell.util;

/**
 * Superclass of the game system model (app.prefs.System).
 */
public abstract class ScreenHelpers {

    /** For the subclasses. */
    protected ScreenHelpers() {
    }
}
