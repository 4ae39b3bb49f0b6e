/*
 * Builds the launcher's settings holders from private SharedPreferences files and returns new
 * instances that are not shared. Most loaders create a store, attach its prefs, then load each
 * setting into a Compose mutable state or into a MutableStateFlow paired with a read-only
 * asStateFlow view. A default is used when a key is missing or when a stored name no longer
 * matches an enum. Per-page settings are read for page indexes 0 to 9 from strings packed with
 * separators. The canvas loader also recognises an older layout JSON, converts or repairs it and
 * saves the result, and the ESDE loader copies old credentials into a separate credentials store;
 * the remaining members are factories for Json parsers, the Room database, throttles and HTTP
 * clients.
 */
package app.decode

import android.content.Context
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import grid2.Direction as FlowDirection
import app.artwork2.ThrottledTask
import app.bridge.AppHelpers
import helpers.ComposeNodeHelpers
import app.feed.ThemeColors
import app.grid.itemSpan
import app.jingle.model.HomeTab
import app.model.BackButtonShortcut as ShortcutAction
import app.model.GestureType as WakeMethod
import app.launcher.SettingsLoader as EsdeSettingsStore
import app.launcher.SetupPreferences
import app.launcher.model.AppItem
import app.launcher.model.CanvasItem
import app.launcher.model.CanvasLayout
import app.launcher.model.FolderItem
import app.launcher.model.EntryMatcher
import app.launcher.model.Orientation
import app.launcher.model.RomItem
import app.launcher.model.RssLauncherItem
import app.launcher.model.WidgetItem
import app.launcher.model2.AppPosition
import app.launcher4.AppDrawerSettings
import app.launcher4.AppearanceStores
import app.launcher4.ButtonStores
import app.launcher4.DisplayMode
import app.launcher4.DockSize
import app.launcher4.FilterItem
import app.launcher4.HiddenAppsStore
import app.launcher4.PageTypeStore
import app.launcher4.ScreenLayoutStore
import app.layout2.App
import app.layout2.Folder
import app.layout2.LayoutKeys
import app.layout2.LayoutVersion
import app.layout2.LegacyCanvasLayoutV1
import app.layout2.Rom
import app.layout2.RssLauncher
import app.layout2.Widget
import app.artwork2.ThrottledTask as LibraryThrottle
import app.library2.Migrations
import app.providers.AppViewModel
import app.ui2.FocusRequesterFactory
import inject.AppProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient

/**
 * Keeps no state of its own; each loader or factory call builds new objects, so two calls yield
 * two independent stores over the same preferences file.
 */
object SettingsLoader {

