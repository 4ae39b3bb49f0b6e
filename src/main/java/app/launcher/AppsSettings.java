package app.launcher;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

/**
 * The app grid's settings in "grid_settings_prefs": column and row counts, unlimited mode and the
 * drawer toggles. SettingsLoader.createGridSettingsStore builds it and loads every state.
 */
public final class AppsSettings {
    public SharedPreferences prefs;
    public MutableIntState appCount;
    public MutableIntState columnCount;
    public MutableIntState rowCount;
    public MutableState unlimitedMode;
    public MutableState notificationShadeEnabled;
    public MutableState<String> tabTransitionAnimation;
    public MutableState iconSnapEnabled;
    public MutableState bottomFlingAppDrawerEnabled;

    public final boolean isUnlimited() {
        return (Boolean) this.unlimitedMode.getValue();
    }

    /** The state changes first; the count is then saved under "column_count". */
    public final void setColumnCount(int count) {
        this.columnCount.setIntValue(count);
        this.prefs.edit().putInt("column_count", count).apply();
    }

    /** The state changes first; the count is then saved under "row_count". */
    public final void setRowCount(int count) {
        this.rowCount.setIntValue(count);
        this.prefs.edit().putInt("row_count", count).apply();
    }
}
