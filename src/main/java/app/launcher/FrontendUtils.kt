package app.launcher

import androidx.sqlite.SQLiteConnection
import app.prefs.ColumnConfig
import app.prefs.PrefsState
import app.prefs.SystemCustomization
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.nio.ByteBuffer
import java.nio.ByteOrder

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

    /**
     * The characters a TrueType or OpenType font maps, read from its cmap table: the groups of a
     * Unicode format-12 subtable, else the segments of a format-4 one (without the closing 0xFFFF
     * segment). The result tells whether a code point falls in one of them. A font without a cmap
     * table or without such a subtable throws, as does a truncated one.
     */
    @JvmStatic
    fun parseCmapRanges(font: ByteArray): (Int) -> Boolean {
        val buffer = ByteBuffer.wrap(font).order(ByteOrder.BIG_ENDIAN)
        fun u16(at: Int) = buffer.getShort(at).toInt() and 0xFFFF
        // The table directory follows the 12-byte header, 16 bytes a record: tag, checksum, offset, length.
        val cmap = (0 until u16(4)).map { 12 + 16 * it }.firstOrNull { buffer.getInt(it) == 0x636D6170 }
            ?.let { buffer.getInt(it + 8) } ?: throw IllegalArgumentException("no cmap table")
        // Encoding records: platform, encoding, subtable offset from the cmap start. Unicode ones only.
        val subtables = (0 until u16(cmap + 2)).map { cmap + 4 + 8 * it }
            .filter { u16(it) == 0 || (u16(it) == 3 && (u16(it + 2) == 1 || u16(it + 2) == 10)) }
            .map { cmap + buffer.getInt(it + 4) }
        val ranges = ArrayList<IntRange>()
        val groups = subtables.firstOrNull { u16(it) == 12 }
        val segments = subtables.firstOrNull { u16(it) == 4 }
        if (groups != null) {
            // Format 12: a count at 12, then groups of start code, end code and start glyph.
            for (group in 0 until buffer.getInt(groups + 12)) {
                val at = groups + 16 + 12 * group
                ranges += buffer.getInt(at)..buffer.getInt(at + 4)
            }
        } else if (segments != null) {
            // Format 4: twice the segment count at 6, the end codes from 14, then a pad and the start codes.
            val segCount = u16(segments + 6) / 2
            for (segment in 0 until segCount) {
                val start = u16(segments + 16 + 2 * segCount + 2 * segment)
                if (start != 0xFFFF) ranges += start..u16(segments + 14 + 2 * segment)
            }
        } else {
            throw IllegalArgumentException("no Unicode cmap subtable")
        }
        return { codePoint -> ranges.any { codePoint in it } }
    }
}