    /**
     * Per-page flags go into four maps keyed by page index, and icon positions go into itemsById
     * as page-to-(id-to-position) maps. A page whose key is absent gets no map entry at all, so
     * readers see a missing page rather than false or an empty map.
     */
    fun loadAppPositions(context: android.content.Context): ScreenLayoutStore {
        val store = ScreenLayoutStore()
    val prefs = context.getSharedPreferences("app_position_prefs", android.content.Context.MODE_PRIVATE)

        store.prefs = prefs
        store.itemsById = androidx.compose.runtime.mutableStateMapOf()
        // Each flag pair is a MutableStateFlow that this loader writes and a read-only view from
        // asStateFlow that is handed out; both start as empty maps.
        store.freeModeState = MutableStateFlow(emptyMap<Int, Boolean>())
        store.freeModeFlow = store.freeModeState.asStateFlow()
        store.dragLockedState = MutableStateFlow(emptyMap<Int, Boolean>())
        store.dragLockedFlow = store.dragLockedState.asStateFlow()
        store.scrollDisabledState = MutableStateFlow(emptyMap<Int, Boolean>())
        store.scrollDisabledFlow = store.scrollDisabledState.asStateFlow()
        store.bottomFlingState = MutableStateFlow(emptyMap<Int, Boolean>())
        store.bottomFlingFlow = store.bottomFlingState.asStateFlow()

        // Only pages 0 to 9 are read, so settings stored for a higher page index are not loaded.
        // Each key is built from a fixed prefix and the page index by concatIntWithString.
        for (page in 0 until 10) {
            val freeModeKey = ComposeNodeHelpers.concatIntWithString(page, "free_mode_")
            val dragLockedKey = ComposeNodeHelpers.concatIntWithString(page, "drag_locked_")
            val scrollDisabledKey = ComposeNodeHelpers.concatIntWithString(page, "scroll_disabled_")
            val fisheyeKey = ComposeNodeHelpers.concatIntWithString(page, "bottom_fling_disabled_")
            val itemsKey = ComposeNodeHelpers.concatIntWithString(page, "positions_")

            if (prefs.contains(freeModeKey)) {
                // The map is copied, changed and assigned back rather than changed in place, so
                // the flow receives a new map instance for each page that has the key.
                val current = store.freeModeState.value.toMutableMap()
                current[page] = prefs.getBoolean(freeModeKey, false)
                store.freeModeState.value = current
            }
            if (prefs.contains(dragLockedKey)) {
                val current = store.dragLockedState.value.toMutableMap()
                // The default passed here is never used, because the key is known to exist.
                current[page] = prefs.getBoolean(dragLockedKey, true)
                store.dragLockedState.value = current
            }
            if (prefs.contains(scrollDisabledKey)) {
                val current = store.scrollDisabledState.value.toMutableMap()
                current[page] = prefs.getBoolean(scrollDisabledKey, false)
                store.scrollDisabledState.value = current
            }
            if (prefs.contains(fisheyeKey)) {
                val current = store.bottomFlingState.value.toMutableMap()
                current[page] = prefs.getBoolean(fisheyeKey, false)
                store.bottomFlingState.value = current
            }

            // Entries are "id,x,y[,size]" separated by "||".
            val serialized = prefs.getString(itemsKey, null)
            if (serialized != null) {
                // Filled completely before it is published, so a page whose string has no usable
                // entry leaves itemsById untouched.
                val positions = mutableStateMapOf<String, AppPosition>()
                try {
                    for (entry in serialized.split("||")) {
                        if (entry.isBlank()) continue
                        val parts = entry.split(",")
                        // Entries with fewer than three fields are dropped silently, and an x or y
                        // that does not parse as a float skips only that entry. For example
                        // "a,10.5,20,72||b,1,2||c,x,3" gives a at (10.5, 20) with size 72 and b at
                        // (1, 2) with size 64, and skips c.
                        if (parts.size >= 3) {
                            val packageName = parts[0]
                            val x = parts[1].toFloatOrNull() ?: continue
                            val y = parts[2].toFloatOrNull() ?: continue
                            // A missing or unparsable fourth field falls back to 64.
                            val scale = if (parts.size >= 4) parts[3].toFloatOrNull() ?: 64.0f else 64.0f
                            // A repeated id keeps the last entry seen.
                            positions[packageName] = AppPosition(packageName, x, y, scale)
                        }
                    }
                    if (positions.isNotEmpty()) {
                        store.itemsById[page] = positions
                    }
                } catch (e: Exception) {
                    // An exception while parsing discards the whole page's positions, since
                    // store.itemsById is only written at the end of the try block.
                    e.printStackTrace()
                }
            }
        }

        // Runs after all stored flags are read, so setDragLocked(true) is called for pages 0, 1
        // and 2 whatever drag_locked value was loaded above.
        for (page in 0 until 3) {
            store.setDragLocked(page, true)
        }
        return store
    }

    /**
     * Returns a new AppViewModel over the named preference set on every call; nothing is cached.
     */
    fun getWallpaperPrefs(context: android.content.Context): AppViewModel = AppViewModel(context, "frontend_wallpaper_prefs")

    /**
     * The home wallpaper's store in "launcher_prefs": the picked image, GIF and video and the wallpaper shown, under the
     * keys BackgroundMediaPicker saves them; a type no longer known is none. An unreadable path shows the fallback.
     */
    fun loadWallpaper(context: Context): app.locals.BackgroundMediaPicker {
        val store = app.locals.BackgroundMediaPicker()
        store.context = context
        val prefs = store.prefs()
        store.savedImageUri = mutableStateOf(prefs.getString("saved_image_uri", null))
        store.savedGifUri = mutableStateOf(prefs.getString("saved_gif_uri", null))
        store.savedVideoUri = mutableStateOf(prefs.getString("saved_video_uri", null))
        val typeName = prefs.getString("wallpaper_type", null)
        // Matching is by exact enum name, so a null wallpaper_type also falls through to NONE.
        val type = app.locals.WallpaperType.entries.firstOrNull { it.name == typeName } ?: app.locals.WallpaperType.NONE
        store.wallpaperState = mutableStateOf(app.prefs.WallpaperState(prefs.getString("selected_wallpaper", null), type))
        return store
    }

