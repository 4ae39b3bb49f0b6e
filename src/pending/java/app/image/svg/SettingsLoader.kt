/*
 * Builds the launcher's settings stores and fills each one with its saved values before anything
 * reads it. Every factory in the companion object creates one store object, attaches its
 * SharedPreferences file, Room database or DataStore, and parses the saved strings into typed
 * values. It then sets those values on the store's fields, either as Compose state or as a
 * MutableStateFlow kept alongside a read-only StateFlow view of the same flow. Parsing falls back
 * to defaults when it meets unknown enum names, malformed JSON or non-numeric fields. Some readers
 * also migrate legacy keys while loading: they write the new key and remove the old one, so
 * loading can change the preference files.
 */
package app.image.svg

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.room.Room
import app.data.schema.FeedInserter
import dbutil.RoomHelper
import app.core2.SettingsStore
import jr.brian.home.data.database.AppDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.launcher.ActionConsumer
import app.launcher.AppFilterController
import app.launcher.AppsSettings
import app.launcher.CollectorWrapper
import app.launcher.DatabaseMigrator
import app.launcher4.DockSize as DockItemStyle
import app.launcher.HiddenAppsPrefs
import app.launcher.IconPackLoader
import app.launcher.ImageLoader2
import app.launcher.NameStore
import app.launcher.PageCountManager
import app.launcher.PlaybackPrefs
import app.launcher.SettingsPrefs
import app.launcher.SettingsState
import launcher.dataStore
import app.locals.BackgroundMediaPicker
import app.prefs.WallpaperState
import app.locals.WallpaperType
import app.mapping.QueryRowMapper
import app.model.BackButtonShortcut
import app.model.GestureType
import app.model.GestureType as WakeMethod
import module.ProviderModule
import org.json.JSONArray
import org.json.JSONObject
import app.model2.AppPosition
import app.prefs.AnimationStyle
import app.launcher2.GameImageType
import app.prefs.LaunchTrigger
import app.prefs.LogoAlignment
import app.prefs.OverlayMediaType
import app.prefs.PlatformImagesFolderType
import app.prefs.PrefsState
import setup.RomSearchCardMediaType
import app.prefs.BackgroundScaleMode as ScaleMode
import app.prefs.ScreensaverBehavior
import app.prefs.SystemImageType
import app.prefs.MusicVideoBehavior as VideoBehavior
import app.prefs.VideoScaleMode
import app.prefs.WallpaperToggleTarget
import app.feed.ThemeColors

