package app.launcher4

import android.content.SharedPreferences
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

/**
 * App drawer grid settings kept in "grid_settings_prefs": columns and rows, unlimited mode, the
 * notification shade and its colors, the tab transition, icon snapping and the bottom fling.
 * SettingsLoader.loadGridSettings builds it and fills every field; each setter updates the state
 * and stores the value under the key the loader reads.
 */
class AppDrawerSettings {
    lateinit var prefs: SharedPreferences
    lateinit var columnsFallbackState: MutableIntState
    lateinit var columnCountState: MutableIntState
    lateinit var rowCountState: MutableIntState
    lateinit var unlimitedModeState: MutableState<Boolean>
    lateinit var notificationShadeState: MutableState<Boolean>
    lateinit var tabTransitionState: MutableState<String>
    lateinit var iconSnapState: MutableState<Boolean>
    lateinit var snapModeState: MutableState<DisplayMode>
    lateinit var bottomFlingState: MutableState<Boolean>
    lateinit var libraryBackdrop: MutableLongState
    lateinit var backdropBlurRadius: MutableIntState
    lateinit var backdropOpacity: MutableFloatState
    lateinit var backdropSaturation: MutableLongState

    /** In unlimited mode the drawer shows every app, with no row cap. */
    fun showAllApps(): Boolean = unlimitedModeState.value

    fun setColumnCount(count: Int) {
        columnCountState.intValue = count
        prefs.edit().putInt("column_count", count).apply()
    }

    fun setRowCount(count: Int) {
        rowCountState.intValue = count
        prefs.edit().putInt("row_count", count).apply()
    }

    fun isIconSnapEnabled(): Boolean = iconSnapState.value

    fun setIconSnapEnabled(enabled: Boolean) {
        iconSnapState.value = enabled
        prefs.edit().putBoolean("icon_snap_enabled", enabled).apply()
    }

    // Stored by enum name, as loadGridSettings reads it.
    fun setSnapMode(mode: DisplayMode) {
        snapModeState.value = mode
        prefs.edit().putString("snap_mode", mode.name).apply()
    }

    fun isNotificationShadeEnabled(): Boolean = notificationShadeState.value

    fun setNotificationShadeEnabled(enabled: Boolean) {
        notificationShadeState.value = enabled
        prefs.edit().putBoolean("notification_shade_enabled", enabled).apply()
    }

    // The notification shade's colours and shape, as the RSS tab's shade sets them.
    fun updateLibraryBackdrop(argb: Long) {
        libraryBackdrop.longValue = argb
        prefs.edit().putLong("shade_background_color_argb", argb).apply()
    }

    fun updateBackdropBlurRadius(dp: Int) {
        backdropBlurRadius.intValue = dp
        prefs.edit().putInt("shade_corner_radius_dp", dp).apply()
    }

    fun updateBackdropOpacity(alpha: Float) {
        backdropOpacity.floatValue = alpha
        prefs.edit().putFloat("shade_background_alpha", alpha).apply()
    }

    fun updateBackdropSaturation(argb: Long) {
        backdropSaturation.longValue = argb
        prefs.edit().putLong("shade_accent_color_argb", argb).apply()
    }

    fun setBottomFlingEnabled(enabled: Boolean) {
        bottomFlingState.value = enabled
        prefs.edit().putBoolean("bottom_fling_app_drawer_enabled", enabled).apply()
    }
}
