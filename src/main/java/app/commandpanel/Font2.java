package app.commandpanel;

/**
 * A font of a command panel look: a bundled face named by key ({@link BundledKey}) or a font the
 * user imported ({@link Imported}).
 */
public interface Font2 {
}
