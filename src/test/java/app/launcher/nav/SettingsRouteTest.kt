package app.launcher.nav

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.graphics.Color
import app.decode.SettingsLoader
import app.glyph.GameKonfettiConfig
import app.locals.SettingsViewModel
import app.ui.clickLabel
import app.ui.fromTheHomeSettings
import app.ui.waitForTexts
import brian.home.BrirevanApplication
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The home graph's settings route from the program's start: the home's menu opens it; its backup writes the
 * launcher's settings (the hidden apps, the custom theme, the konfetti, the jingle repos) to the file picked, its
 * restore reads them back (a file that holds none is refused), both through exportConfigToUri and
 * importConfigFromUri, and its tab animation entry opens the transition screen, whose pick the pager's settings keep.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class SettingsRouteTest {
    @Test
    fun backupIsWrittenAndRestoredAndAFileWithNoSettingsIsRefused() = fromTheHomeSettings { activity, root ->
        val hidden = activity.managers.app.appVisibilityManager
        hidden.saveHiddenApps(0, setOf("org.example.notes"))
        // A custom theme, picked, as the custom theme route keeps it.
        val themes = activity.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
        themes.edit().putString("custom_themes", "custom_FF00FF00:::Custom:::#FF00FF00:::#FF000000:::false")
            .putString("selected_theme", "custom_FF00FF00").commit()
        // A konfetti preset, as the konfetti editor stores it.
        val konfetti = EntryPointAccessors.fromApplication(activity, ActivityEntryPoint::class.java).gameKonfettiManager()
        val preset = GameKonfettiConfig(selectedPreset = "LETTER_BURST", letterBurstChar = "Z")
        konfetti.saveConfig(preset)
        // A jingle repo, as the jingles screen adds it.
        val jingles = activity.getSharedPreferences("landatro_prefs", Context.MODE_PRIVATE)
        jingles.edit().putStringSet("jingle_repos", setOf("example/jingles")).commit()
        val backup = File(activity.cacheDir, "backup.json")
        clickLabel(root, "Backup")
        pick(activity, Intent.ACTION_CREATE_DOCUMENT, Uri.fromFile(backup))
        assertTrue(backup.readText(), backup.readText().contains("org.example.notes"))
        assertEquals("Settings saved to the file", ShadowToast.getTextOfLatestToast())

        hidden.saveHiddenApps(0, emptySet<String>())
        themes.edit().clear().commit()
        konfetti.saveConfig(GameKonfettiConfig())
        jingles.edit().clear().commit()
        val notes = File(activity.cacheDir, "notes.txt").apply { writeText("not a backup") }
        clickLabel(root, "Restore")
        pick(activity, Intent.ACTION_OPEN_DOCUMENT, Uri.fromFile(notes))
        assertEquals("That file holds no settings to restore", ShadowToast.getTextOfLatestToast())
        assertEquals(emptySet<String>(), hidden.getHiddenApps(0))

        clickLabel(root, "Restore")
        pick(activity, Intent.ACTION_OPEN_DOCUMENT, Uri.fromFile(backup))
        assertEquals("Settings restored", ShadowToast.getTextOfLatestToast())
        assertEquals(setOf("org.example.notes"), hidden.getHiddenApps(0))
        assertEquals(preset, konfetti.config)
        assertEquals(setOf("example/jingles"), jingles.getStringSet("jingle_repos", null))
        // The next start's theme is the restored custom one.
        assertEquals(Color(0xFF00FF00), SettingsViewModel(activity).currentTheme.primaryColor)
    }

    @Test
    fun theTabAnimationEntryStoresThePickedTransition() = fromTheHomeSettings { activity, root ->
        clickLabel(root, "Tab animation")
        waitForTexts(root) { texts -> texts.any { it.startsWith("Fade") } }
        clickLabel(root, "Fade · 2D")
        val prefs = activity.getSharedPreferences("grid_settings_prefs", Context.MODE_PRIVATE)
        assertEquals("Fade", prefs.getString("tab_transition_animation", null))
        // The next start's grid settings read it back.
        assertEquals("Fade", SettingsLoader.loadGridSettings(activity).tabTransitionState.value)
        clickLabel(root, "None")
        assertEquals("", prefs.getString("tab_transition_animation", null))
    }

    /** Answers the document picker that the last button started with [uri]. */
    private fun pick(activity: Activity, action: String, uri: Uri) {
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }
}
