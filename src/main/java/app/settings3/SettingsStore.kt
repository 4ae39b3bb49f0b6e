/*
 * Keeps app preferences in SharedPreferences and mirrors each one in a StateFlow, so observers see
 * a change as soon as a setter runs. A group of tile and screen settings is read once into a
 * single SettingsState when the store is built. updateTileSettings replaces that group whole: it
 * runs the caller's transform, calls normalized on the result, publishes it, then writes every
 * field back. The remaining flags, ids and URIs each have their own flow and setter, and each
 * setter sets its flow before saving its single key. Enum-like values are stored by their key and
 * read back through parse, and tab orders are stored as comma-joined text.
 */
package app.settings3

import android.content.SharedPreferences
import androidx.core.content.edit
import app.session.LibrarySection as LibraryTab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Preferences are read only in the property initializers, so a later write to these keys that
 * bypasses this class does not reach the flows until a new instance is built.
 */
class SettingsStore(@JvmField val prefs: SharedPreferences) {
    /**
     * Missing keys fall back to the defaults given here: 2f for both scales, true for most flags,
     * and false for a few. Enum-like fields pass null when absent, so their parse decides the
     * default. Tab names that fromName cannot resolve are dropped by mapNotNull, so an absent or
     * unreadable order gives an empty list rather than an error.
     */
    private val tileSettingsState = MutableStateFlow(
            SettingsState(
                systemTileScale = prefs.getFloat(
                    "system_tile_scale",
                    2f
                ),
                gameTileScale = prefs.getFloat("game_tile_scale", 2f),
                hintsVisible =
                prefs.getBoolean("hints_visible", true),
                buttonHaptics =
                prefs.getBoolean("button_haptics", true),
                tapControl = TapControl.parse(prefs.getString("tap_control", null)),
                appNamesVisible =
                prefs.getBoolean("app_names_visible", true),
                undoCountdownVisible =
                prefs.getBoolean("undo_countdown_visible", true),
                switchCue = SwitchCue.parse(prefs.getString("switch_cue", null)),
                systemView = SystemView.parse(prefs.getString("system_view", null)),
                gameView = SystemView.parse(prefs.getString("game_view", null)),
                pageTransition = PageTransition.parse(prefs.getString("page_transition", null)),
                systemNamesVisible =
                prefs.getBoolean("system_names_visible", true),
                nowRandomVisible =
                prefs.getBoolean("now_random_visible", true),
                nowLastPlayedVisible =
                prefs.getBoolean("now_last_played_visible", true),
                nowSystemLogoVisible =
                prefs.getBoolean("now_system_logo_visible", true),
                nowGameCountVisible =
                prefs.getBoolean("now_game_count_visible", true),
                nowLastPlayedTextVisible =
                prefs.getBoolean("now_last_played_text_visible", true),
                nowGameRowVisible =
                prefs.getBoolean("now_game_row_visible", true),
                nowSystemBackgroundVisible =
                prefs.getBoolean("now_system_background_visible", false),
                playingScreenVisible =
                prefs.getBoolean("playing_screen_visible", true),
                playingDim = PlayingDim.parse(prefs.getString("playing_dim", null)),
                playingScreenOff =
                prefs.getBoolean("playing_screen_off", false),
                videoPreviews =
                prefs.getBoolean("video_previews", true),
                videoPreviewSound =
                prefs.getBoolean("video_preview_sound", false),
                videoFit = VideoFit.parse(prefs.getString("video_fit", null)),
                pauseOnBatterySaver =
                prefs.getBoolean("pause_on_battery_saver", true),
                tabFocus = TabFocus.parse(prefs.getString("tab_focus", null)),
                libraryTabOrder = splitCsv(prefs.getString("library_tab_order", ""))
                    .mapNotNull(LibraryTab::fromName),
                deckTabOrder = splitCsv(prefs.getString("deck_tab_order", ""))
                    .mapNotNull(DeckTab::fromName),
                stickMute = prefs.getBoolean("stick_mute", false),
                coverGlow = CoverGlow.parse(prefs.getString("cover_glow", null)),
                continuePlaying = ContinuePlaying.parse(prefs.getString("continue_playing", null)),
                systemFocusBorderOff = prefs.getStringSet("system_focus_border_off", emptySet())
                    ?: emptySet(),
                gameFocusBorderOff = prefs.getStringSet("game_focus_border_off", emptySet())
                    ?: emptySet(),
                spotlightVisible =
                prefs.getBoolean("spotlight_visible", true),
                spotlightPreview = SpotlightPreview.parse(prefs.getString("spotlight_preview", null)),
                spotlightArtView =
                prefs.getBoolean("spotlight_art_view", false),
                idleMotion =
                prefs.getBoolean("idle_motion", true),
                layoutCompanion = prefs.getBoolean("layout_companion", false),
                collectionsInSystems =
                prefs.getBoolean("collections_in_systems", true)
            )
    )
        /**
         * Collectors receive the current SettingsState at once and then each state published by
         * updateTileSettings.
         */
        val tileSettings: StateFlow<SettingsState> = tileSettingsState.asStateFlow()

