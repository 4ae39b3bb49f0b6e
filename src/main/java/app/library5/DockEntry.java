package app.library5;

/**
 * An entry of the dock; an app is one.
 */
public interface DockEntry {
}
