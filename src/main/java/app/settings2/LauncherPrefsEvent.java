package app.settings2;

/** An event of the launcher preferences screen. */
public interface LauncherPrefsEvent {
}
