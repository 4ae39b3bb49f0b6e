package core;

import app.launcher.LandatroManager;
import app.launcher.SettingsLoader;
import app.launcher4.ConfettiConfigStore;
import app.launcher4.JingleController;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Entry point installed in the singleton component, through which the main activity reaches the
 * thumb button handler from its key dispatch, the library music the process's ES-DE settings and the
 * launcher's background music,
 * the game konfetti its settings store, and the ES-DE events the jingles of the feature managers.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ActivityEntryPoint {
    ThumbButtonHandler thumbButtonHandler();

    /** The ES-DE settings of the process, which the library music plays by. */
    SettingsLoader esdePreferencesManager();

    /** The launcher's background music, which the library music lowers while it sounds. */
    JingleController bgMusicManager();

    /** The game konfetti settings, which the main activity's konfetti bursts are built from. */
    ConfettiConfigStore gameKonfettiManager();

    /** The jingles, which a game selected in ES-DE plays and its start stops. */
    LandatroManager landatroManager();
}
