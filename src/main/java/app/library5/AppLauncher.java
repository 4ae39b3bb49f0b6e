package app.library5;

/**
 * A lane that the library can open and launch from; a Lane is one.
 */
public interface AppLauncher {
}