    /**
     * Hidden packages per page are read once into a local map and published with a single
     * assignment at the end, unlike loadAppPositions, which updates its flows page by page.
     */
    fun loadAppVisibility(context: android.content.Context): HiddenAppsStore {
        val store = HiddenAppsStore()
    val prefs = context.getSharedPreferences("app_visibility_prefs", android.content.Context.MODE_PRIVATE)

        store.prefs = prefs
        store.hiddenAppsState = MutableStateFlow(emptyMap<Int, Set<String>>())
        store.hiddenAppsFlow = store.hiddenAppsState.asStateFlow()
        // knownPackagesState is backed by the new_apps_visible_by_default key and defaults to true
        // when that key is absent.
        store.knownPackagesState = FocusRequesterFactory.booleanPrefState(prefs, "new_apps_visible_by_default", true)
        store.knownPackagesFlow = store.knownPackagesState.asStateFlow()

        store.showAppNames = androidx.compose.runtime.mutableStateOf(prefs.getBoolean("show_app_names", false))
        store.showHomeScreenAppNames = androidx.compose.runtime.mutableStateOf(prefs.getBoolean("show_home_screen_app_names", true))
        store.labelFontSizeState = androidx.compose.runtime.mutableStateOf(prefs.getInt("app_label_font_size", 12))
        store.showFolderNames = androidx.compose.runtime.mutableStateOf(prefs.getBoolean("show_folder_names", true))
        store.showBackButton = androidx.compose.runtime.mutableStateOf(prefs.getBoolean("show_settings_back_button", true))

        val hiddenAppsMap = mutableMapOf<Int, Set<String>>()
        for (page in 0 until 10) {
            val key = ComposeNodeHelpers.concatIntWithString(page, "hidden_apps_")
            val serialized = store.prefs.getString(key, "") ?: ""
            // The stored value is a comma-joined list of package names. An empty string yields no
            // entry for that page, and duplicates collapse in the set.
            val hiddenApps = if (serialized.isEmpty()) emptySet() else serialized.split(",").toSet()
            if (hiddenApps.isNotEmpty()) {
                hiddenAppsMap[page] = hiddenApps
            }
        }
        // Pages with no hidden apps are absent from the map, not mapped to an empty set.
        store.hiddenAppsState.value = hiddenAppsMap
        return store
    }

    fun loadGridSettings(context: Context): AppDrawerSettings {
        val store = AppDrawerSettings()
        val prefs = context.getSharedPreferences("grid_settings_prefs", Context.MODE_PRIVATE)
        store.prefs = prefs

        // columnsFallbackState always starts at 0 here, before the row count is resolved.
        store.columnsFallbackState = mutableIntStateOf(0)
        store.columnCountState = mutableIntStateOf(prefs.getInt("column_count", 4))

        // -1 marks a missing row_count, so a stored -1 is treated the same as no value.
        val rowDefault = prefs.getInt("row_count", -1)
        // Because columnsFallbackState was just set to 0, a missing row_count always resolves to
        // 50 at load time. The other branch is a ceiling division by four columns, clamped to
        // 1..50: a fallback of 10 would give (10 + 3) / 4 = 3 rows, and 400 would give 100,
        // clamped to 50.
        val resolvedRows = if (rowDefault != -1) rowDefault else {
            val fallback = store.columnsFallbackState.intValue
            if (fallback > 0) {
                val fallbackColumns = 4
                val per = (fallback + fallbackColumns - 1) / fallbackColumns
                per.coerceIn(1, 50)
            } else {
                50
            }
        }
        store.rowCountState = mutableIntStateOf(resolvedRows)
        store.unlimitedModeState = mutableStateOf(prefs.getBoolean("unlimited_mode", true))
        store.notificationShadeState = mutableStateOf(prefs.getBoolean("notification_shade_enabled", false))
        store.tabTransitionState = mutableStateOf(prefs.getString("tab_transition_animation", "") ?: "")
        store.iconSnapState = mutableStateOf(prefs.getBoolean("icon_snap_enabled", true))
        val snapModeStored = prefs.getString("snap_mode", null)
        // A missing snap_mode, or a name that DisplayMode no longer has, gives ICON; runCatching
        // absorbs the IllegalArgumentException thrown by valueOf.
        store.snapModeState = mutableStateOf<DisplayMode>(if (snapModeStored == null) DisplayMode.ICON else runCatching { DisplayMode.valueOf(snapModeStored) }.getOrDefault(DisplayMode.ICON))
        store.bottomFlingState = mutableStateOf(prefs.getBoolean("bottom_fling_app_drawer_enabled", true))
        // Colours are stored as ARGB longs. The default 0xFF111111 has a full alpha byte, and
        // shade_accent_color_argb defaults to 0, which is fully transparent.
        store.libraryBackdrop = androidx.compose.runtime.mutableLongStateOf(prefs.getLong("shade_background_color_argb", 0xFF111111L))
        store.backdropBlurRadius = androidx.compose.runtime.mutableIntStateOf(prefs.getInt("shade_corner_radius_dp", 20))
        // shade_background_alpha is read as a float with 1 as the default and is used as is,
        // without clamping.
        store.backdropOpacity = androidx.compose.runtime.mutableFloatStateOf(prefs.getFloat("shade_background_alpha", 1f))
        store.backdropSaturation = androidx.compose.runtime.mutableLongStateOf(prefs.getLong("shade_accent_color_argb", 0L))
        return store
    }

