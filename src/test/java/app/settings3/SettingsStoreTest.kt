/*
 * Writes through one SettingsStore and checks what a new SettingsStore over the same preferences
 * reads, as after a restart. The cases covered are tile settings written with updateTileSettings,
 * theme and wallpaper ids, and the per-system and per-game focus-border sets toggled through
 * SettingToggleCallback.
 */
package app.settings3

import android.content.Context
import app.session.LibrarySection
import app.settings2.SettingToggleCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings_store_test", Context.MODE_PRIVATE)

    @Test
    fun tileSettingsSurviveARestartWithEachTabOnce() {
        // updateTileSettings takes a transform of the current settings, so copy changes only the
        // named fields.
        SettingsStore(prefs).updateTileSettings {
            it.copy(
                tapControl = TapControl.Bottom,
                pageTransition = PageTransition.entries.last(),
                libraryTabOrder = listOf(LibrarySection.Recent, LibrarySection.Systems, LibrarySection.Recent),
                deckTabOrder = listOf(DeckTab.Canvas, DeckTab.Canvas, DeckTab.Now),
            )
        }
        // An order written by another version with a name this one doesn't know.
        prefs.edit().putString("deck_tab_order", prefs.getString("deck_tab_order", "") + ", Gone ,").commit()

        // The appended text adds an unknown name with spaces and an empty entry after the last
        // comma; the read drops both.
        val restarted = SettingsStore(prefs).currentTileSettings()
        assertEquals(TapControl.Bottom, restarted.tapControl)
        assertEquals(PageTransition.entries.last(), restarted.pageTransition)
        assertEquals(listOf(LibrarySection.Recent, LibrarySection.Systems), restarted.libraryTabOrder)
        assertEquals(listOf(DeckTab.Canvas, DeckTab.Now), restarted.deckTabOrder)
        // systemTileScale was never set, so it reads back as 2f.
        assertEquals(2f, restarted.systemTileScale)
    }

    @Test
    fun blankThemeAndOffWallpaperAreStoredAsNone() {
        val store = SettingsStore(prefs)
        store.setActiveThemeId("neon")
        store.setLiveWallpaperId("rain")
        // A blank theme id and "off" for the wallpaper both clear the setting: the value becomes
        // null and the key is removed.
        store.setActiveThemeId("  ")
        store.setLiveWallpaperId("off")

        assertNull(store.activeThemeId.value)
        assertNull(store.liveWallpaperId.value)
        assertFalse(prefs.contains("active_theme_id"))
        assertFalse(prefs.contains("live_wallpaper_id"))
        // With no theme stored, a new store's lookId is LookCatalog.DEFAULT_ID.
        assertEquals(LookCatalog.DEFAULT_ID, SettingsStore(prefs).lookId.value)
    }

    @Test
    fun theFocusBorderSwitchesTurnItOffPerSystemOrGameAndBackOn() {
        val store = SettingsStore(prefs)
        // By the assertions below, tag 0 acts on the system set and tag 1 on the game set;
        // invoke(true) turns the border off and invoke(false) turns it back on.
        fun switch(tag: Int, key: String, off: Boolean) =
            SettingToggleCallback(tag).apply { this.key = key; viewModel = store }.invoke(off)
        switch(0, "snes", true)
        switch(0, "n64", true)
        switch(1, "mario", true)
        // Turning snes back on removes it, leaving n64 as the only system.
        switch(0, "snes", false)

        val restarted = SettingsStore(prefs).currentTileSettings()
        assertEquals(setOf("n64"), restarted.systemFocusBorderOff)
        assertEquals(setOf("mario"), restarted.gameFocusBorderOff)
    }
}
