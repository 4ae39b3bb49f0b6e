package app.launcher

import android.content.Intent
import android.content.pm.PackageInfo
import app.prefs.GameInfo
import brian.home.BrirevanApplication
import java.io.File
import launcher.getGameLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The launch decision's branches that the from-the-start launches (RomLaunchTest, StageGameLaunchTest,
 * FrontEndActivityTest's "App not installed") leave: no emulator, a missing ROM, no command, an emulator that refuses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class LaunchRomRulesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installDefaultHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
            }
        }
    }

    @get:Rule val data = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication() as BrirevanApplication

    private fun launch(emulator: String?, rom: File): String? {
        val game = GameInfo(path = rom.name, name = "Metroid", systemName = "nes", romAbsolutePath = rom.absolutePath,
            emulatorPackage = emulator)
        return app.getGameLauncher()!!.launchRom(game, app)
    }

    @Test
    fun noEmulatorOrNoRomStartsNothingAndSaysWhy() {
        val rom = File(data.root, "Metroid.nes").apply { writeText("rom") }
        assertNull(launch(null, rom))
        assertEquals("No emulator set for this game \u2014 pick one from its details", ShadowToast.getTextOfLatestToast())
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.example.nes" })
        assertNull(launch("org.example.nes", File(data.root, "gone.nes")))
        assertEquals("ROM path not found", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun withNoCommandTheEmulatorViewsTheRomAndARefusalIsTold() {
        val rom = File(data.root, "Metroid.nes").apply { writeText("rom") }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.example.nes" })
        assertEquals(rom.absolutePath, launch("org.example.nes", rom))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("org.example.nes", started.`package`)
        assertEquals("content", started.data?.scheme)
        assertEquals("Metroid.nes", started.data?.lastPathSegment?.substringAfterLast('/'))

        // The emulator has no activity that takes the ROM: the launch fails and says so.
        shadowOf(app).checkActivities(true)
        assertNull(launch("org.example.nes", rom))
        assertEquals(true, ShadowToast.getTextOfLatestToast()?.startsWith("Failed to launch: "))
    }
}