    /**
     * Loads settings into a StateFlow, then copies any credentials found in those settings into
     * credentialsStore when the store lacks them. The prefs and the Json instance are assigned
     * before loadSettings is called.
     */
    fun loadEsdeSettings(context: android.content.Context, credentialsStore: app.library3.CredentialsStore): EsdeSettingsStore {
        val settingsLoader = EsdeSettingsStore()
    val prefs = context.getSharedPreferences("esde_prefs", android.content.Context.MODE_PRIVATE)

        settingsLoader.preferences = prefs
        settingsLoader.json = Json { ignoreUnknownKeys = true }
        // The result of loadSettings becomes the flow's first value, and scope is the read-only
        // view of that same flow.
        val dispatcher = MutableStateFlow<Any?>(settingsLoader.loadSettings())
        settingsLoader.dispatcher = dispatcher
        settingsLoader.scope = dispatcher.asStateFlow()
        settingsLoader.logger = credentialsStore
        // Moves credentials kept in the old settings into the credentials store.
        val legacyState = dispatcher.value as app.prefs.PrefsState
        val credentialsState = credentialsStore.credentialsFlow.value as app.library3.CredentialsSnapshot
        // User credentials are copied only when the store has none and at least one legacy field
        // is non-empty, so a stored id with an empty password is still carried over.
        if (!credentialsState.hasCredentials()) {
            val legacyUserId = legacyState.screenScraperUserId
            val legacyUserPassword = legacyState.screenScraperUserPassword
            if (legacyUserId.isNotEmpty() || legacyUserPassword.isNotEmpty()) {
        credentialsStore.saveUserCredentials(legacyState.screenScraperUserId, legacyUserPassword)
            }
        }
        // The API key is checked separately from the user credentials, against the snapshot read
        // before any save above. A non-blank key already in the store is never replaced.
        if (credentialsState.steamGridDbApiKey.isBlank() && legacyState.steamGridDbApiKey.isNotEmpty()) {
            credentialsStore.saveSgdbKey(legacyState.steamGridDbApiKey)
        }
        return settingsLoader
    }

