package app.bridge

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import app.launcher.SettingsLoader
import brian.home.BrirevanApplication
import app.esde2.LibrarySetup
import app.library.GameRepository
import app.library.MediaScanner
import app.launcher.model.CanvasLayout
import app.launcher.model.EntryMatcher
import app.launcher.model.Orientation
import app.prefs.AppSortOrder
import app.prefs.PrefsState
import app.theme5.DateItem
import app.theme5.StackedElement
import app.theme5.Text
import app.theme5.ThemeSource
import kotlinx.coroutines.channels.Channel
import org.json.JSONArray
import org.json.JSONObject
import grid2.Direction
import grid2.GridConfig
import ranges.getVisibleRange

/**
 * Per-game launch settings and the hidden games of the settings that a SettingsLoader holds: reads
 * come from its current state; writes replace the state and then store the same value in its
 * preferences, as JSON.
 */
object AppHelpers {

    /** The application's library data, as the stage reads it (one repository per application). */
    @JvmStatic
    fun getLibraryData(context: Context): GameRepository? = GameRepository.getLibraryData(context)

    /** The application's art source detection, as the stage reads it. */
    @JvmStatic
    fun getArtDetector(context: Context): MediaScanner? = MediaScanner.getArtDetector(context)

    /** The application's library folder setup and ES-DE import, as the stage reads it; none outside this program. */
    @JvmStatic
    fun getLibrarySetup(context: Context): LibrarySetup? =
        (context.applicationContext as? BrirevanApplication)?.jarnLibrarySetupProvider?.get()

    private fun state(loader: SettingsLoader): PrefsState = loader.dispatcher.value as PrefsState

    /** The emulator chosen for the game stored under gameKey, or null. */
    @JvmStatic
    fun getGameEmulatorValue(loader: SettingsLoader, gameKey: String): String? = state(loader).gameEmulatorMap[gameKey]

    /** The emulator chosen for system, or null. */
    @JvmStatic
    fun getSystemEmulatorValue(loader: SettingsLoader, system: String): String? = state(loader).systemEmulatorMap[system]

    /** The core chosen for the game stored under gameKey, or null. */
    @JvmStatic
    fun getGameCoreValue(loader: SettingsLoader, gameKey: String): String? = state(loader).gameCoreMap[gameKey]

    /** The launch command chosen for the game stored under gameKey, or null. */
    @JvmStatic
    fun getGameCommandValue(loader: SettingsLoader, gameKey: String): String? = state(loader).gameCommandMap[gameKey]

    /** Chooses emulator for the game stored under gameKey. */
    @JvmStatic
    fun putGameEmulatorEntry(loader: SettingsLoader, gameKey: String, emulator: String) {
        val map = state(loader).gameEmulatorMap + (gameKey to emulator)
        storeMap(loader, state(loader).copy(gameEmulatorMap = map), "game_emulator_map", map)
    }

    /** Chooses the RetroArch core at corePath for the game stored under gameKey. */
    @JvmStatic
    fun putGameCoreEntry(loader: SettingsLoader, gameKey: String, corePath: String) {
        val map = state(loader).gameCoreMap + (gameKey to corePath)
        storeMap(loader, state(loader).copy(gameCoreMap = map), "game_core_map", map)
    }

    /** Chooses command as the launch command of the game stored under gameKey. */
    @JvmStatic
    fun putGameCommandEntry(loader: SettingsLoader, gameKey: String, command: String) {
        val map = state(loader).gameCommandMap + (gameKey to command)
        storeMap(loader, state(loader).copy(gameCommandMap = map), "game_command_map", map)
    }

    /** Makes changed the settings and stores map, one of its maps, as JSON under key; with none left the key is removed. */
    private fun storeMap(loader: SettingsLoader, changed: PrefsState, key: String, map: Map<String, String>) {
        loader.dispatcher.value = changed
        loader.preferences.edit { if (map.isEmpty()) remove(key) else putString(key, JSONObject(map).toString()) }
    }

    /** Replaces the hidden games with keys; with none left the stored key is removed. */
    @JvmStatic
    fun setHiddenGames(loader: SettingsLoader, keys: List<String>) {
        storeHiddenGames(loader, keys.toSet())
    }