        /**
         * Returns a snapshot without subscribing, so the caller does not see any update made after
         * this call.
         */
        fun currentTileSettings(): SettingsState = tileSettingsState.value

        /**
         * The transform receives the current state and returns the replacement; fields it leaves
         * untouched are still written back unchanged.
         */
        fun updateTileSettings(transform: (SettingsState) -> SettingsState) {
            // The result is normalized before it is published or saved, so the flow and the stored
            // keys hold the same normalized values.
            val new = transform(tileSettingsState.value).normalized()
            // The flow is updated before the write, so collectors see the new state without
            // waiting for storage. The default edit from androidx core applies the write in the
            // background, and nothing here waits for it.
            tileSettingsState.value = new
                // All fields go through one editor, so the whole group is saved in a single apply.
                prefs.edit {
                    putFloat("system_tile_scale", new.systemTileScale)
                    putFloat("game_tile_scale", new.gameTileScale)
                    putBoolean("hints_visible", new.hintsVisible)
                    putBoolean("button_haptics", new.buttonHaptics)
                    putString("tap_control", new.tapControl.key)
                    putBoolean("app_names_visible", new.appNamesVisible)
                    putBoolean("undo_countdown_visible", new.undoCountdownVisible)
                    putString("switch_cue", new.switchCue.key)
                    putString("system_view", new.systemView.key)
                    putString("game_view", new.gameView.key)
                    putString("page_transition", new.pageTransition.key)
                    putBoolean("system_names_visible", new.systemNamesVisible)
                    putBoolean("now_random_visible", new.nowRandomVisible)
                    putBoolean("now_last_played_visible", new.nowLastPlayedVisible)
                    putBoolean("now_system_logo_visible", new.nowSystemLogoVisible)
                    putBoolean("now_game_count_visible", new.nowGameCountVisible)
                    putBoolean("now_last_played_text_visible", new.nowLastPlayedTextVisible)
                    putBoolean("now_game_row_visible", new.nowGameRowVisible)
                    putBoolean("now_system_background_visible", new.nowSystemBackgroundVisible)
                    putBoolean("playing_screen_visible", new.playingScreenVisible)
                    putString("playing_dim", new.playingDim.key)
                    putBoolean("playing_screen_off", new.playingScreenOff)
                    putBoolean("video_previews", new.videoPreviews)
                    putBoolean("video_preview_sound", new.videoPreviewSound)
                    putString("video_fit", new.videoFit.key)
                    putBoolean("pause_on_battery_saver", new.pauseOnBatterySaver)
                    putString("tab_focus", new.tabFocus.key)
                    // Each order is stored as its elements joined with commas. On the next start
                    // the text goes back through splitCsv and fromName, so an element whose text
                    // does not resolve to a tab is dropped.
                    putString("library_tab_order", new.libraryTabOrder.joinToString(","))
                    putString("deck_tab_order", new.deckTabOrder.joinToString(","))
                    putBoolean("stick_mute", new.stickMute)
                    putString("cover_glow", new.coverGlow.key)
                    putString("continue_playing", new.continuePlaying.key)
                    // The two sets are stored exactly as they are held in the state.
                    putStringSet("system_focus_border_off", new.systemFocusBorderOff)
                    putStringSet("game_focus_border_off", new.gameFocusBorderOff)
                    putBoolean("spotlight_visible", new.spotlightVisible)
                    putString("spotlight_preview", new.spotlightPreview.key)
                    putBoolean("spotlight_art_view", new.spotlightArtView)
                    putBoolean("idle_motion", new.idleMotion)
                    putBoolean("layout_companion", new.layoutCompanion)
                    putBoolean("collections_in_systems", new.collectionsInSystems)
                }
        }