    /**
     * Restores up to ten page layouts and returns a repository whose pages flow starts with what
     * was restored. Pages with no stored string, or with text that decodes to neither format, are
     * skipped.
     */
    fun loadCanvasLayout(context: android.content.Context): app.layout2.LayoutRepository {
        val repository = app.layout2.LayoutRepository()
    val prefs = context.getSharedPreferences("canvas_layout_prefs", android.content.Context.MODE_PRIVATE)

        repository.prefs = prefs
        repository.json = Json { ignoreUnknownKeys = true }
        val restoredPages: MutableMap<Int, CanvasLayout> = LinkedHashMap()
        for (page in 0 until 10) {
            val storageKey = app.layout2.LayoutRepository.layoutKey(page)
            // A missing key skips the page, so restoredPages may have gaps in its page indexes.
            val serialized = repository.prefs.getString(storageKey, null) ?: continue

            // Detects the stored format from its top-level keys, falling back to the "version" field.
            val element = runCatching { repository.json.parseToJsonElement(serialized) }.getOrNull()
            val jsonObject = element as? JsonObject
            // A key from layoutKeys wins over everything else, so {"version": 1} plus such a key
            // is read as V2. With neither kind of key, a version of 1 gives V1, while 3 or no
            // version gives V2. Text that does not parse, or is not a JSON object, is Unknown and
            // goes to the current-format decoder.
            val version = when {
                jsonObject == null -> LayoutVersion.Unknown
                LayoutKeys.layoutKeys.any { jsonObject.containsKey(it) } -> LayoutVersion.V2
                LayoutKeys.orientationKeys.any { jsonObject.containsKey(it) } -> LayoutVersion.V1
                else -> {
                    val storedVersion = jsonObject["version"]?.let { it.jsonPrimitive.intOrNull }
                    if (storedVersion == null || storedVersion >= 2) LayoutVersion.V2 else LayoutVersion.V1
                }
            }

            val converted = if (version == LayoutVersion.V1) {
                val legacy = runCatching { repository.json.decodeFromString(LegacyCanvasLayoutV1.serializer(), serialized) }.getOrNull()
                // A V1 layout with an empty item list is not converted and takes the
                // current-format path instead.
                if (legacy != null && legacy.items.isNotEmpty()) convertLegacyLayout(legacy) else null
            } else {
                null
            }

            val layout: CanvasLayout
            val needsSave: Boolean
            if (converted != null) {
                layout = converted
                needsSave = true
            } else {
                // A V1 layout that could not be converted is read as the current format.
                val existing = runCatching { repository.json.decodeFromString(CanvasLayout.serializer(), serialized) }.getOrNull() ?: continue
                // A layout whose slot maps already match its items is kept unchanged and not
                // rewritten; otherwise ensureSlotMaps rebuilds it and it is saved.
                if (AppHelpers.keysMatchItems(existing)) {
                    layout = existing
                    needsSave = false
                } else {
                    layout = repository.ensureSlotMaps(existing)
                    needsSave = true
                }
            }
            restoredPages[page] = layout
    // Each converted or repaired page is passed to savePage during the loop, before
    // repository.pages is assigned below.
    if (needsSave) {
        repository.savePage(page, layout)
    }
        }
        // The LinkedHashMap keeps pages in ascending index order, because they were inserted in
        // loop order.
        repository.pages = MutableStateFlow(restoredPages)
        repository.pagesFlow = repository.pages.asStateFlow()
        return repository
    }

    // Keeps the legacy positions for the active orientation and lays the items out afresh for the other one.
    private fun convertLegacyLayout(legacy: LegacyCanvasLayoutV1): CanvasLayout {
        // Fields are read once; legacy.columns and legacy.rows are passed unchanged to the new
        // layout.
        val orientation = legacy.orientation
        val legacyItems = legacy.items
        // The when covers App, Folder, Rom, Widget and RssLauncher, and a RomItem is created with
        // null as its third argument.
        val items: List<CanvasItem> = legacyItems.map { item ->
            when (item) {
                is App -> AppItem(item.id, item.packageName)
                is Folder -> FolderItem(item.id, item.folderId)
                is Rom -> RomItem(item.id, item.romKey, null)
                is Widget -> WidgetItem(item.id, item.appWidgetId)
                is RssLauncher -> RssLauncherItem(item.id)
            }
        }

        // Old grid positions are kept, with a negative col or row raised to 0 and spans below 1
        // raised to 1. For example, col -2, row 3, colSpan 0, rowSpan 2 becomes (0, 3, 1, 2). A
        // repeated id keeps the last item's values.
        val legacySpans = LinkedHashMap<String, EntryMatcher>()
        for (item in legacyItems) {
            legacySpans[item.id] = EntryMatcher(
                item.col.coerceAtLeast(0),
                item.row.coerceAtLeast(0),
                item.colSpan.coerceAtLeast(1),
                item.rowSpan.coerceAtLeast(1),
            )
        }

        // A HORIZONTAL layout is re-placed along legacy.columns lines flowing DOWN, and a VERTICAL
        // one along legacy.rows lines flowing RIGHT.
        val (lineCount, direction) = when (orientation) {
            Orientation.HORIZONTAL -> legacy.columns to FlowDirection.DOWN
            Orientation.VERTICAL -> legacy.rows to FlowDirection.RIGHT
        }

        val computedSpans = LinkedHashMap<String, EntryMatcher>()
        for (item in legacyItems) {
            // first cannot fail here, because items was mapped one-to-one from legacyItems; with
            // duplicate ids it returns the earliest match.
            val canvasItem = items.first { it.id == item.id }
            val (width, height) = itemSpan(canvasItem)
            // Items are placed one at a time in legacy order, each into the next free slot given
            // the spans already placed, so earlier items claim slots first. The span size comes
            // from itemSpan of the converted item, not from the legacy colSpan and rowSpan.
            computedSpans[item.id] = AppHelpers.findNextFreeSlot(computedSpans.values, lineCount, direction, width, height, emptyList())
        }

        // For HORIZONTAL, the computed spans become the vertical arrangement and the legacy ones
        // the horizontal; VERTICAL swaps them.
        val (verticalArrangement, horizontalArrangement) = when (orientation) {
            Orientation.HORIZONTAL -> computedSpans to legacySpans
            Orientation.VERTICAL -> legacySpans to computedSpans
        }
        // The orientation and the locked flag come straight from the legacy layout.
        return CanvasLayout(
            orientation,
            legacy.columns,
            legacy.rows,
            items,
            verticalArrangement,
            horizontalArrangement,
            legacy.locked,
        )
    }

