/*
 * Builds a SettingsLoader over a SharedPreferences file seeded with each test's values, then
 * checks what loadSettings returns. Legacy keys are rewritten into their newer form and then
 * deleted, so a second load must give the same answer without them. Out-of-range numbers are
 * clamped and unreadable values fall back to defaults.
 */
package app.launcher

import android.content.Context
import app.prefs.AnimationStyle
import app.prefs.ColumnConfig
import app.prefs.LaunchTrigger
import app.prefs.ScreensaverBehavior
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsLoaderTest {

    private fun loader(vararg values: Pair<String, Any>): SettingsLoader {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings-test", Context.MODE_PRIVATE)
        // The file is cleared first, so only the values passed in are present. This matters
        // because every test reuses the same file name.
        val editor = prefs.edit().clear()
        values.forEach { (k, v) ->
            when (v) {
                is Int -> editor.putInt(k, v)
                is Boolean -> editor.putBoolean(k, v)
                else -> editor.putString(k, v.toString())
            }
        }
        // commit writes synchronously, so the loader sees the values at once.
        editor.commit()
        return SettingsLoader().apply { preferences = prefs; json = Json }
    }

    @Test
    fun legacyKeysMoveToTheirNewerFormOnce() {
        val loader = loader("roms_path" to "/sdcard/ROMs", "exclude_effects_from_home" to true)

        // The first load turns roms_path into a one-item list. It turns
        // exclude_effects_from_home=true into excluding page 0.
        val first = loader.loadSettings()

        assertEquals(listOf("/sdcard/ROMs"), first.romsPaths)
        assertEquals(setOf(0), first.effectsExcludedPages)
        assertFalse(loader.preferences.contains("roms_path"))
        assertFalse(loader.preferences.contains("exclude_effects_from_home"))
        // The second load still finds the path after roms_path is gone, so the path must have been
        // written under the newer key.
        assertEquals(listOf("/sdcard/ROMs"), loader.loadSettings().romsPaths)
    }

    @Test
    fun storedValuesAreClampedAndUnknownNamesFallBack() {
        val settings = loader(
            "dimming_level" to 85,
            "screensaver_floaty_app_count" to 250,
            "screensaver_behavior" to "Blackout",
            "animation_style" to "fade",
            "roms_paths" to "not json",
        ).loadSettings()

        // The value 85 is clamped to 70 and 250 is clamped to 100. Blackout falls back to
        // PowerOff, lowercase fade resolves to Fade, and non-JSON roms_paths gives an empty list.
        assertEquals(70, settings.dimmingLevel)
        assertEquals(100, settings.screensaverFloatyAppCount)
        assertEquals(ScreensaverBehavior.PowerOff, settings.screensaverBehavior)
        assertEquals(AnimationStyle.Fade, settings.animationStyle)
        assertEquals(emptyList<String>(), settings.romsPaths)
    }

    @Test
    fun olderFormsOfTheLaunchTriggersCompanionsAndLayoutsAreRead() {
        val loader = loader(
            "system_auto_launch" to """["snes","nes","snes"]""",
            "game_companion_map" to """{"a.zip":"com.x","b.zip":["com.y","com.z"],"c.zip":[]}""",
            "game_layout" to "Row",
            "system_layout" to "Grid",
        )

        val settings = loader.loadSettings()

        // The duplicate snes collapses. Each old auto-launch system becomes GameStart.
        val triggers = mapOf("snes" to LaunchTrigger.GameStart, "nes" to LaunchTrigger.GameStart)
        assertEquals(triggers, settings.systemLaunchTriggerMap)
        assertFalse(loader.preferences.contains("system_auto_launch"))
        assertEquals(triggers, loader.loadSettings().systemLaunchTriggerMap)
        // A plain string becomes a one-item list, an array is kept as is, and an empty array is
        // dropped.
        assertEquals(mapOf("a.zip" to listOf("com.x"), "b.zip" to listOf("com.y", "com.z")), settings.gameCompanionMap)
        // Each old single layout key fills both its primary and secondary layout.
        assertEquals(
            listOf(ColumnConfig.Grid, ColumnConfig.Grid, ColumnConfig.Row, ColumnConfig.Row),
            listOf(settings.primarySystemLayout, settings.secondarySystemLayout, settings.primaryGameLayout, settings.secondaryGameLayout),
        )
    }
}
