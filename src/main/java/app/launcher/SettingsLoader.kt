/*
 * Reads the launcher's preferences from a SharedPreferences store into one PrefsState snapshot,
 * and writes back the two marquee-press settings. loadSettings reads each key with a default and
 * clamps several numeric ranges. It parses enum names with a fallback and decodes lists, sets and
 * maps stored as JSON text through org.json or kotlinx.serialization; malformed JSON gives an
 * empty collection or a default instead of failing. Three legacy keys are migrated during the
 * read, writing the new key and removing the old one in the same edit. The setters copy the
 * PrefsState held in dispatcher, publish the copy, then persist the changed key, so preferences,
 * json and dispatcher must be assigned before any method runs.
 */
package app.launcher

import android.content.SharedPreferences
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.edit
import app.prefs.AnimationStyle
import app.theme5.Alignment2
import app.prefs.AppSortOrder
import app.prefs.BackgroundScaleMode
import app.prefs.ColumnConfig
import app.prefs.FrontendTransition
import app.prefs.LaunchTrigger
import app.prefs.LogoAlignment
import app.prefs.MusicVideoBehavior
import app.prefs.OverlayMediaType
import app.prefs.PlatformImagesFolderType
import app.prefs.PrefsState
import app.prefs.ScraperMediaTypes
import app.prefs.ScreensaverBehavior
import app.prefs.SystemCustomization
import app.prefs.SystemFolderMapping
import app.prefs.SystemImageType
import app.prefs.VideoScaleMode
import app.prefs.WallpaperToggleTarget
import app.jingle.model.MarqueePressShortcut
import app.launcher2.GameImageType
import app.library3.CredentialsStore
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps no settings of its own between calls: each loadSettings call reads the store again, so a
 * write made through a setter or a migration is seen by the next load.
 */
