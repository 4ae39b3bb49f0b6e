/*
 * Builds, at class load, a table that maps SettingsState ordinals to positive case numbers:
 * ordinals 0, 1 and 2 map to 1, 2 and 3, and any other slot stays 0.
 */
package app.settings2;

import kotlin.enums.EnumEntries;
import app.settings3.SettingsState;
import app.theme5.SyncStatus;

public abstract class PlatformSwitchMap {
    public static final int[] settingsStateMapping;

    static {
        int[] syncStatusMap = new int[SyncStatus.values().length];
        try {
            syncStatusMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SyncStatus systems = SyncStatus.Systems;
            syncStatusMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        // Each write sits in its own try, so a NoSuchFieldError on one entry leaves the others
        // filled.
        int[] settingsStateMap = new int[SettingsState.values().length];
        try {
            settingsStateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EnumEntries entries = SettingsState.entries;
            settingsStateMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EnumEntries entries = SettingsState.entries;
            settingsStateMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        settingsStateMapping = settingsStateMap;
    }
}
