package app.launcher

import androidx.sqlite.SQLiteConnection
import app.prefs.ColumnConfig
import app.prefs.PrefsState
import app.prefs.SystemCustomization
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Helpers for the DAO statement bodies, and the frontend settings writes of the settings screen: each
 * write replaces the loader's current PrefsState with one changed value and then stores that value
 * under the key loadSettings reads it from.
 */
object FrontendUtils {

    /** The number of rows the connection's last INSERT, UPDATE or DELETE changed (SQLite's changes()). */
    @JvmStatic
    fun getChangeCount(connection: SQLiteConnection): Int =
        connection.prepare("SELECT changes()").use { statement ->
            statement.step()
            statement.getLong(0).toInt()
        }

    private fun state(loader: SettingsLoader): PrefsState = loader.dispatcher.value as PrefsState

    private fun store(loader: SettingsLoader, key: String, value: Boolean) {
        loader.preferences.edit().putBoolean(key, value).apply()
    }

    private fun store(loader: SettingsLoader, key: String, layout: ColumnConfig) {
        loader.preferences.edit().putString(key, layout.name).apply()
    }

    @JvmStatic
    fun setHintsVisible(loader: SettingsLoader, visible: Boolean) {
        loader.dispatcher.value = state(loader).copy(frontendHintsVisible = visible)
        store(loader, "frontend_hints_visible", visible)
    }

    @JvmStatic
    fun setFocusHapticEnabled(loader: SettingsLoader, enabled: Boolean) {
        loader.dispatcher.value = state(loader).copy(frontendFocusHapticEnabled = enabled)
        store(loader, "frontend_focus_haptic_enabled", enabled)
    }

    @JvmStatic
    fun setFocusBackgroundEnabled(loader: SettingsLoader, enabled: Boolean) {
        loader.dispatcher.value = state(loader).copy(frontendFocusBackgroundEnabled = enabled)
        store(loader, "frontend_focus_background_enabled", enabled)
    }

    @JvmStatic
    fun setFocusBackgroundSystems(loader: SettingsLoader, enabled: Boolean) {
        loader.dispatcher.value = state(loader).copy(frontendFocusBackgroundSystems = enabled)
        store(loader, "frontend_focus_background_systems", enabled)
    }

    @JvmStatic
    fun setFocusBackgroundGames(loader: SettingsLoader, enabled: Boolean) {
        loader.dispatcher.value = state(loader).copy(frontendFocusBackgroundGames = enabled)
        store(loader, "frontend_focus_background_games", enabled)
    }

    @JvmStatic
    fun setSecondaryMediaEnabled(loader: SettingsLoader, enabled: Boolean) {
        loader.dispatcher.value = state(loader).copy(secondaryMediaEnabled = enabled)
        store(loader, "secondary_media_enabled", enabled)
    }

    @JvmStatic
    fun setBrirevanMediaEnabled(loader: SettingsLoader, enabled: Boolean) {
        loader.dispatcher.value = state(loader).copy(brirevanMediaEnabled = enabled)
        store(loader, "brirevan_media_enabled", enabled)
    }

    @JvmStatic
    fun setPrimarySystemLayout(loader: SettingsLoader, layout: ColumnConfig) {
        loader.dispatcher.value = state(loader).copy(primarySystemLayout = layout)
        store(loader, "primary_system_layout", layout)
    }

    @JvmStatic
    fun setSecondarySystemLayout(loader: SettingsLoader, layout: ColumnConfig) {
        loader.dispatcher.value = state(loader).copy(secondarySystemLayout = layout)
        store(loader, "secondary_system_layout", layout)
    }

    @JvmStatic
    fun setPrimaryGameLayout(loader: SettingsLoader, layout: ColumnConfig) {
        loader.dispatcher.value = state(loader).copy(primaryGameLayout = layout)
        store(loader, "primary_game_layout", layout)
    }

    @JvmStatic
    fun setSecondaryGameLayout(loader: SettingsLoader, layout: ColumnConfig) {
        loader.dispatcher.value = state(loader).copy(secondaryGameLayout = layout)
        store(loader, "secondary_game_layout", layout)
    }

    @JvmStatic
    fun setFrontendEnabled(loader: SettingsLoader, enabled: Boolean) {
        loader.dispatcher.value = state(loader).copy(frontendEnabled = enabled)
        store(loader, "frontend_enabled", enabled)
    }

    @JvmStatic
    fun setCompanionLaunchWatchdog(loader: SettingsLoader, enabled: Boolean) {
        loader.dispatcher.value = state(loader).copy(companionLaunchWatchdogEnabled = enabled)
        store(loader, "companion_launch_watchdog_enabled", enabled)
    }

    /** The systems' on-screen order (ListKeyHandler hands it over as names), stored as the JSON list loadSettings decodes. */
    @JvmStatic
    fun setSystemOrder(loader: SettingsLoader, order: List<Any?>) {
        val names = order.map { it as String }
        loader.dispatcher.value = state(loader).copy(systemOrder = names)
        loader.preferences.edit().putString("system_order", Json.encodeToString(ListSerializer(String.serializer()), names)).apply()
    }

    /** The system's own look (its customization) put in the per-system overrides, stored as the JSON map loadSettings decodes. */
    @JvmStatic
    fun putLayoutOverride(loader: SettingsLoader, systemId: String, customization: SystemCustomization) {
        val customizations = state(loader).systemCustomizations + (systemId to customization)
        loader.dispatcher.value = state(loader).copy(systemCustomizations = customizations)
        loader.preferences.edit().putString("system_customizations", Json.encodeToString(MapSerializer(String.serializer(), SystemCustomization.serializer()), customizations)).apply()
    }
}