class SettingsLoader {
    /**
     * Read by loadSettings and written by both setters and by the migration branches inside
     * loadSettings; it must be assigned before either runs or the lateinit access throws.
     */
    lateinit var preferences: SharedPreferences
    /**
     * Decoder for the values stored in kotlinx.serialization form (system folder mappings, system
     * customizations and the system order list); only loadSettings uses it.
     */
    lateinit var json: Json
    /**
     * Holds the live state that the setters copy and replace; both setters cast its current value
     * to PrefsState, so it must already hold one before either setter is called.
     */
    lateinit var dispatcher: MutableStateFlow<Any?>
    /**
     * Read only through the settings getter below, which casts it unchecked to a StateFlow of
     * PrefsState.
     */
    lateinit var scope: StateFlow<*>
    /** [scope] typed: the PrefsState that loadSettings built and the loader publishes. */
    @Suppress("UNCHECKED_CAST")
    val settings: StateFlow<PrefsState> get() = scope as StateFlow<PrefsState>
    lateinit var logger: CredentialsStore
    /**
     * Builds the snapshot in one pass: every value is read into a local and all of them are passed
     * by position to PrefsState at the end. Apart from the three migration branches it only reads
     * the store, so calling it repeatedly is harmless once those migrations have run.
     */
    fun loadSettings(): PrefsState = preferences.run {
        // A stored name that matches no AnimationStyle constant makes valueOf throw
        // IllegalArgumentException, which maps to Fade; the elvis covers a key explicitly stored
        // as null. The same try, valueOf and catch pattern guards the other enum reads below.
        val animationStyle = try { AnimationStyle.valueOf(getString("animation_style", "Fade") ?: "Fade") } catch (_: IllegalArgumentException) { AnimationStyle.Fade }
        val animationDuration = getInt("animation_duration", 300)
        // Stored as a whole percentage and turned into a fraction by float division: the default
        // 90 becomes 0.9f and a stored 45 becomes 0.45f.
        val animationScale = getInt("animation_scale", 90) / 100f

        val blurLevel = getInt("blur_level", 0)
        // Per-section blur levels fall back to the shared blur level
        val systemBlurLevel = if (contains("system_blur_level")) getInt("system_blur_level", 0) else blurLevel
        val gameBlurLevel = if (contains("game_blur_level")) getInt("game_blur_level", 0) else blurLevel
        // Only the upper bound is clamped: a stored 90 reads as 70, while a negative value passes
        // through unchanged.
        val dimmingLevel = getInt("dimming_level", 20).coerceAtMost(70)
        val lastSelectedSystem = getString("last_selected_system", null)

        val systemImageType = try { SystemImageType.valueOf(getString("system_image_type", "Fanart") ?: "Fanart") } catch (_: IllegalArgumentException) { SystemImageType.Fanart }
        val gameImageType = try { GameImageType.valueOf(getString("game_image_type", "Screenshots") ?: "Screenshots") } catch (_: IllegalArgumentException) { GameImageType.Screenshots }
        val showSystemLogo = getBoolean("show_system_logo", true)
        val logoAlignment = try { LogoAlignment.valueOf(getString("logo_alignment", "Center") ?: "Center") } catch (_: IllegalArgumentException) { LogoAlignment.Center }
        val logoOffsetX = getFloat("logo_offset_x", 0f)
        val logoOffsetY = getFloat("logo_offset_y", 0f)
        val randomSystemImage = getBoolean("random_system_image", false)
        // Clamped into 0..1 here and then used below as the default for both per-section
        // focus-background dims.
        val frontendFocusBackgroundDim = getFloat("frontend_focus_background_dim", 0.55f).coerceIn(0f, 1f)
        // The default is opaque black packed as an ARGB int, the same form in which getInt stores
        // the colour.
        val backgroundColor = getInt("background_color", Color.Black.toArgb())
        val powerEventsEnabled = getBoolean("power_events_enabled", true)
        val persistOnGameLaunch = getBoolean("persist_on_game_launch", false)
        val persistBackgroundBrightness = getInt("persist_background_brightness", 80)
        val persistLogoBrightness = getInt("persist_logo_brightness", 100)

        val customSystemLogosPath = getString("custom_system_logos_path", null)
        val customSystemImagesPath = getString("custom_system_images_path", null)
        val singleSystemImagePath = getString("single_system_image_path", null)
        val singleSystemLogoPath = getString("single_system_logo_path", null)
        val singleGameImagePath = getString("single_game_image_path", null)
        val singleGameLogoPath = getString("single_game_logo_path", null)

        val marqueeWidth = getInt("marquee_width", 300)
        val marqueeHeight = getInt("marquee_height", 150)
        val marqueePressShortcut = try { MarqueePressShortcut.valueOf(getString("marquee_press_shortcut", "NONE") ?: "NONE") } catch (_: IllegalArgumentException) { MarqueePressShortcut.NONE }
        val marqueePressShortcutAppPackage = getString("marquee_press_shortcut_app_package", null)
        
        // Parse pages from comma-separated string (e.g. "0,1,2")
        val marqueeVisiblePages = getString("marquee_visible_pages", null)?.split(",")?.mapNotNull { it.toIntOrNull() }?.toSet() ?: emptySet()
        val descriptionOverlayPages = getString("description_overlay_pages", null)?.split(",")?.mapNotNull { it.toIntOrNull() }?.toSet() ?: emptySet()
        
        val showMarqueeForSystem = getBoolean("show_marquee_for_system", true)
        val showMarqueeForGame = getBoolean("show_marquee_for_game", true)

        // The names Blackout and DimOverlay are read as PowerOff before valueOf is tried; any
        // other name that is not a ScreensaverBehavior constant falls back to ShowContent through
        // the catch.
        val screensaverBehavior = try {
            val raw = getString("screensaver_behavior", "ShowContent") ?: "ShowContent"
            when (raw) {
                "Blackout", "DimOverlay" -> ScreensaverBehavior.PowerOff
                else -> ScreensaverBehavior.valueOf(raw)
            }
        } catch (_: IllegalArgumentException) { ScreensaverBehavior.ShowContent }
        // Clamped to 0..100, so a stored 250 reads as 100 and a negative count reads as 0.
        val screensaverFloatyAppCount = getInt("screensaver_floaty_app_count", 7).coerceIn(0, 100)

        val musicEnabled = getBoolean("music_enabled", false)
        val musicPath = getString("music_path", null)
        val musicSystemEnabled = getBoolean("music_system_enabled", true)
        val musicGameEnabled = getBoolean("music_game_enabled", true)
        val musicScreensaverEnabled = getBoolean("music_screensaver_enabled", true)
        val musicVideoBehavior = MusicVideoBehavior.parseFilter(getString("music_video_behavior", "duck") ?: "duck")
        val musicVolume = getInt("music_volume", 100)
        val musicUseSystemSpecific = getBoolean("music_use_system_specific", true)
        val musicLoopEnabled = getBoolean("music_loop_enabled", true)
        val musicIgnoreAudioFocus = getBoolean("music_ignore_audio_focus", false)

        val appDrawerOpacity = getInt("app_drawer_opacity", 100)

        val videoEnabled = getBoolean("video_enabled", false)
        val videoDelay = getInt("video_delay", 3)
        val videoAudioEnabled = getBoolean("video_audio_enabled", false)
        val videoScaleMode = try { VideoScaleMode.valueOf(getString("video_scale_mode", "FillScreen") ?: "FillScreen") } catch (_: IllegalArgumentException) { VideoScaleMode.FillScreen }
        val videoOverlayEnabled = getBoolean("video_overlay_enabled", true)

        val systemBackgroundScaleMode = try { BackgroundScaleMode.valueOf(getString("system_background_scale_mode", "Crop") ?: "Crop") } catch (_: IllegalArgumentException) { BackgroundScaleMode.Crop }
        val gameBackgroundScaleMode = try { BackgroundScaleMode.valueOf(getString("game_background_scale_mode", "Crop") ?: "Crop") } catch (_: IllegalArgumentException) { BackgroundScaleMode.Crop }

        // The same 70 cap as dimmingLevel, applied separately to the game and system backgrounds;
        // lower bounds are not clamped.
        val gameBackgroundDimming = getInt("game_background_dimming", 20).coerceAtMost(70)
        val systemBackgroundDimming = getInt("system_background_dimming", 20).coerceAtMost(70)

        val customMediaPath = getString("custom_media_path", null)
        // Migrate the old exclude_effects_from_home flag into the page set
        val effectsExcludedPages = getString("effects_excluded_pages", null)?.split(",")?.mapNotNull { it.toIntOrNull() }?.toSet()
            ?: if (getBoolean("exclude_effects_from_home", false)) {
                // Taken only when effects_excluded_pages is absent and the old flag is true: it
                // yields {0} and rewrites the store, so the next load reads "0" from the new key
                // and never consults the old flag. A stored empty string splits into one blank
                // token and gives an empty set, which is not null, so this branch is skipped.
                setOf(0).also { pages ->
                    edit {
                        putString("effects_excluded_pages", pages.joinToString(","))
                        remove("exclude_effects_from_home")
                    }
                }
            } else emptySet()
        val hideUiForGameBrowsing = getBoolean("hide_ui_for_game_browsing", false)

        val marqueePositionLocked = getBoolean("marquee_position_locked", false)
        val androidGamesBackgroundScale = getFloat("android_games_background_scale", 0.5f)
        val marqueeMinWidthPercent = getFloat("marquee_min_width_percent", 0.5f)

        // Overlay media type setting
        val overlayMediaType = OverlayMediaType.parseMarquee(getString("overlay_media_type", "Marquees") ?: "Marquees")

        // Logo-only mode setting
        val logoOnlyMode = getBoolean("logo_only_mode", false)

        // Wallpaper toggle settings
        val selectButtonWallpaperToggle = getBoolean("select_button_wallpaper_toggle", false)
        val wallpaperToggleTarget = WallpaperToggleTarget.parseWallpaperType(
            getString("wallpaper_toggle_target", "SystemWallpaper") ?: "SystemWallpaper"
        )

        // System background video mute setting
        val systemBgVideoMuted = getBoolean("system_bg_video_muted", true)
        val systemBgVideoLooping = getBoolean("system_bg_video_looping", true)

        // ROM paths — multi-folder ROM source
        val romsPathsStr = getString("roms_paths", null)
        // isNullOrEmpty sends both an absent and an empty value to the migration branch; a present
        // value that is not a JSON array of strings gives an empty list, and in that case
        // roms_path is not consulted.
        val romsPaths: List<String> = if (!romsPathsStr.isNullOrEmpty()) {
            try {
                // Entries keep their stored order and duplicates are kept, since the result stays
                // a List.
                val arr = JSONArray(romsPathsStr)
                (0 until arr.length()).map { arr.getString(it) }
            } catch (_: Exception) { emptyList() }
        } else {
            // Миграция: если roms_paths пуст, проверяем старый ключ roms_path
            val oldPath = getString("roms_path", null)
            // The single old path becomes a one-element JSON array under roms_paths and roms_path
            // is removed, so later loads take the first branch. edit from core-ktx applies
            // asynchronously, which is why the migrated value is returned from list instead of
            // being read back.
            if (oldPath != null) {
                val list = listOf(oldPath)
                edit {
                    putString("roms_paths", JSONArray(list).toString())
                    remove("roms_path")
                }
                list
            } else emptyList()
        }

        // System folder mappings
        val systemFolderMappings: List<SystemFolderMapping> = getString("system_folder_mappings", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { str ->
                runCatching {
                    // runCatching swallows any decoding error, such as text of the wrong shape,
                    // and getOrNull then lets the elvis supply an empty list.
                    json.decodeFromString(ListSerializer(SystemFolderMapping.serializer()), str)
                }.getOrNull()
            } ?: emptyList()

        // System app map (system name -> app entry, may be null)
        val systemAppMap: Map<String, String?> = getString("system_app_map", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { str ->
                try {
                    val obj = JSONObject(str)
                    // A JSON null value is kept as a null entry instead of being dropped, so a
                    // system can be present with no app: {"a":null,"b":"x"} gives a -> null and b
                    // -> x.
                    obj.keys().asSequence().associate { key ->
                        key to if (obj.isNull(key)) null else obj.getString(key)
                    }
                } catch (_: Exception) { emptyMap() }
            } ?: emptyMap()

        // System launch trigger map (systemName -> LaunchTrigger)
        val systemLaunchTriggerMap: Map<String, LaunchTrigger> = getString("system_launch_trigger_map", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { str ->
                try {
                    // A stored map that fails to parse yields an empty map, which is not null, so
                    // the migration in the run block below is skipped; that block runs only when
                    // system_launch_trigger_map is absent or empty.
                    val obj = JSONObject(str)
                    obj.keys().asSequence().associate { key ->
                        key to LaunchTrigger.fromName(obj.getString(key))
                    }
                } catch (_: Exception) { emptyMap() }
            } ?: run {
                // Migrate from old system_auto_launch format
                val oldStr = getString("system_auto_launch", null)
                // The old value is a JSON array of system names and each name becomes an entry
                // with GameStart: ["a","b"] is written as {"a":"GameStart","b":"GameStart"} under
                // the new key and the old key is removed. A repeated name keeps one entry.
                if (!oldStr.isNullOrEmpty()) {
                    try {
                        val arr = JSONArray(oldStr)
                        val migrated = (0 until arr.length()).associate { arr.getString(it) to LaunchTrigger.GameStart }
                        val obj = JSONObject()
                        migrated.forEach { (system, trigger) -> obj.put(system, trigger.name) }
                        edit {
                            putString("system_launch_trigger_map", obj.toString())
                            remove("system_auto_launch")
                        }
                        migrated
                    } catch (_: Exception) { emptyMap() }
                } else emptyMap()
            }

        // Set of system names assigned to the top screen
        val systemTopScreen: Set<String> = getString("system_top_screen", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { str ->
                try {
                    val arr = JSONArray(str)
                    (0 until arr.length()).map { arr.getString(it) }.toSet()
                } catch (_: Exception) { emptySet() }
            } ?: emptySet()
        // Each map of this shape expects a JSON object of strings; any exception while reading,
        // whether from the parse or from a single entry, empties the whole map rather than
        // dropping only that entry.
        val gameEmulatorMap: Map<String, String> = getString("game_emulator_map", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { str ->
                try {
                    val obj = JSONObject(str)
                    obj.keys().asSequence().associateWith { obj.getString(it) }
                } catch (_: Exception) { emptyMap() }
            } ?: emptyMap()
        val systemEmulatorMap: Map<String, String> = getString("system_emulator_map", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { str ->
                try {
                    val obj = JSONObject(str)
                    obj.keys().asSequence().associateWith { obj.getString(it) }
                } catch (_: Exception) { emptyMap() }
            } ?: emptyMap()
        val gameCommandMap: Map<String, String> = getString("game_command_map", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { str ->
                try {
                    val obj = JSONObject(str)
                    obj.keys().asSequence().associateWith { obj.getString(it) }
                } catch (_: Exception) { emptyMap() }
            } ?: emptyMap()
        val gameCoreMap: Map<String, String> = getString("game_core_map", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { str ->
                try {
                    val obj = JSONObject(str)
                    obj.keys().asSequence().associateWith { obj.getString(it) }
                } catch (_: Exception) { emptyMap() }
            } ?: emptyMap()
        // A value may be a JSON array or a bare string, and both become lists:
        // {"g":"x","h":["y","z"],"k":[]} gives g -> [x] and h -> [y, z], while k is dropped by
        // filterValues, as is any value of another type.
        val gameCompanionMap: Map<String, List<String>> = getString("game_companion_map", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { str ->
                try {
                    val obj = JSONObject(str)
                    obj.keys().asSequence().associateWith { key ->
                        val value = obj.get(key)
                        when (value) {
                            is JSONArray -> (0 until value.length()).map { value.getString(it) }
                            is String -> listOf(value) // single-entry format
                            else -> emptyList()
                        }
                    }.filterValues { it.isNotEmpty() }
                } catch (_: Exception) { emptyMap() }
            } ?: emptyMap()

        // Hidden games
        val hiddenGames: Set<String> = getString("hidden_games", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { str ->
                try {
                    val arr = JSONArray(str)
                    (0 until arr.length()).map { arr.getString(it) }.toSet()
                } catch (_: Exception) { emptySet() }
            } ?: emptySet()

        // Hidden systems
        val hiddenSystems: Set<String> = getString("hidden_systems", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { str ->
                try {
                    val arr = JSONArray(str)
                    (0 until arr.length()).map { arr.getString(it) }.toSet()
                } catch (_: Exception) { emptySet() }
            } ?: emptySet()

        // ROM Search style card media type
        val priteNexCardMediaType = getString("rom_search_card_media_type", null)?.let {
            // runCatching turns a name that matches no constant into null, so both an unknown name
            // and an absent key end at PhysicalMedia.
            runCatching { AppSortOrder.valueOf(it) }.getOrNull()
        } ?: AppSortOrder.PhysicalMedia

        // Per-game media overrides
        val priteNexGameMediaMap: Map<String, String> = getString("rom_search_game_media_map", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { str ->
                try {
                    val obj = JSONObject(str)
                    obj.keys().asSequence().associateWith { obj.getString(it) }
                } catch (_: Exception) { emptyMap() }
            } ?: emptyMap()

        // Per-system media overrides
        val priteNexSystemMediaMap: Map<String, String> = getString("rom_search_system_media_map", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { str ->
                try {
                    val obj = JSONObject(str)
                    obj.keys().asSequence().associateWith { obj.getString(it) }
                } catch (_: Exception) { emptyMap() }
            } ?: emptyMap()

        // Disc spin animation
        val priteNexDiscSpin = getBoolean("rom_search_disc_spin", false)
        val priteNexBlackBackground = getBoolean("rom_search_black_background", true)  // default: black
        val priteNexDiscSpinDisabledGames: Set<String> = getString("rom_search_disc_spin_disabled_games", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { str ->
                try {
                    val arr = JSONArray(str); (0 until arr.length()).map { arr.getString(it) }.toSet()
                } catch (_: Exception) { emptySet() }
            } ?: emptySet()
        // Logo animation flags
        val logoVisibilityAnimation = getBoolean("logo_visibility_animation", false)
        val logoChangeAnimation = getBoolean("logo_change_animation", false)
        val priteNexShowAllAndroidApps = getBoolean("rom_search_show_all_android_apps", false)
        val priteNexPlatformAutoFilter = getBoolean("rom_search_platform_auto_filter", false)
        val priteNexFocusAnimationDelayMs = getInt("rom_search_focus_animation_delay_ms", 150)

        // Platform images
        val priteNexPlatformImagesEnabled = getBoolean("rom_search_platform_images_enabled", false)
        val priteNexPlatformImagesFolderUri = getString("rom_search_platform_images_folder_uri", null)
        val priteNexPlatformImagesFolderType = getString("rom_search_platform_images_folder_type", null)
            ?.let { runCatching { PlatformImagesFolderType.valueOf(it) }.getOrNull() }
            ?: PlatformImagesFolderType.Default

        // Detail image height
        val priteNexDetailImageHeightDp = getInt("rom_search_detail_image_height_dp", 240)

        // Frontend independence flag
        val frontendEnabled = getBoolean("frontend_enabled", false)

        // Companion launch watchdog
        val companionLaunchWatchdogEnabled = getBoolean("companion_launch_watchdog_enabled", false)

        // Secondary media view toggles
        val secondaryMediaEnabled = getBoolean("secondary_media_enabled", true)
        val brirevanMediaEnabled = getBoolean("brirevan_media_enabled", true)

        // Layout split: primary and secondary layouts.
        // Fall back to the older "system_layout" / "game_layout" keys.
        val primarySystemLayout = getString("primary_system_layout", null)
            ?.let { runCatching { ColumnConfig.valueOf(it) }.getOrNull() }
            ?: getString("system_layout", null)
                ?.let { runCatching { ColumnConfig.valueOf(it) }.getOrNull() }
            ?: ColumnConfig.Row
        // The primary system layout above tries primary_system_layout, then system_layout, then
        // Row; this secondary layout has no older-key fallback, so an absent or unknown value
        // gives Grid.
        val secondarySystemLayout = getString("secondary_system_layout", null)
            ?.let { runCatching { ColumnConfig.valueOf(it) }.getOrNull() }
            ?: ColumnConfig.Grid
        // primary_game_layout wins, then game_layout, then Grid; game_layout is read but never
        // removed, so it keeps acting as a fallback on every load.
        val primaryGameLayout = getString("primary_game_layout", null)
            ?.let { runCatching { ColumnConfig.valueOf(it) }.getOrNull() }
            ?: getString("game_layout", null)
                ?.let { runCatching { ColumnConfig.valueOf(it) }.getOrNull() }
            ?: ColumnConfig.Grid
        // This also falls back to game_layout, so with only game_layout set to Row both
        // primaryGameLayout and secondaryGameLayout read Row.
        val secondaryGameLayout = getString("secondary_game_layout", null)
            ?.let { runCatching { ColumnConfig.valueOf(it) }.getOrNull() }
            ?: getString("game_layout", null)
                ?.let { runCatching { ColumnConfig.valueOf(it) }.getOrNull() }
            ?: ColumnConfig.Grid

        // System customizations (per-system overrides)
        val systemCustomizations: Map<String, SystemCustomization> =
            getString("system_customizations", null)
                ?.takeIf { it.isNotEmpty() }
                ?.let { str -> runCatching {
                    // A map keyed by system name, decoded in one piece: a failure in any entry
                    // makes runCatching return null and the whole map empty.
                    json.decodeFromString(
                        MapSerializer(String.serializer(), SystemCustomization.serializer()), str
                    )
                }.getOrNull() } ?: emptyMap()

        // A JSON list of system names kept in its stored order; absent, empty or undecodable text
        // gives an empty list.
        val systemOrder: List<String> = getString("system_order", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { str -> runCatching { json.decodeFromString(ListSerializer(String.serializer()), str) }.getOrNull() }
            ?: emptyList()

        // Frontend UI flags
        val frontendHintsVisible = getBoolean("frontend_hints_visible", true)
        // Clamped to 0..3, so a stored 5.0 reads as 3.0 and a negative intensity reads as 0.
        val frontendFloatIntensity = getFloat("frontend_float_intensity", 1.0f).coerceIn(0f, 3.0f)
        val frontendFocusHapticEnabled = getBoolean("frontend_focus_haptic_enabled", true)
        // Focus-tile background
        val frontendFocusBackgroundEnabled = getBoolean("frontend_focus_background_enabled", false)
        val frontendFocusBackgroundSystems = getBoolean("frontend_focus_background_systems", true)
        val frontendFocusBackgroundGames = getBoolean("frontend_focus_background_games", true)
            // Per-section dims default to the shared `frontend_focus_background_dim` value.
            val frontendFocusBackgroundDimSystems = getFloat(
                "frontend_focus_background_dim_systems", frontendFocusBackgroundDim
            ).coerceIn(0f, 1f)
            // Each per-section dim defaults to the shared dim, which is already clamped, and is
            // clamped again because its own stored value may lie outside 0..1: a shared 0.55 with
            // no games key gives 0.55, a stored 1.4 gives 1.0.
            val frontendFocusBackgroundDimGames = getFloat(
                "frontend_focus_background_dim_games", frontendFocusBackgroundDim
            ).coerceIn(0f, 1f)
        // Receives null when the key is absent, leaving the default to
        // FrontendTransition.parseSize.
        val frontendTransition = FrontendTransition.parseSize(getString("frontend_transition", null))
        // Clamped to 150..500 ms: a stored 100 reads as 150 and a stored 800 as 500.
        val frontendTransitionMs = getInt("frontend_transition_ms", 280).coerceIn(150, 500)
        // Matches by exact constant name instead of valueOf, so an unknown name gives null and
        // falls to Center without any exception being thrown.
        val frontendSystemRowAlignment = getString("frontend_system_row_alignment", null)
            ?.let { v -> Alignment2.values().firstOrNull { it.name == v } }
            ?: Alignment2.Center
        val frontendGameRowAlignment = getString("frontend_game_row_alignment", null)
            ?.let { v -> Alignment2.values().firstOrNull { it.name == v } }
            ?: Alignment2.Center
            // Tile scales are held between 1.0 and 1.3, so a stored 0.8 reads as 1.0 and a stored
            // 1.5 as 1.3.
            val frontendSystemTileScale = getFloat("frontend_system_tile_scale", 1.0f).coerceIn(1.0f, 1.3f)
            val frontendGameTileScale = getFloat("frontend_game_tile_scale", 1.0f).coerceIn(1.0f, 1.3f)

        // Per-ROM continuous-spin override
        val canvasContinuousSpinRoms: Set<String> = getString("canvas_continuous_spin_roms", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { str ->
                try {
                    val arr = JSONArray(str); (0 until arr.length()).map { arr.getString(it) }.toSet()
                } catch (_: Exception) { emptySet() }
            } ?: emptySet()

        // Gamelist decoration (default on)
        val gamelistDecorationEnabled = getBoolean("gamelist_decoration_enabled", true)

        // ScreenScraper scraping integration. Credentials default blank.
        val screenScraperEnabled = getBoolean("screenscraper_enabled", false)
        val screenScraperDevId = getString("screenscraper_dev_id", "") ?: ""
        val screenScraperDevPassword = getString("screenscraper_dev_password", "") ?: ""
        val screenScraperUserId = getString("screenscraper_user_id", "") ?: ""
        val screenScraperUserPassword = getString("screenscraper_user_password", "") ?: ""
        // Absent, empty or malformed text gives ScraperMediaTypes.defaults() instead of an empty
        // set; a stored "[]" parses as a valid array and is the only way to get no media types.
        val screenScraperMediaTypes: Set<String> =
            parseStringSet(getString("screenscraper_media_types", null), ScraperMediaTypes.defaults())

        val steamGridDbEnabled = getBoolean("steamgriddb_enabled", false)
        val steamGridDbApiKey = getString("steamgriddb_api_key", "") ?: ""
        val steamGridDbMediaTypes: Set<String> =
            parseStringSet(getString("steamgriddb_media_types", null), ScraperMediaTypes.steamGridDbDefaults())
        // Clamped to 0..16 with 0 as the default, so a stored 20 reads as 16.
        val scraperConcurrencyOverride = getInt("scraper_concurrency_override", 0).coerceIn(0, 16)

        // Arguments are matched by position, so each value must stay at the same place as its
        // PrefsState parameter; swapping two neighbours of the same type, such as two Booleans,
        // would still compile but load the values into the wrong fields.
        PrefsState(
            // Core settings
            animationStyle, animationDuration, animationScale, blurLevel, systemBlurLevel, gameBlurLevel, dimmingLevel,
            backgroundColor, videoEnabled, videoDelay, videoAudioEnabled, videoScaleMode, videoOverlayEnabled,
            systemBackgroundScaleMode, gameBackgroundScaleMode, lastSelectedSystem,
            // System/Game image settings
            systemImageType, gameImageType, showSystemLogo, logoAlignment, logoOffsetX, logoOffsetY, randomSystemImage,
            // Power events
            powerEventsEnabled, persistOnGameLaunch, persistBackgroundBrightness, persistLogoBrightness,
            // Custom images paths
            customSystemLogosPath, customSystemImagesPath, singleSystemImagePath, singleSystemLogoPath, singleGameImagePath, singleGameLogoPath,
            // Marquee settings
            marqueeWidth, marqueeHeight, marqueePressShortcut, marqueePressShortcutAppPackage, marqueeVisiblePages, descriptionOverlayPages, showMarqueeForSystem, showMarqueeForGame,
            // Screensaver settings
            screensaverBehavior, screensaverFloatyAppCount,
            // Music settings
            musicEnabled, musicPath, musicSystemEnabled, musicGameEnabled, musicScreensaverEnabled, musicVideoBehavior, musicVolume,
            musicUseSystemSpecific, musicLoopEnabled, musicIgnoreAudioFocus,
            // App drawer settings
            appDrawerOpacity,
            // Extra dimming settings
            gameBackgroundDimming, systemBackgroundDimming,
            // Custom media path
            customMediaPath,
            // Effects-excluded pages
            effectsExcludedPages,
            // Hide UI for game browsing
            hideUiForGameBrowsing,
            // Marquee position lock
            marqueePositionLocked,
            // Android games background scale
            androidGamesBackgroundScale,
            // Marquee min width percent
            marqueeMinWidthPercent,
            // Overlay media type
            overlayMediaType,
            // Logo-only mode
            logoOnlyMode,
            // Wallpaper toggle
            selectButtonWallpaperToggle, wallpaperToggleTarget,
            // ROM paths
            romsPaths,
            // System folder mappings
            systemFolderMappings, systemAppMap,
            // System screen choice
            systemLaunchTriggerMap, systemTopScreen,
            // System background video mute + loop
            systemBgVideoMuted, systemBgVideoLooping,
            // Game emulator command map
            gameEmulatorMap, systemEmulatorMap, gameCommandMap,
            gameCoreMap, gameCompanionMap,
            // Hidden games
            hiddenGames,
            // Hidden systems
            hiddenSystems,
            // ROM Search style settings
            false, priteNexCardMediaType, priteNexGameMediaMap, priteNexSystemMediaMap,
            // Disc spin + logo animation settings
            priteNexDiscSpin,
            priteNexBlackBackground,
            priteNexDiscSpinDisabledGames,
            logoVisibilityAnimation, logoChangeAnimation,
            priteNexShowAllAndroidApps,
            priteNexPlatformAutoFilter,
            priteNexFocusAnimationDelayMs,
            // Platform images
            priteNexPlatformImagesEnabled, priteNexPlatformImagesFolderUri, priteNexPlatformImagesFolderType,
            // Detail image height
            priteNexDetailImageHeightDp,
            // Frontend independence
            frontendEnabled,
            // Companion launch watchdog
            companionLaunchWatchdogEnabled,
            // Secondary media view
            secondaryMediaEnabled, brirevanMediaEnabled,
            // Layout split
            primarySystemLayout, secondarySystemLayout,
            primaryGameLayout, secondaryGameLayout,
            systemCustomizations,
            systemOrder,
            frontendHintsVisible, frontendFloatIntensity,
            frontendFocusHapticEnabled,
            frontendFocusBackgroundEnabled, frontendFocusBackgroundSystems, frontendFocusBackgroundGames,
            frontendFocusBackgroundDimSystems, frontendFocusBackgroundDimGames,
            frontendTransition, frontendTransitionMs,
            frontendSystemRowAlignment, frontendGameRowAlignment,
            frontendSystemTileScale, frontendGameTileScale,
            // Canvas continuous-spin ROM override
            canvasContinuousSpinRoms,
            // Gamelist decoration (default on)
            gamelistDecorationEnabled,
            // ScreenScraper integration
            screenScraperEnabled, screenScraperDevId, screenScraperDevPassword,
            screenScraperUserId, screenScraperUserPassword, screenScraperMediaTypes,
            // SteamGridDB integration.
            steamGridDbEnabled, steamGridDbApiKey, steamGridDbMediaTypes,
            // Scraper concurrency override
            scraperConcurrencyOverride
        )
    }

    /** The marquee press's shortcut, published and then stored under marquee_press_shortcut. */
    fun setMarqueePressShortcut(shortcut: MarqueePressShortcut) {
        // The copy changes only this field and is published before the write, so observers of
        // dispatcher see it at once; edit from core-ktx then applies the store change
        // asynchronously. The cast throws unless dispatcher already holds a PrefsState.
        dispatcher.value = (dispatcher.value as PrefsState).copy(marqueePressShortcut = shortcut)
        preferences.edit { putString("marquee_press_shortcut", shortcut.name) }
    }

    /** The app the marquee press opens; a null package removes the stored key. */
    fun setMarqueePressShortcutAppPackage(appPackage: String?) {
        // Same order as setMarqueePressShortcut: the flow is updated first and the store second,
        // and only this one field of the copy changes.
        dispatcher.value = (dispatcher.value as PrefsState).copy(marqueePressShortcutAppPackage = appPackage)
        preferences.edit { putString("marquee_press_shortcut_app_package", appPackage) }
    }

    companion object {
        // Parses a JSON array of strings; null, empty or malformed input yields the fallback set.
        @JvmStatic
        fun parseStringSet(str: String?, fallback: Set<String>): Set<String> {
            if (str.isNullOrEmpty()) return fallback
            return try {
                // An empty JSON array is valid and returns an empty set rather than the fallback;
                // repeated names collapse, so ["a","a","b"] gives {a, b}.
                val arr = JSONArray(str)
                (0 until arr.length()).map { arr.getString(it) }.toSet()
            } catch (_: Exception) {
                fallback
            }
        }
    }
}