    /** Hides the game stored under key. */
    @JvmStatic
    fun addHiddenGame(loader: SettingsLoader, key: String) {
        storeHiddenGames(loader, state(loader).hiddenGames + key)
    }

    /** Shows the game stored under key again. */
    @JvmStatic
    fun removeHiddenGame(loader: SettingsLoader, key: String) {
        storeHiddenGames(loader, state(loader).hiddenGames - key)
    }

    private fun storeHiddenGames(loader: SettingsLoader, hidden: Set<String>) {
        loader.dispatcher.value = state(loader).copy(hiddenGames = hidden)
        loader.preferences.edit {
            if (hidden.isEmpty()) remove("hidden_games") else putString("hidden_games", JSONArray(hidden.toList()).toString())
        }
    }

    /** Drops the media override of the game at path; with none left the stored key is removed. */
    @JvmStatic
    fun updateGameMediaMap(loader: SettingsLoader, path: String) {
        val map = state(loader).priteNexGameMediaMap - path
        storeMap(loader, state(loader).copy(priteNexGameMediaMap = map), "rom_search_game_media_map", map)
    }

    /** Stores override's name as the media shown for the game at path. */
    @JvmStatic
    fun saveGameMediaOverride(loader: SettingsLoader, path: String, override: AppSortOrder) {
        val map = state(loader).priteNexGameMediaMap + (path to override.name)
        storeMap(loader, state(loader).copy(priteNexGameMediaMap = map), "rom_search_game_media_map", map)
    }

    /** Drops the media override of system; with none left the stored key is removed. */
    @JvmStatic
    fun updateSystemMediaMap(loader: SettingsLoader, system: String) {
        val map = state(loader).systemMediaMap - system
        storeMap(loader, state(loader).copy(systemMediaMap = map), "rom_search_system_media_map", map)
    }

    /** Stores override's name as the media shown for the games of system. */
    @JvmStatic
    fun saveSystemMediaOverride(loader: SettingsLoader, system: String, override: AppSortOrder) {
        val map = state(loader).systemMediaMap + (system to override.name)
        storeMap(loader, state(loader).copy(systemMediaMap = map), "rom_search_system_media_map", map)
    }

    /**
     * A new channel of capacity (Channel.RENDEZVOUS, CONFLATED, UNLIMITED, BUFFERED or a size).
     * mask is Kotlin's default mask: bit 0 set leaves the capacity at RENDEZVOUS.
     */
    @JvmStatic
    fun <E> createChannel(capacity: Int, mask: Int, marker: Any?): Channel<E> =
        Channel(if (mask and 1 != 0) Channel.RENDEZVOUS else capacity)

    /** The stack a theme layer sits in, which it is laid out together with; null when it stands alone. */
    @JvmStatic
    fun layerIdOf(layer: ThemeSource): String? = when (layer) {
        is StackedElement -> layer.stack
        is Text -> layer.stack
        is DateItem -> layer.stack
        else -> null
    }

    /** True when both orientations' arrangements hold a slot for exactly the layout's items. */
    @JvmStatic
    fun keysMatchItems(layout: CanvasLayout): Boolean {
        val ids = layout.items.mapTo(HashSet()) { it.id }
        return layout.verticalArrangement.keys == ids && layout.horizontalArrangement.keys == ids
    }

    /**
     * Checks, changing nothing, that both orientations' arrangements hold a slot for exactly the
     * layout's items, and logs a divergence: item ids without a slot (missing) and slots without an
     * item (extra). The vertical arrangement is checked first, so one call logs at most one.
     */
    @JvmStatic
    fun verifyArrangementKeys(layout: CanvasLayout) {
        val ids = layout.items.mapTo(LinkedHashSet()) { it.id }
        val vertical = layout.verticalArrangement.keys
        val horizontal = layout.horizontalArrangement.keys
        if (ids != vertical) {
            Log.w("AppHelpers", "verticalArrangement keys diverge from items: missing=${ids - vertical}, extra=${vertical - ids}")
        } else if (ids != horizontal) {
            Log.w("AppHelpers", "horizontalArrangement keys diverge from items: missing=${ids - horizontal}, extra=${horizontal - ids}")
        }
    }

