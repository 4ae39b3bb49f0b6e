package app.ui.settings;

/** The validation state that the settings page shows below its field; {@link OkCount} when it passed. */
public interface ComposePageBlock {
}