    /**
     * Starts as false when the key has never been written.
     */
    private val reducedMotionState = MutableStateFlow(prefs.getBoolean("reduced_motion", false))
    val reducedMotion: StateFlow<Boolean> = reducedMotionState.asStateFlow()
        /**
         * Publishes first and then saves, the same order every single-value setter in this class
         * uses.
         */
        fun setReducedMotion(value: Boolean) {
            reducedMotionState.value = value

                prefs.edit { putBoolean("reduced_motion", value) }
        }

    /**
     * Starts as false when absent. Only setMatchCommandPanel changes it, and it saves every value
     * it is given.
     */
    private val matchCommandPanelState = MutableStateFlow(prefs.getBoolean("match_command_panel", false))
    val matchCommandPanel: StateFlow<Boolean> = matchCommandPanelState.asStateFlow()
        fun setMatchCommandPanel(value: Boolean) {
            matchCommandPanelState.value = value
                prefs.edit { putBoolean("match_command_panel", value) }
        }

    /**
     * Works in the same way as matchCommandPanel, under its own key.
     */
    private val matchCommandPanelFontsState = MutableStateFlow(prefs.getBoolean("match_command_panel_fonts", false))
    val matchCommandPanelFonts: StateFlow<Boolean> = matchCommandPanelFontsState.asStateFlow()
        fun setMatchCommandPanelFonts(value: Boolean) {
            matchCommandPanelFontsState.value = value
                prefs.edit { putBoolean("match_command_panel_fonts", value) }
        }

    /**
     * The flow is private and its only writer sets true, so once the prompt is marked it stays
     * marked, both in memory and in storage.
     */
    private val fontsPromptShownState = MutableStateFlow(prefs.getBoolean("fonts_prompt_shown", false))
    val fontsPromptShown: StateFlow<Boolean> = fontsPromptShownState.asStateFlow()
        fun markFontsPromptShown() {
            fontsPromptShownState.value = true
            prefs.edit { putBoolean("fonts_prompt_shown", true) }
        }

    /**
     * Exposed as a MutableStateFlow, so code outside this class can change it directly. Only
     * markImportNoticeShown also saves the value, so a direct write is lost on restart.
     */
    val importNoticeShown = MutableStateFlow(prefs.getBoolean("esde_import_notice_shown", false))
        fun markImportNoticeShown() { importNoticeShown.value = true; prefs.edit { putBoolean("esde_import_notice_shown", true) } }

    /**
     * Like importNoticeShown, it is writable from outside but saved only through its mark method.
     */
    val themeNoticeShown = MutableStateFlow(prefs.getBoolean("esde_theme_notice_shown", false))
        fun markThemeNoticeShown() { themeNoticeShown.value = true; prefs.edit { putBoolean("esde_theme_notice_shown", true) } }