    /**
     * The first width × height span free of occupied and reserved on a grid lineCount cells
     * across that grows in direction: lines are tried from the start, and within a line the
     * offsets from 0 (a span wider than the grid is tried at 0 only). The grid grows without end,
     * so a free span is always found.
     */
    @JvmStatic
    fun findNextFreeSlot(
        occupied: Collection<EntryMatcher>,
        lineCount: Int,
        direction: Direction,
        width: Int,
        height: Int,
        reserved: Collection<EntryMatcher>,
    ): EntryMatcher {
        val across = if (direction == Direction.DOWN) width else height
        val lastOffset = (lineCount - across).coerceAtLeast(0)
        val taken = occupied + reserved
        var line = 0
        while (true) {
            for (offset in 0..lastOffset) {
                val candidate = if (direction == Direction.DOWN) {
                    EntryMatcher(offset, line, width, height)
                } else {
                    EntryMatcher(line, offset, width, height)
                }
                if (taken.none { overlaps(it, candidate) }) return candidate
            }
            line++
        }
    }

    /**
     * Adds key at the first free span (columnSpan × rowSpan, on a grid lineCount cells across that
     * grows in direction) clear of the arrangement's spans and of reserved. A key that already has
     * a span keeps it, and the same map is returned.
     */
    @JvmStatic
    fun placeEntry(
        arrangement: Map<String, EntryMatcher>,
        key: String,
        columnSpan: Int,
        rowSpan: Int,
        lineCount: Int,
        direction: Direction,
        reserved: List<EntryMatcher>,
    ): Map<String, EntryMatcher> {
        if (arrangement.containsKey(key)) return arrangement
        val span = findNextFreeSlot(arrangement.values, lineCount, direction, columnSpan, rowSpan, reserved)
        return LinkedHashMap(arrangement).also { it[key] = span }
    }

    /**
     * Moves every span that overlaps a reserved cell to the first free span of the same size,
     * in the map's order, around the spans that stay and those already moved. When nothing
     * overlaps the same map is returned; the input map is never changed.
     */
    @JvmStatic
    fun moveOffReserved(
        arrangement: Map<String, EntryMatcher>,
        lineCount: Int,
        direction: Direction,
        reserved: List<EntryMatcher>,
    ): Map<String, EntryMatcher> {
        val blocked = arrangement.filterValues { span -> reserved.any { overlaps(it, span) } }
        if (blocked.isEmpty()) return arrangement
        val next = LinkedHashMap(arrangement)
        val pending = blocked.keys.toMutableSet()
        for ((key, span) in blocked) {
            pending.remove(key)
            val others = next.filterKeys { it != key && it !in pending }.values
            next[key] = findNextFreeSlot(others, lineCount, direction, span.columnSpan, span.rowSpan, reserved)
        }
        return next
    }

    /**
     * The grid of the layout's active orientation: its count across (rows for HORIZONTAL, columns
     * otherwise) and the direction it grows in (right for HORIZONTAL, down otherwise), as
     * [moveOffReservedCells] treats each orientation.
     */
    @JvmStatic
    fun createGridConfig(layout: CanvasLayout): GridConfig = GridConfig().apply {
        crossAxisCount = layout.countFor(layout.activeOrientation)
        pushDirection = if (layout.activeOrientation == Orientation.HORIZONTAL) Direction.RIGHT else Direction.DOWN
    }

    /**
     * The layout with both arrangements moved off the cells reserved in their orientation
     * (vertical: verticalColumns across, growing down; horizontal: horizontalRows across, growing
     * right); the same layout when neither changes.
     */
    @JvmStatic
    fun moveOffReservedCells(layout: CanvasLayout): CanvasLayout {
        val vertical = moveOffReserved(layout.verticalArrangement, layout.verticalColumns, Direction.DOWN, getVisibleRange(layout, Orientation.VERTICAL))
        val horizontal = moveOffReserved(layout.horizontalArrangement, layout.horizontalRows, Direction.RIGHT, getVisibleRange(layout, Orientation.HORIZONTAL))
        if (vertical === layout.verticalArrangement && horizontal === layout.horizontalArrangement) return layout
        return layout.copy(verticalArrangement = vertical, horizontalArrangement = horizontal)
    }

    private fun overlaps(a: EntryMatcher, b: EntryMatcher): Boolean =
        a.column < b.column + b.columnSpan && b.column < a.column + a.columnSpan &&
            a.row < b.row + b.rowSpan && b.row < a.row + a.rowSpan
}