abstract class SettingsLoader : ProviderModule {
    // feature stores
    companion object {
        @JvmStatic
        fun createDatabase(context: Context): AppDatabase {
            // Room applies the migrations in a chain, one version step at a time, so an install at
            // version 1 runs all five steps to reach 6. A new schema version needs its own step
            // added here, otherwise Room cannot open a database file that is still at the older
            // version. The name argument is the database file name, so changing it opens a
            // different, empty file.
            return Room.databaseBuilder(context, AppDatabase::class.java, "brirevan_database")
                .addMigrations(
                    AppDatabase.Companion.MIGRATION_1_2,
                    AppDatabase.Companion.MIGRATION_2_3,
                    AppDatabase.Companion.MIGRATION_3_4,
                    AppDatabase.Companion.MIGRATION_4_5,
                    AppDatabase.Companion.MIGRATION_5_6
                )
                .build()
        }

        /**
         * Only wraps the context in an ActionConsumer. No preferences are read here.
         */
        @JvmStatic
        fun createLauncherStore(context: Context): ActionConsumer {
            return ActionConsumer(context)
        }

        @JvmStatic
        fun createAppPositionStore(context: Context): PlaybackPrefs {
            // Fills a fresh PlaybackPrefs field by field. The preferences and all four flag flows
            // must be assigned before the loop below writes into them, and the loop must finish
            // before initializePage is called.
            val appsPrefs = PlaybackPrefs()
            val prefs: SharedPreferences = context.getSharedPreferences("app_position_prefs", 0)
            appsPrefs.prefs = prefs
            // Keyed by page index. A page with no saved entries, or with no valid ones, gets no
            // key at all rather than an empty map.
            appsPrefs.positionsByPlayer = mutableStateMapOf()

            // Each of the four flags uses the same pattern: the private MutableStateFlow is the
            // writable side and asStateFlow() gives the read-only view of that same flow. Both
            // hold a map from page index to flag, so a write to the State field shows up through
            // the Flow field.
            val state = MutableStateFlow<Map<Int, Boolean>>(emptyMap())
            appsPrefs.freeModeState = state
            appsPrefs.freeModeFlow = state.asStateFlow()

            val state1 = MutableStateFlow<Map<Int, Boolean>>(emptyMap())
            appsPrefs.dragLockedState = state1
            appsPrefs.dragLockedFlow = state1.asStateFlow()

            val state2 = MutableStateFlow<Map<Int, Boolean>>(emptyMap())
            appsPrefs.scrollDisabledState = state2
            appsPrefs.scrollDisabledFlow = state2.asStateFlow()

            val state3 = MutableStateFlow<Map<Int, Boolean>>(emptyMap())
            appsPrefs.bottomFlingDisabledState = state3
            appsPrefs.bottomFlingDisabledFlow = state3.asStateFlow()

            // Only pages 0 to 9 are read. The keys are the base name plus the page index, e.g.
            // "free_mode_3" for page 3. Values saved for a page index of 10 or more are not
            // loaded.
            for (i in 0 until 10) {
                val freeKey = "free_mode_$i"
                val dragLockedKey = "drag_locked_$i"
                val scrollDisabledKey = "scroll_disabled_$i"
                val bottomFlingDisabledKey = "bottom_fling_disabled_$i"
                val positionsKey = "positions_$i"

                val freeMode = prefs.getBoolean(freeKey, false)
                // Drag locking defaults to true, unlike the other three flags, so a page with
                // nothing saved starts locked.
                val dragLocked = prefs.getBoolean(dragLockedKey, true)
                val scrollDisabled = prefs.getBoolean(scrollDisabledKey, false)
                val bottomFlingDisabled = prefs.getBoolean(bottomFlingDisabledKey, false)

                // Seed the per-page state maps from preferences
                appsPrefs.freeModeState.value = appsPrefs.freeModeState.value + (i to freeMode)
                // Each assignment builds a new map with one more key and replaces the flow's
                // value. After the ten iterations each of the four flows holds keys 0 to 9.
                appsPrefs.dragLockedState.value = appsPrefs.dragLockedState.value + (i to dragLocked)
                appsPrefs.scrollDisabledState.value = appsPrefs.scrollDisabledState.value + (i to scrollDisabled)
                appsPrefs.bottomFlingDisabledState.value =
                    appsPrefs.bottomFlingDisabledState.value + (i to bottomFlingDisabled)

                // Positions are stored as "package,x,y[,size]" entries joined by "||"
                val saved = prefs.getString(positionsKey, null)
                // Worked example: "com.a,10,20||com.b,5.5,7,96" gives com.a at (10, 20) with size
                // 64 and com.b at (5.5, 7) with size 96. If a package appears twice on one page,
                // the later entry overwrites the earlier one in the map.
                if (saved != null) {
                    val list = mutableStateMapOf<String, AppPosition>()
                    try {
                        val mapEntries = saved.split("||")
                        for (pos in mapEntries) {
                            val isBlank = pos.isBlank()
                            if (!isBlank) {
                                val infoArray = pos.split(",")
                                // packageName, x, y, size
                                if (infoArray.size >= 3) {
                                    // Fields are split on commas with no trimming. An entry with
                                    // fewer than three fields is skipped, and any fields after the
                                    // fourth are ignored.
                                    val pkg = infoArray[0]
                                    val x = infoArray[1].toFloatOrNull()
                                    val y = infoArray[2].toFloatOrNull()

                                    // 64 is used when the fourth field is missing or does not
                                    // parse as a float. For example, "com.a,1,2,big" gets size 64.
                                    var size = 64f // default
                                    // size is optional
                                    if (infoArray.size >= 4) {
                                        val parsedSize = infoArray[3].toFloatOrNull()
                                        if (parsedSize != null) size = parsedSize
                                    }

                                    // An entry whose x or y is not numeric, such as
                                    // "com.a,abc,20", is dropped. The other entries on the page
                                    // are still kept.
                                    if (x != null && y != null) {
                                        list[pkg] = AppPosition(pkg, x, y, size)
                                    }
                                }
                            }
                        }
                        // Only pages that yielded at least one position are stored, so readers
                        // must treat a missing page key as having no positions.
                        if (list.isNotEmpty()) {
                            appsPrefs.positionsByPlayer[i] = list
                        }
                    } catch (e: Exception) {
                        // If anything throws, the page is left out, because the parsed map is only
                        // stored after the whole string has been processed. The remaining pages
                        // still load.
                        e.printStackTrace()
                    }
                }
            }

            for (i1 in 0 until 3) {
                // Runs for pages 0 to 2 with true, and only after all ten pages have been seeded
                // from preferences.
                appsPrefs.initializePage(i1, true)
            }

            return appsPrefs
        }

        @JvmStatic
        fun createAppVisibilityStore(context: Context): HiddenAppsPrefs {
            // Same construction pattern as the position store: the preferences are attached first,
            // then each state is seeded from its key.
            val appsPrefs = HiddenAppsPrefs()
            val prefs: SharedPreferences = context.getSharedPreferences("app_visibility_prefs", 0)
            appsPrefs.prefs = prefs

            // Initialize mutable state with saved values
            val state = MutableStateFlow<Map<Int, Set<String>>>(emptyMap())
            // This flow holds a map from page index to hidden package names. It starts empty and
            // is filled once, after the loop below.
            appsPrefs.hiddenAppsState = state
            appsPrefs.hiddenAppsFlow = state.asStateFlow()

            // The key strings, not the field names, decide what is persisted. For example,
            // autoHideState is seeded from "new_apps_visible_by_default", defaulting to true.
            // Renaming a key string here leaves earlier saved values unread.
            val state1 = MutableStateFlow(
                prefs.getBoolean(
                    "new_apps_visible_by_default", true
                )
            )
            appsPrefs.autoHideState = state1
            appsPrefs.autoHideFlow = state1.asStateFlow()

            // repeatState, scrollLockState, dragLockState and expandedState are Compose state, not
            // flows. They are seeded from the show_* keys listed in their calls.
            appsPrefs.repeatState = mutableStateOf(
                prefs.getBoolean(
                    "show_app_names", false
                )
            )
            appsPrefs.scrollLockState = mutableStateOf(
                prefs.getBoolean(
                    "show_home_screen_app_names", true
                )
            )
            // The font size is read as an Int with default 12. It is not clamped here.
            appsPrefs.appLabelFontSizeState = mutableStateOf(
                prefs.getInt(
                    "app_label_font_size", 12
                )
            )
            appsPrefs.dragLockState = mutableStateOf(
                prefs.getBoolean("show_folder_names", true)
            )
            appsPrefs.expandedState = mutableStateOf(
                prefs.getBoolean(
                    "show_settings_back_button", true
                )
            )

            // Hidden apps are stored per page as comma-separated package names
            val hiddenMap = LinkedHashMap<Int, Set<String>>()
            // Pages 0 to 9 only. Names are split on commas into a set, so "a,b,a" becomes {a, b}.
            // A page whose saved string is missing or empty gets no entry in the map.
            for (i in 0 until 10) {
                val savedApps = prefs.getString(
                    "hidden_apps_$i", ""
                ) ?: ""
                val safeApps: Set<String> = if (savedApps.isEmpty()) {
                    emptySet()
                } else {
                    savedApps.split(",").toSet()
                }
                if (safeApps.isNotEmpty()) {
                    hiddenMap[i] = safeApps
                }
            }
            // Assigned once with the complete map, so the flow changes from empty to the loaded
            // map in a single step. The LinkedHashMap keeps pages in ascending order.
            state.value = hiddenMap
            return appsPrefs
        }

        @JvmStatic
        fun createCustomNameStore(context: Context): NameStore {
            val customAppNameStore = NameStore()
            val prefs: SharedPreferences = context.getSharedPreferences("custom_app_names", 0)
            customAppNameStore.preferences = prefs

            // getNames() is called only after the preferences have been assigned on the line
            // above. Its result becomes the initial value of the names flow.
            val state = MutableStateFlow(customAppNameStore.getNames())
            customAppNameStore.namesState = state
            customAppNameStore.namesFlow = state.asStateFlow()

            return customAppNameStore
        }

        @JvmStatic
        fun createCustomIconStore(
            context: Context,
            databaseDao: FeedInserter
        ): ImageLoader2 {
            val customAppIconStore = ImageLoader2()
            customAppIconStore.context = context
            customAppIconStore.preferences = databaseDao
            // The lambda does not run here. loadIconCache() is deferred until iconCache.value is
            // first read, and by then the context, preferences and fallbackLoader fields set in
            // this method are already assigned.
            customAppIconStore.iconCache = lazy { customAppIconStore.loadIconCache() }

            // Observe the custom_icons table
            val database = databaseDao.database
            // Builds a stream from the Room database that is tied to the "custom_icons" table and
            // uses a QueryRowMapper for its rows. The constructor argument 3 is passed through as
            // given.
            val rawStream =
                RoomHelper.createFlow(
                    database,
                    arrayOf("custom_icons"),
                    QueryRowMapper(3)
                )
            // Wraps the table stream as the upstream of a DatabaseMigrator, which the icon store
            // then keeps as its fallbackLoader.
            val dsPrefs = DatabaseMigrator(0)
            dsPrefs.upstream = rawStream
            customAppIconStore.fallbackLoader = dsPrefs

            return customAppIconStore
        }

        @JvmStatic
        fun createDockStore(context: Context): AppFilterController {
            val dockPrefs = AppFilterController()
            val prefs: SharedPreferences = context.getSharedPreferences("dock_prefs", 0)
            dockPrefs.prefs = prefs

            // Slots are read from index 0 to count-1. A missing slot becomes "" so that later apps
            // keep their positions. Example: count 3 with dock_app_1 absent gives [a, "", c]. A
            // count of 0, or no count saved, gives an empty list.
            val count = prefs.getInt("dock_slot_count", 0)
            val initialApps: List<String> =
                if (count == 0) {
                    emptyList()
                } else {
                    val targetList = ArrayList<String>()
                    for (i in 0 until count) {
                        targetList.add(
                            prefs.getString("dock_app_$i", null) ?: ""
                        )
                    }
                    targetList
                }
            val list = MutableStateFlow(initialApps)
            dockPrefs.dockAppsState = list
            dockPrefs.dockApps = list.asStateFlow()

            // Load dock background color
            val storedColor = prefs.getInt(
                "dock_color", ThemeColors.ColorSecondaryGray.toArgb()
            )
            // The stored Int is an ARGB value. The default is the theme gray converted with
            // toArgb(), so Color(storedColor) gives that gray back.
            val color = MutableStateFlow(Color(storedColor))
            dockPrefs.dockColorState = color
            dockPrefs.dockColor = color.asStateFlow()

            // Dock size is stored as the enum ordinal
            val sizeOrdinal = prefs.getInt(
                "dock_size", DockItemStyle.COMPACT.ordinal
            )
            // getOrNull guards against ordinals out of range. If the enum has three entries, a
            // stored 9 falls back to COMPACT. Because ordinals are stored, reordering
            // DockItemStyle's entries changes what saved values mean.
            val initialDockSize =
                DockItemStyle.values().getOrNull(
                    sizeOrdinal
                ) ?: DockItemStyle.COMPACT

            val size = MutableStateFlow(initialDockSize)
            dockPrefs.dockSizeState = size
            dockPrefs.dockSize = size.asStateFlow()

            // The dock is visible by default when nothing is saved.
            val visibility = MutableStateFlow(prefs.getBoolean("dock_visible", true))
            dockPrefs.dockVisibleState = visibility
            dockPrefs.dockVisible = visibility.asStateFlow()

            val pagesSaved = prefs.getString("dock_visible_pages", null)
            // Non-numeric parts are skipped and duplicates collapse. For example, "0,2,x,2" gives
            // {0, 2}. A missing or empty string gives the empty set.
            val visiblePages: Set<Int> =
                if (!pagesSaved.isNullOrEmpty()) {
                    val pagesList = ArrayList<Int>()
                    val parts = pagesSaved.split(",")
                    for (part in parts) {
                        val page = part.toIntOrNull()
                        if (page != null) pagesList.add(page)
                    }
                    pagesList.toSet()
                } else {
                    emptySet()
                }
            val pages = MutableStateFlow(visiblePages)
            dockPrefs.visiblePagesState = pages
            dockPrefs.visiblePages = pages.asStateFlow()

            // Max Dock Apps Preference initialization
            val storedMaxDockApps = prefs.getInt("max_dock_apps", 5)
            // Read as stored with default 5. No bounds are applied here.
            val dockCount = MutableStateFlow(storedMaxDockApps)
            dockPrefs.maxDockAppsState = dockCount
            dockPrefs.maxDockApps = dockCount.asStateFlow()

            return dockPrefs
        }

        @JvmStatic
        fun createEsdeSettings(context: Context): SettingsStore {
            // Reads every value into a local, then passes them all positionally to PrefsState. The
            // argument order must match the constructor's parameter order exactly. Many neighbours
            // share a type (Boolean, Int, String?), so the compiler will not catch two of them
            // being swapped.
            val esdeSettingsStore = SettingsStore()
            val prefs: SharedPreferences = context.getSharedPreferences("esde_prefs", 0)
            esdeSettingsStore.prefs = prefs

            // parseEnum matches the exact, case-sensitive entry name. A stored "fade" would not
            // match Fade and would fall back to the default.
            val animationStyle =
                parseEnum(
                    prefs.getString("animation_style", "Fade"),
                    AnimationStyle.Fade
                )
            val systemImageType =
                parseEnum(
                    prefs.getString("system_image_type", "Fanart"),
                    SystemImageType.Fanart
                )
            val gameImageType =
                parseEnum(
                    prefs.getString("game_image_type", "Screenshots"),
                    GameImageType.Screenshots
                )
            val logoAlignment =
                parseEnum(
                    prefs.getString("logo_alignment", "Center"),
                    LogoAlignment.Center
                )

            // Older "Blackout" and "DimOverlay" values map to PowerOff
            val screensaverValue = prefs.getString("screensaver_behavior", "ShowContent") ?: "ShowContent"
            // Names other than the two legacy ones go to valueOf. A name that matches no entry,
            // such as "Unknown", throws IllegalArgumentException and ends up as ShowContent.
            val screensaverBehavior =
                try {
                    if (screensaverValue != "Blackout" && screensaverValue != "DimOverlay") {
                        ScreensaverBehavior.valueOf(screensaverValue)
                    } else {
                        ScreensaverBehavior.PowerOff
                    }
                } catch (e: IllegalArgumentException) {
                    ScreensaverBehavior.ShowContent
                }

            val musicVideoKey = prefs.getString("music_video_behavior", "duck") ?: "duck"
            // This is matched against each entry's key property, not its enum name. A stored value
            // that matches no entry's key gives Continue.
            val musicVideoBehavior =
                VideoBehavior.entries.firstOrNull { it.key == musicVideoKey } ?: VideoBehavior.Continue

            val overlayMediaName = prefs.getString("overlay_media_type", "Marquees") ?: "Marquees"
            // Matched by name with firstOrNull instead of valueOf. The result is the same as
            // parseEnum: an unknown name gives the default, Marquees.
            val overlayMediaType =
                OverlayMediaType.entries.firstOrNull { it.name == overlayMediaName } ?: OverlayMediaType.Marquees

            val wallpaperToggleName =
                prefs.getString("wallpaper_toggle_target", "SystemWallpaper") ?: "SystemWallpaper"
            val wallpaperToggleTarget =
                WallpaperToggleTarget.entries.firstOrNull { it.name == wallpaperToggleName }
                    ?: WallpaperToggleTarget.SystemWallpaper

            // The two background scale modes come from separate keys but share the ScaleMode enum.
            // Each falls back to Crop on its own.
            val videoScaleMode =
                parseEnum(
                    prefs.getString("video_scale_mode", "FillScreen"),
                    VideoScaleMode.FillScreen
                )
            val backgroundImageScaleMode =
                parseEnum(
                    prefs.getString("system_background_scale_mode", "Crop"),
                    ScaleMode.Crop
                )
            val gameBackgroundScaleMode =
                parseEnum(
                    prefs.getString("game_background_scale_mode", "Crop"),
                    ScaleMode.Crop
                )

            // Load Marquee Settings
            val marqueeGestureAction =
                parseEnum(
                    prefs.getString("marquee_press_shortcut", "NONE"),
                    GestureType.NONE
                )
            // The page lists are comma-separated integers parsed by pageSet. A missing key gives
            // the empty set.
            val marqueeVisiblePages = pageSet(prefs.getString("marquee_visible_pages", null))
            val descriptionOverlayPages = pageSet(prefs.getString("description_overlay_pages", null))

            // System and game blur levels fall back to the shared blur level
            val blurLevel = prefs.getInt("blur_level", 0)
            // contains() separates "never saved" from a saved 0. Example: blur_level is 5 and
            // system_blur_level is absent, so the system level is 5. If system_blur_level was
            // saved as 0, the system level is 0.
            val systemBlurLevel =
                if (prefs.contains("system_blur_level")) prefs.getInt("system_blur_level", 0) else blurLevel
            val gameBlurLevel =
                if (prefs.contains("game_blur_level")) prefs.getInt("game_blur_level", 0) else blurLevel

            // Load ROMs paths
            val romsPaths = readRomsPaths(prefs)

            // Load systemAppMap
            val systemAppMap = readStringMap(prefs, "system_app_map")

            // Load systemLaunchTriggerMap
            val systemLaunchTriggerMap = readLaunchTriggerMap(prefs)

            // Load exclusions
            val systemTopScreen = readStringSet(prefs, "system_top_screen")
            // The dismissed-games set comes from the "hidden_games" key, which is read as a JSON
            // array of strings by readStringSet.
            val dismissedGames = readStringSet(prefs, "hidden_games")

            // Load Effect Filtering Settings
            val effectsExcludedPages = readEffectsExcludedPages(prefs)

            // readEffectsExcludedPages, readRomsPaths and readLaunchTriggerMap, called above, may
            // rewrite legacy keys in prefs before these plain reads run.
            val animationDuration = prefs.getInt("animation_duration", 300)
            // Stored as a whole percentage and converted to a fraction. For example, 90 becomes
            // 0.9f and 150 becomes 1.5f. No range is applied.
            val animationSpeed = prefs.getInt("animation_scale", 90) / 100f
            // Capped at 70 from above only: a saved 85 becomes 70, while negative values pass
            // through unchanged.
            val dimmingLevel = prefs.getInt("dimming_level", 20).coerceAtMost(70)
            val backgroundColor = prefs.getInt("background_color", Color.Black.toArgb())
            val videoEnabled = prefs.getBoolean("video_enabled", false)
            val inactivityDelay = prefs.getInt("video_delay", 3)
            val videoAudioEnabled = prefs.getBoolean("video_audio_enabled", false)
            // The locals here hold values from differently named keys. bilinearFiltering comes
            // from "video_overlay_enabled", presetOffset from "show_system_logo" and inverseM from
            // "logo_offset_x". Only their position in the PrefsState call links them to fields.
            val bilinearFiltering = prefs.getBoolean("video_overlay_enabled", true)
            val lastSelectedSystem = prefs.getString("last_selected_system", null)
            val presetOffset = prefs.getBoolean("show_system_logo", true)
            // getFloat throws ClassCastException if the key holds a non-float value, so these keys
            // must be written with putFloat.
            val inverseM = prefs.getFloat("logo_offset_x", 0f)
            val logoOffsetY = prefs.getFloat("logo_offset_y", 0f)
            val randomSystemImage = prefs.getBoolean("random_system_image", false)
            val powerEventsEnabled = prefs.getBoolean("power_events_enabled", true)
            val persistOnGameLaunch = prefs.getBoolean("persist_on_game_launch", false)
            val persistBackgroundBrightness = prefs.getInt("persist_background_brightness", 80)
            val persistLogoBrightness = prefs.getInt("persist_logo_brightness", 100)
            val customSystemLogosPath = prefs.getString("custom_system_logos_path", null)
            val customSystemImagesPath = prefs.getString("custom_system_images_path", null)
            val singleSystemImagePath = prefs.getString("single_system_image_path", null)
            val singleSystemLogoPath = prefs.getString("single_system_logo_path", null)
            val singleGameImagePath = prefs.getString("single_game_image_path", null)
            val singleGameLogoPath = prefs.getString("single_game_logo_path", null)
            val marqueeWidth = prefs.getInt("marquee_width", 300)
            val marqueeHeight = prefs.getInt("marquee_height", 150)
            // Clamped at both ends. For example, -3 becomes 0 and 250 becomes 100.
            val floatyAppCount = prefs.getInt("screensaver_floaty_app_count", 7).coerceIn(0, 100)

            // Load Music Settings
            val musicEnabled = prefs.getBoolean("music_enabled", false)
            // musicPath is null when nothing is saved. The music flags below default to enabled,
            // except musicEnabled itself and musicIgnoreAudioFocus.
            val musicPath = prefs.getString("music_path", null)
            val musicSystemEnabled = prefs.getBoolean("music_system_enabled", true)
            val musicGameEnabled = prefs.getBoolean("music_game_enabled", true)
            val musicScreensaverEnabled = prefs.getBoolean("music_screensaver_enabled", true)
            // The volume is read with default 100 and is not clamped here.
            val musicVolume = prefs.getInt("music_volume", 100)
            val musicUseSystemSpecific = prefs.getBoolean("music_use_system_specific", true)
            val musicLoopEnabled = prefs.getBoolean("music_loop_enabled", true)
            val musicIgnoreAudioFocus = prefs.getBoolean("music_ignore_audio_focus", false)

            val appDrawerOpacity = prefs.getInt("app_drawer_opacity", 100)
            val marqueeGestureAppPackage = prefs.getString("marquee_press_shortcut_app_package", null)
            val showMarqueeSystem = prefs.getBoolean("show_marquee_for_system", true)
            val showMarqueeGame = prefs.getBoolean("show_marquee_for_game", true)
            // The game and system background dimming use the same 70 upper cap as dimmingLevel.
            val gameBackgroundDimming = prefs.getInt("game_background_dimming", 20).coerceAtMost(70)
            val systemBackgroundDimming = prefs.getInt("system_background_dimming", 20).coerceAtMost(70)
            val customMediaPath = prefs.getString("custom_media_path", null)
            val hideUiForGameBrowsing = prefs.getBoolean("hide_ui_for_game_browsing", false)
            val marqueePositionLocked = prefs.getBoolean("marquee_position_locked", false)
            // Both float fractions default to 0.5f, and the float-type rule noted for the logo
            // offsets applies to them too.
            val androidGamesBackgroundScale = prefs.getFloat("android_games_background_scale", 0.5f)
            val marqueeMinWidthPercent = prefs.getFloat("marquee_min_width_percent", 0.5f)
            val logoOnlyMode = prefs.getBoolean("logo_only_mode", false)
            val selectButtonWallpaperToggle = prefs.getBoolean("select_button_wallpaper_toggle", false)
            val systemBgVideoMuted = prefs.getBoolean("system_bg_video_muted", true)
            val systemBgVideoLooping = prefs.getBoolean("system_bg_video_looping", true)
            // Each map is read from a JSON object string. An error anywhere in the object leaves
            // that whole map empty.
            val gameEmulatorMap = readJsonStringMap(prefs, "game_emulator_map")
            val gameCommandMap = readJsonStringMap(prefs, "game_command_map")
            val gameCoreMap = readJsonStringMap(prefs, "game_core_map")

            // Load ROM search settings
            val priteNexUseWallpaper = prefs.getBoolean("rom_search_use_wallpaper", true)
            // runCatching around valueOf turns an unknown name into null. That null, or a missing
            // key, falls through to PhysicalMedia.
            val priteNexCardMediaType =
                prefs.getString("rom_search_card_media_type", null)?.let {
                    runCatching { RomSearchCardMediaType.valueOf(it) }.getOrNull()
                } ?: RomSearchCardMediaType.PhysicalMedia
            // The game-to-media map uses the same JSON object format as the emulator, command and
            // core maps above.
            val priteNexGameMediaMap = readJsonStringMap(prefs, "rom_search_game_media_map")
            val priteNexHideNoMetadata = prefs.getBoolean("rom_search_hide_no_metadata", false)
            val priteNexHideNoImage = prefs.getBoolean("rom_search_hide_no_image", false)
            val priteNexDiscSpin = prefs.getBoolean("rom_search_disc_spin", false)
            val priteNexBlackBackground = prefs.getBoolean("rom_search_black_background", true)
            val discSpinDisabledGames = readStringSet(prefs, "rom_search_disc_spin_disabled_games")
            val logoVisibilityAnimation = prefs.getBoolean("logo_visibility_animation", false)
            val logoChangeAnimation = prefs.getBoolean("logo_change_animation", false)
            val priteNexShowAllAndroidApps = prefs.getBoolean("rom_search_show_all_android_apps", false)
            val priteNexPlatformAutoFilter = prefs.getBoolean("rom_search_platform_auto_filter", false)
            val priteNexFocusAnimationDelay = prefs.getInt("rom_search_focus_animation_delay_ms", 150)
            val priteNexPlatformImagesEnabled = prefs.getBoolean("rom_search_platform_images_enabled", false)
            val priteNexPlatformImagesFolderUri =
                prefs.getString("rom_search_platform_images_folder_uri", null)
            // Uses the same runCatching fallback as the card media type, with Default as the
            // result for a missing or unknown name.
            val priteNexPlatformImagesFolderType =
                prefs.getString("rom_search_platform_images_folder_type", null)?.let {
                    runCatching { PlatformImagesFolderType.valueOf(it) }.getOrNull()
                } ?: PlatformImagesFolderType.Default
            val priteNexDetailImageHeight = prefs.getInt("rom_search_detail_image_height_dp", 240)
            val priteNexHintsKbVisible = prefs.getBoolean("rom_search_hints_kb_visible", true)

            // Create combined PrefsState
            val prefsState = PrefsState(
                animationStyle,
                animationDuration,
                animationSpeed,
                blurLevel,
                systemBlurLevel,
                gameBlurLevel,
                dimmingLevel,
                backgroundColor,
                videoEnabled,
                inactivityDelay,
                videoAudioEnabled,
                videoScaleMode,
                bilinearFiltering,
                backgroundImageScaleMode,
                gameBackgroundScaleMode,
                lastSelectedSystem,
                systemImageType,
                gameImageType,
                presetOffset,
                logoAlignment,
                inverseM,
                logoOffsetY,
                randomSystemImage,
                powerEventsEnabled,
                persistOnGameLaunch,
                persistBackgroundBrightness,
                persistLogoBrightness,
                customSystemLogosPath,
                customSystemImagesPath,
                singleSystemImagePath,
                singleSystemLogoPath,
                singleGameImagePath,
                singleGameLogoPath,
                marqueeWidth,
                marqueeHeight,
                marqueeGestureAction,
                marqueeGestureAppPackage,
                marqueeVisiblePages,
                descriptionOverlayPages,
                showMarqueeSystem,
                showMarqueeGame,
                screensaverBehavior,
                floatyAppCount,
                musicEnabled,
                musicPath,
                musicSystemEnabled,
                musicGameEnabled,
                musicScreensaverEnabled,
                musicVideoBehavior,
                musicVolume,
                musicUseSystemSpecific,
                musicLoopEnabled,
                musicIgnoreAudioFocus,
                appDrawerOpacity,
                gameBackgroundDimming,
                systemBackgroundDimming,
                customMediaPath,
                effectsExcludedPages,
                hideUiForGameBrowsing,
                marqueePositionLocked,
                androidGamesBackgroundScale,
                marqueeMinWidthPercent,
                overlayMediaType,
                logoOnlyMode,
                selectButtonWallpaperToggle,
                wallpaperToggleTarget,
                romsPaths,
                systemAppMap,
                systemLaunchTriggerMap,
                systemTopScreen,
                systemBgVideoMuted,
                systemBgVideoLooping,
                gameEmulatorMap,
                gameCommandMap,
                gameCoreMap,
                dismissedGames,
                priteNexUseWallpaper,
                priteNexCardMediaType,
                priteNexGameMediaMap,
                priteNexHideNoMetadata,
                priteNexHideNoImage,
                priteNexDiscSpin,
                priteNexBlackBackground,
                discSpinDisabledGames,
                logoVisibilityAnimation,
                logoChangeAnimation,
                priteNexShowAllAndroidApps,
                priteNexPlatformAutoFilter,
                priteNexFocusAnimationDelay,
                priteNexPlatformImagesEnabled,
                priteNexPlatformImagesFolderUri,
                priteNexPlatformImagesFolderType,
                priteNexDetailImageHeight,
                priteNexHintsKbVisible
            )

            // The whole PrefsState sits in a single flow, so any change to one setting is
            // published as a new PrefsState value.
            val state = MutableStateFlow(prefsState)
            esdeSettingsStore.settingsState = state
            esdeSettingsStore.settings = state.asStateFlow()

            return esdeSettingsStore
        }

        @JvmStatic
        fun createGridSettingsStore(context: Context): AppsSettings {
            val appsSettings = AppsSettings()
            val prefs: SharedPreferences = context.getSharedPreferences("grid_settings_prefs", 0)
            appsSettings.prefs = prefs

            // appCount starts at 0 and is only changed outside this method.
            val appCount = mutableIntStateOf(0)
            appsSettings.appCount = appCount
            appsSettings.columnCount = mutableIntStateOf(
                prefs.getInt("column_count", 4)
            )

            // -1 marks a row count that was never saved. A saved value is used as is, without the
            // 1 to 50 clamp.
            val savedRowCount = prefs.getInt("row_count", -1)
            // Ceiling division: 13 apps in 4 columns gives (13 + 3) / 4 = 4 rows, which is then
            // clamped into 1..50.
            val initialRowCount =
                if (savedRowCount == -1) {
                    val itemCount = appCount.intValue
                    if (itemCount > 0) {
                        val columnCount = 4
                        val rows =
                            (itemCount + columnCount - 1) /
                                    columnCount
                        rows.coerceIn(1, 50)
                    } else {
                        50 // Default to 50 rows when no apps are known
                    }
                } else {
                    savedRowCount
                }

            // Held as a mutableIntStateOf, like the column count, so Compose reads it without
            // boxing.
            appsSettings.rowCount = mutableIntStateOf(initialRowCount)

            // Load unlimited mode preference
            appsSettings.unlimitedMode = mutableStateOf(
                prefs.getBoolean("unlimited_mode", true)
            )

            // Load notification shade preference
            appsSettings.notificationShadeEnabled = mutableStateOf(
                prefs.getBoolean(
                    "notification_shade_enabled", false
                )
            )

            // Load tab transition animation preference
            appsSettings.tabTransitionAnimation = mutableStateOf(
                prefs.getString("tab_transition_animation", "") ?: ""
            )

            // Load icon snap preference
            appsSettings.iconSnapEnabled = mutableStateOf(
                prefs.getBoolean("icon_snap_enabled", true)
            )

            // Load bottom fling preference
            appsSettings.bottomFlingAppDrawerEnabled = mutableStateOf(
                prefs.getBoolean(
                    "bottom_fling_app_drawer_enabled", true
                )
            )

            // The remaining settings (unlimited mode, notification shade, tab transition, icon
            // snap, bottom fling) are plain Compose state seeded directly from their keys.
            return appsSettings
        }

        @JvmStatic
        fun createIconPackStore(context: Context): IconPackLoader {
            val iconPackStore = IconPackLoader()
            iconPackStore.context = context
            // This is the DataStore key, not the selected pack. The selection itself is read
            // through the DataStore flow wired below.
            iconPackStore.packName = stringPreferencesKey("selected_icon_pack")

            // These six strings are stored unchanged as the loader's masks.
            val masks =
                listOf(
                    "org.adw.launcher.THEMES",
                    "com.gau.go.launcherex.theme",
                    "com.fede.launcher.THEME_ICONPACK",
                    "com.anddoes.launcher.THEME",
                    "com.teslacoilsw.launcher.THEME",
                    "com.novalauncher.THEME"
                )
            iconPackStore.masks = masks

            // Wrap the icon pack DataStore flow
            val data = context.dataStore.data
            // Links the DataStore data flow (upstream) to the icon pack store (downstream). The
            // store also keeps the wrapper in collector, so each object refers to the other. The
            // constructor argument 0 is passed through as given.
            val iconPackLoader = CollectorWrapper(0)
            iconPackLoader.upstream = data
            iconPackLoader.downstream = iconPackStore
            iconPackStore.collector = iconPackLoader

            return iconPackStore
        }

        @JvmStatic
        fun createPageCountStore(context: Context): PageCountManager {
            val pageCountStore = PageCountManager()
            val prefs: SharedPreferences = context.getSharedPreferences("page_count_prefs", 0)
            pageCountStore.prefs = prefs

            // Load page count
            val pageCount = MutableStateFlow(prefs.getInt("page_count", 6))
            // Unlike the other stores, only the MutableStateFlow is set, with no separate
            // read-only view. The default is 6 pages.
            pageCountStore.pageCount = pageCount

            return pageCountStore
        }

        @JvmStatic
        fun createPowerSettingsStore(context: Context): SettingsPrefs {
            val powerSettingsStore = SettingsPrefs()
            val prefs: SharedPreferences = context.getSharedPreferences("power_settings_prefs", 0)
            powerSettingsStore.prefs = prefs

            // Each power setting follows the State/Flow pair pattern. The boolean defaults differ:
            // only the header is visible by default.
            val state = MutableStateFlow(prefs.getBoolean("power_button_visible", false))
            powerSettingsStore.powerButtonVisibleState = state
            powerSettingsStore.powerButtonVisible = state.asStateFlow()

            // The quick-delete visibility is persisted under "beltelio_visible". That key string
            // must stay as it is for saved values to load.
            val state1 = MutableStateFlow(
                prefs.getBoolean("beltelio_visible", false)
            )
            powerSettingsStore.quickDeleteVisibleState = state1
            powerSettingsStore.quickDeleteVisible = state1.asStateFlow()

            val state2 = MutableStateFlow(prefs.getBoolean("header_visible", true))
            powerSettingsStore.headerVisibleState = state2
            powerSettingsStore.headerVisible = state2.asStateFlow()

            // WakeMethod is an import alias of GestureType, the same enum parsed for the marquee
            // gesture. Unknown names fall back to DOUBLE_TAP.
            val wakeEnum =
                parseEnum(
                    prefs.getString("wake_method", "DOUBLE_TAP"),
                    WakeMethod.DOUBLE_TAP
                )
            val state3 = MutableStateFlow(wakeEnum)
            powerSettingsStore.wakeMethodState = state3
            powerSettingsStore.wakeMethod = state3.asStateFlow()

            val state4 = MutableStateFlow(prefs.getBoolean("back_button_shortcut_enabled", false))
            powerSettingsStore.backButtonShortcutEnabledState = state4
            powerSettingsStore.backButtonShortcutEnabled = state4.asStateFlow()

            // Parsed with the same exact-name rule. An unknown or missing name gives
            // BackButtonShortcut.NONE.
            val shortcutEnum =
                parseEnum(
                    prefs.getString("back_button_shortcut", "NONE"),
                    BackButtonShortcut.NONE
                )
            val state5 = MutableStateFlow(shortcutEnum)
            powerSettingsStore.backButtonShortcutState = state5
            powerSettingsStore.backButtonShortcut = state5.asStateFlow()

            // A nullable flow: it holds null when no shortcut app package has been saved.
            val state6 =
                MutableStateFlow(prefs.getString("back_button_shortcut_app_package", null))
            powerSettingsStore.backButtonShortcutAppPackageState = state6
            powerSettingsStore.backButtonShortcutAppPackage = state6.asStateFlow()

            // Load powered off brightness (default 40%)
            val state7 = MutableStateFlow(prefs.getInt("powered_off_brightness", 40))
            // The brightness is stored as an Int with default 40 and is not clamped here.
            powerSettingsStore.poweredOffBrightnessState = state7
            powerSettingsStore.poweredOffBrightness = state7.asStateFlow()

            // Load app drawer filter by page setting
            val state8 = MutableStateFlow(prefs.getBoolean("app_drawer_filter_by_page", false))
            powerSettingsStore.appDrawerFilterByPageState = state8
            powerSettingsStore.appDrawerFilterByPage = state8.asStateFlow()

            return powerSettingsStore
        }

        @JvmStatic
        fun createSearchLayoutStore(context: Context): SettingsState {
            val searchLayoutStore = SettingsState()
            val prefs: SharedPreferences = context.getSharedPreferences("search_layout_prefs", 0)
            searchLayoutStore.prefs = prefs

            // Load horizontal layout setting
            val isHorizontalState = mutableStateOf(
                prefs.getBoolean("is_horizontal_layout", false)
            )
            // Both layout values are Compose state rather than flows, and both default to false.
            searchLayoutStore.isHorizontalLayout = isHorizontalState

            // Load onboarding state
            val tutorialCompleted = mutableStateOf(
                prefs.getBoolean(
                    "search_onboarding_completed", false
                )
            )
            searchLayoutStore.onboardingCompleted = tutorialCompleted

            return searchLayoutStore
        }

        @JvmStatic
        fun createWallpaperStore(context: Context): BackgroundMediaPicker {
            val wallpaperStore = BackgroundMediaPicker()
            // The context must be set before the accessibility check below, which opens the
            // wallpaper through wallpaperStore.context.
            wallpaperStore.context = context

            // Saved media URIs
            wallpaperStore.savedImageUri = mutableStateOf(
                wallpaperStore
                    .prefs()
                    .getString("saved_image_uri", null)
            )
            // The three saved media URIs are held as nullable strings exactly as stored. They are
            // not checked for accessibility, unlike the selected wallpaper.
            wallpaperStore.savedGifUri = mutableStateOf(
                wallpaperStore
                    .prefs()
                    .getString("saved_gif_uri", null)
            )
            wallpaperStore.savedVideoUri = mutableStateOf(
                wallpaperStore
                    .prefs()
                    .getString("saved_video_uri", null)
            )

            // Load selected wallpaper path
            val wallpaperPath =
                wallpaperStore
                    .prefs()
                    .getString("selected_wallpaper", null)
            // Load wallpaper type
            val typeString =
                wallpaperStore
                    .prefs()
                    .getString("wallpaper_type", "NONE")
            // A null type string is treated as "NONE". Names match exactly, so an unknown name
            // also gives NONE.
            val type =
                WallpaperType.values().firstOrNull { it.name == (typeString ?: "NONE") }
                    ?: WallpaperType.NONE

            // Initialize wallpaper state
            val state =
                if (wallpaperPath != null && type != WallpaperType.NONE && type != WallpaperType.TRANSPARENT && type != WallpaperType.ESDE) {
                    // Opens and immediately closes a stream to check that the URI can still be
                    // read. A null stream, or any exception such as a missing file or revoked
                    // permission, counts as inaccessible. This I/O runs on the calling thread
                    // while the store is being built.
                    val isAccessible =
                        try {
                            val uri = Uri.parse(wallpaperPath)
                            val stream = wallpaperStore.context
                                .contentResolver
                                .openInputStream(uri)
                            stream?.close()
                            stream != null
                        } catch (e: Exception) {
                            false
                        }
                    if (isAccessible) {
                        WallpaperState(wallpaperPath, type)
                    } else {
                        // Clear invalid wallpaper preference
                        wallpaperStore
                            .prefs()
                            .edit {
                                // Both keys are removed together so that a later load does not see
                                // a path without a type, or a type without a path.
                                remove("selected_wallpaper")
                                remove("wallpaper_type")
                            }
                        // After clearing, the in-memory state matches the cleared preferences: no
                        // path and type NONE.
                        WallpaperState(null, WallpaperType.NONE)
                    }
                } else {
                    // The path and type are kept unchecked when the path is null or the type is
                    // NONE, TRANSPARENT or ESDE. For example, TRANSPARENT with a saved path keeps
                    // that path.
                    WallpaperState(wallpaperPath, type)
                }

            wallpaperStore.wallpaperState = mutableStateOf(state)

            return wallpaperStore
        }

        /**
         * reified lets enumValueOf resolve T at each call site. A null name returns the default
         * without trying a lookup, and an unmatched name is caught and also returns the default.
         */
        private inline fun <reified T : Enum<T>> parseEnum(
            name: String?, default: T
        ): T {
            if (name == null) return default
            return try {
                enumValueOf<T>(name)
            } catch (e: IllegalArgumentException) {
                default
            }
        }

        /**
         * Parts are not trimmed. "0,3,x" gives {0, 3}, but in "1, 2" the part " 2" fails
         * toIntOrNull and is dropped, giving {1}. An empty string splits to [""] and gives the
         * empty set.
         */
        private fun pageSet(csv: String?): Set<Int> {
            if (csv == null) return emptySet()
            return csv
                .split(",")
                .mapNotNull { it.toIntOrNull() }
                .toSet()
        }

        private fun readEffectsExcludedPages(sp: SharedPreferences): Set<Int> {
            val raw = sp.getString("effects_excluded_pages", null)
            // Once the new key exists it wins, even when it is empty, so the legacy flag is never
            // looked at again.
            if (raw != null) return pageSet(raw)
            // Migration from exclude_effects_from_home
            if (sp.getBoolean("exclude_effects_from_home", false)) {
                // The legacy flag is converted to page 0 only. It is saved as "0" under the new
                // key and the old key is removed.
                val page0 = setOf(0)
                // core-ktx edit() applies the change asynchronously by default. The returned set
                // does not wait for the write to reach disk.
                sp.edit {
                    putString("effects_excluded_pages", page0.joinToString(","))
                    remove("exclude_effects_from_home")
                }
                return page0
            }
            return emptySet()
        }

        private fun readRomsPaths(sp: SharedPreferences): List<String> {
            val romsPathsJson = sp.getString("roms_paths", null)
            // A non-empty new key is parsed as a JSON array of strings. If that JSON is malformed,
            // the result is an empty list and the legacy roms_path is not consulted.
            if (!romsPathsJson.isNullOrEmpty()) {
                return try {
                    val jsonArray = JSONArray(romsPathsJson)
                    (0 until jsonArray.length()).map { jsonArray.getString(it) }
                } catch (e: Exception) {
                    emptyList()
                }
            }

            // Migration from the single roms_path value
            val romsPath =
                sp.getString("roms_path", null)
            // The single legacy path becomes a one-item list. It is written back as a JSON array
            // under roms_paths and the old key is removed, so the next load takes the branch
            // above.
            if (romsPath != null) {
                val newList = listOf(romsPath)
                sp.edit {
                    putString(
                        "roms_paths",
                        JSONArray(newList).toString()
                    )
                    remove("roms_path")
                }
                return newList
            }
            return emptyList()
        }

        /**
         * Preserves JSON null values as Kotlin null and keeps the key order through LinkedHashMap.
         * For example, {"a":"x","b":null} gives a→x and b→null.
         */
        private fun readStringMap(sp: SharedPreferences, key: String): Map<String, String?> {
            val raw = sp.getString(key, null)
            // A missing or empty string returns an empty map without parsing.
            if (raw.isNullOrEmpty()) return emptyMap()
            return try {
                val json = JSONObject(raw)
                val result = LinkedHashMap<String, String?>()
                for (k in json.keys()) {
                    // isNull is checked first so that a JSON null is stored as Kotlin null rather
                    // than read through getString.
                    result[k] = if (json.isNull(k)) null else json.getString(k)
                }
                result
            } catch (e: Exception) {
                emptyMap()
            }
        }

        /**
         * Returns non-null values only. It differs from readStringMap in that one failing value
         * makes the whole map empty.
         */
        private fun readJsonStringMap(sp: SharedPreferences, key: String): Map<String, String> {
            val raw = sp.getString(key, null)
            if (raw.isNullOrEmpty()) return emptyMap()
            return try {
                val json = JSONObject(raw)
                json.keys().asSequence().associateWith { json.getString(it) }
            } catch (e: Exception) {
                emptyMap()
            }
        }

        /**
         * Reads a JSON object that maps names to LaunchTrigger names. A stored name that matches
         * no entry becomes NoAction for that key only.
         */
        private fun readLaunchTriggerMap(sp: SharedPreferences): Map<String, LaunchTrigger> {
            val raw = sp.getString("system_launch_trigger_map", null)
            // The new key, when non-empty, always wins. Malformed JSON returns an empty map and
            // does not fall back to the legacy key.
            if (!raw.isNullOrEmpty()) {
                return try {
                    val json = JSONObject(raw)
                    val result = LinkedHashMap<String, LaunchTrigger>()
                    for (k in json.keys()) {
                        val enumName = json.getString(k)
                        // The trigger name is matched exactly against values(). For example,
                        // "gamestart" would not match and would give NoAction.
                        result[k] = LaunchTrigger.values().find { it.name == enumName }
                            ?: LaunchTrigger.NoAction
                    }
                    result
                } catch (e: Exception) {
                    emptyMap()
                }
            }

            // Migration from system_auto_launch
            val legacyRaw = sp.getString("system_auto_launch", null)
            // The legacy value is a JSON array of names, and each one maps to GameStart. For
            // example, ["a","b"] gives {a: GameStart, b: GameStart}, and duplicate names collapse.
            if (!legacyRaw.isNullOrEmpty()) {
                return try {
                    val legacySet = JSONArray(legacyRaw)
                    val result = LinkedHashMap<String, LaunchTrigger>()
                    for (i in 0 until legacySet.length()) {
                        result[legacySet.getString(i)] = LaunchTrigger.GameStart
                    }
                    // Save migrated map
                    val mapToSave = JSONObject()
                    // The migrated map is stored under its enum names and the legacy key is
                    // removed, so later loads read only the new key.
                    result.forEach { (k, v) -> mapToSave.put(k, v.name) }
                    sp.edit {
                        putString("system_launch_trigger_map", mapToSave.toString())
                        remove("system_auto_launch")
                    }
                    result
                } catch (e: Exception) {
                    emptyMap()
                }
            }

            return emptyMap()
        }

        /**
         * Reads a JSON array of strings into a set, so duplicates collapse. A missing, empty or
         * malformed value gives the empty set.
         */
        private fun readStringSet(sp: SharedPreferences, key: String): Set<String> {
            val json = sp.getString(key, null)
            if (json.isNullOrEmpty()) return emptySet()
            return try {
                val jsonArray = JSONArray(json)
                (0 until jsonArray.length()).map { jsonArray.getString(it) }.toSet()
            } catch (e: Exception) {
                emptySet()
            }
        }
    }
}
