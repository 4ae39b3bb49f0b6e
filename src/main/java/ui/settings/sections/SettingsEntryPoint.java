/*
 * Declares an empty Hilt entry point installed in the singleton component.
 */
package ui.settings.sections;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface SettingsEntryPoint {
}
