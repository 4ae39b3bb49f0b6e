package app.keyboard2;

/**
 * A key of the on-screen keyboard: a Letter, or one of the special keys KeyboardLayouts lists.
 */
public interface StartupStatistics {
}