    /**
     * Builds the dock store; every setting has a MutableStateFlow for writes and an asStateFlow
     * view for readers.
     */
    fun loadDock(context: android.content.Context): AppearanceStores {
        val store = AppearanceStores()
    val prefs = context.getSharedPreferences("dock_prefs", android.content.Context.MODE_PRIVATE)

        store.prefs = prefs

        // A count of 0, which includes an absent key, gives an empty dock.
        val count = prefs.getInt("dock_slot_count", 0)
        val initialApps = if (count == 0) {
            emptyList()
        } else {
            val range = 0 until count
            val destination = ArrayList<String>(range.count())
            for (index in range) {
                // A missing slot becomes an empty string rather than being dropped, so the list
                // keeps one entry per slot index. For example, count 3 with only dock_app_0 and
                // dock_app_2 stored gives [first, "", third].
                val packageName = prefs.getString("dock_app_$index", null) ?: ""
                destination.add(packageName)
            }
            destination
        }
        store.dockAppsState = MutableStateFlow(initialApps)
        store.dockAppsFlow = store.dockAppsState.asStateFlow()

        // The colour is stored as an ARGB int, and the theme's default dock colour is used when
        // none is stored.
        store.dockColorState = MutableStateFlow(Color(prefs.getInt("dock_color", ThemeColors.defaultDockColor.toArgb())))
        store.dockColorFlow = store.dockColorState.asStateFlow()

        // The size is stored as the enum ordinal, so reordering DockSize changes what saved values
        // mean. An index outside the entries falls back to COMPACT.
        val sizeIndex = prefs.getInt("dock_size", DockSize.COMPACT.ordinal)
        store.dockSizeState = MutableStateFlow(DockSize.entries.getOrNull(sizeIndex) ?: DockSize.COMPACT)
        store.dockSizeFlow = store.dockSizeState.asStateFlow()

        store.dockVisibleState = FocusRequesterFactory.booleanPrefState(prefs, "dock_visible", true)
        store.dockVisibleFlow = store.dockVisibleState.asStateFlow()

        // Page indexes are comma-separated, and pieces that are not integers are dropped, so
        // "0,2,x" gives {0, 2}. Null or empty gives no pages.
        val visiblePagesString = prefs.getString("dock_visible_pages", null)
        val initialVisiblePages = if (visiblePagesString.isNullOrEmpty()) emptySet<Int>()
        else visiblePagesString.split(",").mapNotNull { it.toIntOrNull() }.toSet()
        store.dockVisiblePagesState = MutableStateFlow(initialVisiblePages)
        store.dockVisiblePagesFlow = store.dockVisiblePagesState.asStateFlow()

        // max_dock_apps defaults to 5 and is not compared with the slot count read above.
        store.maxDockAppsState = MutableStateFlow(prefs.getInt("max_dock_apps", 5))
        store.maxDockAppsFlow = store.maxDockAppsState.asStateFlow()
        return store
    }

