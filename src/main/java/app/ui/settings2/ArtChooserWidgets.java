package app.ui.settings2;

import app.launcher4.FocusLockPrefs;
import app.launcher4.ShellServiceManager;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Entry point installed in the singleton component, through which the focus lock's setting
 * (FocusLockSettingItem) reaches the stored focus lock and the Shizuku shell that applies it.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ArtChooserWidgets {
    FocusLockPrefs focusLockPrefs();

    ShellServiceManager shellServiceManager();
}