    /**
     * Like the two notice flags, a direct write here changes only memory.
     */
    val videoHintShown = MutableStateFlow(prefs.getBoolean("video_hint_shown", false))
        fun markVideoHintShown() { videoHintShown.value = true; prefs.edit { putBoolean("video_hint_shown", true) } }

    /**
     * Falls back to LookCatalog.DEFAULT_ID both when the key is absent and when the stored value
     * is null.
     */
    private val lookState = MutableStateFlow(
        prefs.getString("look_id", LookCatalog.DEFAULT_ID) ?: LookCatalog.DEFAULT_ID
    )
    val lookId: StateFlow<String> = lookState.asStateFlow()
        /**
         * The id is stored as given. Nothing here checks it against LookCatalog.
         */
        fun setLookId(id: String) {
            lookState.value = id
            prefs.edit { putString("look_id", id) }
        }

    /**
     * Null means no theme is active. It is also the value read when the key is absent.
     */
    private val activeThemeState = MutableStateFlow(prefs.getString("active_theme_id", null))
    val activeThemeId: StateFlow<String?> = activeThemeState.asStateFlow()
        fun setActiveThemeId(id: String?) {
            // Null and blank ids are treated alike. For example, "  " becomes null, so the key is
            // removed and the next start reads null again.
            val value = id?.takeUnless { it.isBlank() }
            activeThemeState.value = value
            prefs.edit { if (value == null) remove("active_theme_id") else putString("active_theme_id", value) }
        }

    /**
     * Starts as false. markFirstRunDone is its only writer in this class.
     */
    private val firstRunDoneState = MutableStateFlow(prefs.getBoolean("first_run_done", false))
    val firstRunDone: StateFlow<Boolean> = firstRunDoneState.asStateFlow()
        fun markFirstRunDone() {
            firstRunDoneState.value = true
            // The same edit also drops first_run_step. The chain works because putBoolean returns
            // the editor.
            prefs.edit { putBoolean("first_run_done", true).remove("first_run_step") }
        }

    /**
     * Null means no live wallpaper is selected.
     */
    private val liveWallpaperState = MutableStateFlow(prefs.getString("live_wallpaper_id", null))
    val liveWallpaperId: StateFlow<String?> = liveWallpaperState.asStateFlow()
        fun setLiveWallpaperId(id: String?) {
            // "off" is treated like null: the flow becomes null and the key is removed, so "off"
            // is never stored by this setter.
            val value = id?.takeUnless { it == "off" }
            liveWallpaperState.value = value
            prefs.edit { if (value == null) remove("live_wallpaper_id") else putString("live_wallpaper_id", value) }
        }

    /**
     * Defaults to true when the key is absent.
     */
    private val wallpaperSameOnBothState = MutableStateFlow(prefs.getBoolean("wallpaper_same_on_both", true))
    val wallpaperSameOnBoth: StateFlow<Boolean> = wallpaperSameOnBothState.asStateFlow()
        fun setWallpaperSameOnBoth(value: Boolean) {
            wallpaperSameOnBothState.value = value
            prefs.edit { putBoolean("wallpaper_same_on_both", value) }
        }

    private val bottomWallpaperState = MutableStateFlow(prefs.getString("bottom_wallpaper_uri", null))
    val bottomWallpaperUri: StateFlow<String?> = bottomWallpaperState.asStateFlow()
        /**
         * Only null removes the key. Unlike the theme id, an empty or blank URI is stored as it
         * is.
         */
        fun setBottomWallpaperUri(uri: String?) {
            bottomWallpaperState.value = uri
            prefs.edit { if (uri == null) remove("bottom_wallpaper_uri") else putString("bottom_wallpaper_uri", uri) }
        }

    companion object {
        /**
         * Splits on commas, trims each part and drops empty ones. For example, " a , ,b" gives
         * ["a", "b"], and null or "" gives an empty list.
         */
        private fun splitCsv(raw: String?): List<String> =
            raw?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
    }
}