    /**
     * Each setting becomes a Compose mutable state seeded from floaty_mode_prefs, with false as
     * the default for every flag.
     */
    fun loadFloatyMode(context: Context): FilterItem {
        val store = FilterItem()
        val prefs = context.getSharedPreferences("floaty_mode_prefs", Context.MODE_PRIVATE)
        store.prefs = prefs
        store.floatyUnlockedState = androidx.compose.runtime.mutableStateOf(prefs.getBoolean("floaty_mode_unlocked", false))
        store.floatyActiveState = androidx.compose.runtime.mutableStateOf(prefs.getBoolean("floaty_mode_active", false))
        val enabledTabsString = prefs.getString("floaty_mode_enabled_tabs", null)
        // A blank or missing tab list gives an empty set; otherwise comma-separated integers are
        // kept and anything else is dropped.
        store.enabledTabsState = androidx.compose.runtime.mutableStateOf(if (enabledTabsString.isNullOrBlank()) emptySet<Int>() else enabledTabsString.split(",").mapNotNull { it.toIntOrNull() }.toSet())
        store.konfettiState = androidx.compose.runtime.mutableStateOf(prefs.getBoolean("section_tap_konfetti_enabled", false))
        store.poweredOffEffectState = androidx.compose.runtime.mutableStateOf(prefs.getBoolean("powered_off_floaty_effect_enabled", false))
        store.appsModalEffectState = androidx.compose.runtime.mutableStateOf(prefs.getBoolean("apps_modal_floaty_effect_enabled", false))
        // The count is clamped to 0..100, so a stored 250 loads as 100 and -5 loads as 0.
        store.appDrawerAppCountState = androidx.compose.runtime.mutableStateOf(prefs.getInt("app_drawer_floaty_app_count", 0).coerceIn(0, 100))
        store.bubblePopState = androidx.compose.runtime.mutableStateOf(prefs.getBoolean("app_drawer_bubble_pop_enabled", false))
        return store
    }

    fun loadPageTypes(context: android.content.Context): PageTypeStore {
        val store = PageTypeStore()
    val prefs = context.getSharedPreferences("page_type_prefs", android.content.Context.MODE_PRIVATE)

        store.prefs = prefs
        // page_count fixes the list length, so 0 or a missing key gives an empty list.
        val count = prefs.getInt("page_count", 0)
        // Every index below page_count yields a tab, so a missing or unrecognised page_type_N
        // becomes APPS_TAB instead of shortening the list.
        val loadedPageTypes = (0 until count).map { index ->
            val typeString = prefs.getString("page_type_$index", null)
            if (typeString != null) {
                try {
                    HomeTab.valueOf(typeString)
                } catch (e: IllegalArgumentException) {
                    HomeTab.APPS_TAB
                }
            } else {
                HomeTab.APPS_TAB
            }
        }
        store.pagesState = MutableStateFlow(loadedPageTypes)
        store.pagesFlow = store.pagesState.asStateFlow()
        return store
    }

