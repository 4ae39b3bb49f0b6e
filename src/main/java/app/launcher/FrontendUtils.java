package app.launcher;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.prefs.ColumnConfig;

/**
 * Helpers for the DAO statement bodies and for the frontend settings writes of the settings screen.
 */
public final class FrontendUtils {

    private FrontendUtils() {
    }

    /** The number of rows the connection's last INSERT, UPDATE or DELETE changed (SQLite's changes()). */
    public static int getChangeCount(SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("SELECT changes()")) {
            statement.step();
            return (int) statement.getLong(0);
        }
    }

    // The frontend settings writes of the settings screen, as FrontendSettings makes them.
    public static void setHintsVisible(SettingsLoader loader, boolean value) {
        FrontendSettings.setHintsVisible(loader, value);
    }

    public static void setFocusHapticEnabled(SettingsLoader loader, boolean value) {
        FrontendSettings.setFocusHapticEnabled(loader, value);
    }

    public static void setFocusBackgroundEnabled(SettingsLoader loader, boolean value) {
        FrontendSettings.setFocusBackgroundEnabled(loader, value);
    }

    public static void setFocusBackgroundSystems(SettingsLoader loader, boolean value) {
        FrontendSettings.setFocusBackgroundSystems(loader, value);
    }

    public static void setFocusBackgroundGames(SettingsLoader loader, boolean value) {
        FrontendSettings.setFocusBackgroundGames(loader, value);
    }

    public static void setSecondaryMediaEnabled(SettingsLoader loader, boolean value) {
        FrontendSettings.setSecondaryMediaEnabled(loader, value);
    }

    public static void setBrirevanMediaEnabled(SettingsLoader loader, boolean value) {
        FrontendSettings.setBrirevanMediaEnabled(loader, value);
    }

    public static void setPrimarySystemLayout(SettingsLoader loader, ColumnConfig value) {
        FrontendSettings.setPrimarySystemLayout(loader, value);
    }

    public static void setSecondarySystemLayout(SettingsLoader loader, ColumnConfig value) {
        FrontendSettings.setSecondarySystemLayout(loader, value);
    }

    public static void setPrimaryGameLayout(SettingsLoader loader, ColumnConfig value) {
        FrontendSettings.setPrimaryGameLayout(loader, value);
    }

    public static void setSecondaryGameLayout(SettingsLoader loader, ColumnConfig value) {
        FrontendSettings.setSecondaryGameLayout(loader, value);
    }
}