    /**
     * Every setting here pairs a MutableStateFlow with its read-only view, and the boolean ones
     * come from booleanPrefState with the default shown in each call.
     */
    fun loadPowerSettings(context: android.content.Context): ButtonStores {
        val store = ButtonStores()
    val prefs = context.getSharedPreferences("power_settings_prefs", android.content.Context.MODE_PRIVATE)

        store.prefs = prefs

        store.powerButtonVisibleState = FocusRequesterFactory.booleanPrefState(prefs, "power_button_visible", false)
        store.powerButtonVisibleFlow = store.powerButtonVisibleState.asStateFlow()

        store.quickDeleteVisibleState = FocusRequesterFactory.booleanPrefState(prefs, "beltelio_visible", false)
        store.quickDeleteVisibleFlow = store.quickDeleteVisibleState.asStateFlow()

        store.headerVisibleState = FocusRequesterFactory.booleanPrefState(prefs, "header_visible", true)
        store.headerVisibleFlow = store.headerVisibleState.asStateFlow()

        // The default covers a missing key, the elvis handles a null return, and an unknown stored
        // name falls back to DOUBLE_TAP in the catch.
        val wakeMethodStored = prefs.getString("wake_method", WakeMethod.DOUBLE_TAP.name) ?: WakeMethod.DOUBLE_TAP.name
        val wakeMethod = try { WakeMethod.valueOf(wakeMethodStored) } catch (e: IllegalArgumentException) { WakeMethod.DOUBLE_TAP }
        store.wakeMethodState = MutableStateFlow(wakeMethod)
        store.wakeMethodFlow = store.wakeMethodState.asStateFlow()

        store.backButtonShortcutEnabledState = FocusRequesterFactory.booleanPrefState(prefs, "back_button_shortcut_enabled", false)
        store.backButtonShortcutEnabledFlow = store.backButtonShortcutEnabledState.asStateFlow()

        // Follows the same pattern as the wake method: a missing, null or unknown name gives NONE.
        // The primary and secondary shortcuts are read from separate keys and do not affect each
        // other.
        val backShortcutStored = store.prefs.getString("back_button_shortcut", ShortcutAction.NONE.name) ?: ShortcutAction.NONE.name
        val backShortcut = try { ShortcutAction.valueOf(backShortcutStored) } catch (e: IllegalArgumentException) { ShortcutAction.NONE }
        store.backButtonShortcutState = MutableStateFlow(backShortcut)
        store.backButtonShortcutFlow = store.backButtonShortcutState.asStateFlow()

        // The package is nullable, and null is kept as is rather than replaced by a default.
        store.backButtonAppPackageState = MutableStateFlow(prefs.getString("back_button_shortcut_app_package", null))
        store.backButtonAppPackageFlow = store.backButtonAppPackageState.asStateFlow()

        val secondaryBackStored = store.prefs.getString("secondary_back_button_shortcut", ShortcutAction.NONE.name) ?: ShortcutAction.NONE.name
        val secondaryBackShortcut = try { ShortcutAction.valueOf(secondaryBackStored) } catch (e: IllegalArgumentException) { ShortcutAction.NONE }
        store.secondaryBackButtonShortcutState = MutableStateFlow(secondaryBackShortcut)
        store.secondaryBackButtonShortcutFlow = store.secondaryBackButtonShortcutState.asStateFlow()

        store.secondaryBackButtonAppPackageState = MutableStateFlow(prefs.getString("secondary_back_button_shortcut_app_package", null))
        store.secondaryBackButtonAppPackageFlow = store.secondaryBackButtonAppPackageState.asStateFlow()

        // Numeric settings are read without range checks; brightness defaults to 40 and swipe
        // sensitivity to 0.
        store.poweredOffBrightnessState = MutableStateFlow(prefs.getInt("powered_off_brightness", 40))
        store.poweredOffBrightnessFlow = store.poweredOffBrightnessState.asStateFlow()

        store.appDrawerFilterByPageState = FocusRequesterFactory.booleanPrefState(prefs, "app_drawer_filter_by_page", false)
        store.appDrawerFilterByPageFlow = store.appDrawerFilterByPageState.asStateFlow()

        store.pagerSwipeSensitivityState = MutableStateFlow(prefs.getInt("pager_swipe_sensitivity", 0))
        store.pagerSwipeSensitivityFlow = store.pagerSwipeSensitivityState.asStateFlow()

        return store
    }

    /**
     * Each call returns a new Json that ignores unknown keys; the lenient variant also accepts
     * relaxed syntax such as unquoted strings.
     */
    fun createDefaultJson(): Json = Json { ignoreUnknownKeys = true }
    fun createLenientJson(): Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * Builds a new Room database instance on each call and registers all of Migrations.migrations,
     * which Room uses to upgrade an existing file at an older schema version. Callers that need
     * one shared instance must keep the returned object.
     */
    fun getDatabase(context: android.content.Context): jr.brian.frontend.library.db.LibraryDatabase =
        androidx.room.Room.databaseBuilder(
            context,
            jr.brian.frontend.library.db.LibraryDatabase::class.java,
            "brirevan_library",
        ).addMigrations(*Migrations.migrations)
            .build()

    /**
     * ThrottledTask and LibraryThrottle are the same imported class, so each long and short pair
     * builds identical objects, with 1_200 and 500 respectively.
     */
    fun createLongDelay(): ThrottledTask = ThrottledTask(1_200L)
    fun createLongDelayConfig(): LibraryThrottle = LibraryThrottle(1_200L)
    /**
     * Returns a new SetupPreferences bound to the given context.
     */
    fun createFrontendStore(context: android.content.Context): SetupPreferences = SetupPreferences(context)
    fun createShortDelay(): ThrottledTask = ThrottledTask(500L)
    fun createShortDelayConfig(): LibraryThrottle = LibraryThrottle(500L)
    /**
     * Uses a 30 s connect timeout, 60 s read timeout and 120 s write timeout, with OkHttp retrying
     * on connection failure. Each call builds a separate client, and createNetworkConfigDefault
     * below uses the same settings.
     */
    fun createNetworkConfig(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    fun createNetworkConfigDefault(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    // Only the parameter's non-null check takes place.
    fun requireNonNullParam(systems: app.systems.SystemCatalog) {
    }
}
