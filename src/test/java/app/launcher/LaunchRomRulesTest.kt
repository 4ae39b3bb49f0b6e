/*
 * Drives the game launcher's launchRom with a GameInfo for Metroid on the nes system. launchRom
 * returns the ROM's absolute path when it starts an activity; otherwise it returns null and shows
 * a toast. Emulators exist only as packages installed on Robolectric's shadow package manager.
 * Started intents are read back from the shadow application. The last test gives the game no
 * emulator of its own, so the system map, the stored command and the stored core decide the whole
 * intent.
 */
package app.launcher

import android.content.Intent
import android.content.pm.PackageInfo
import app.bridge.AppHelpers
import app.prefs.GameInfo
import app.prefs.PrefsState
import brian.home.BrirevanApplication
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import launcher.getGameLauncher
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
 * FrontEndActivityTest's "App not installed") leave: no emulator, a missing ROM, no command, an emulator that refuses,
 * the system's emulator for a game with none of its own, and the command's tokens that RomLaunchTest's command has not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class LaunchRomRulesTest {
    /**
     * Holds the ROM files; the folder is removed after each test.
     */
    @get:Rule val data = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication() as BrirevanApplication

    /**
     * The game's path is only the file name, while romAbsolutePath is the full path. Passing a
     * null emulator leaves the choice to the system's emulator map.
     */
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
        // The package is installed so that the failure that follows comes from the missing ROM,
        // not a missing app.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.example.nes" })
        assertNull(launch("org.example.nes", File(data.root, "gone.nes")))
        assertEquals("ROM path not found", ShadowToast.getTextOfLatestToast())
        // Neither failed launch started any activity.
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
        // The ROM is handed over as a content URI, not a file path. Its decoded last segment may
        // still contain slashes, so only the part after the last slash is compared.
        assertEquals("content", started.data?.scheme)
        assertEquals("Metroid.nes", started.data?.lastPathSegment?.substringAfterLast('/'))

        // The emulator has no activity that takes the ROM: the launch fails and says so.
        shadowOf(app).checkActivities(true)
        assertNull(launch("org.example.nes", rom))
        // The toast carries the prefix followed by the failure's own text.
        assertEquals(true, ShadowToast.getTextOfLatestToast()?.startsWith("Failed to launch: "))
    }

    @Test
    fun aGameWithNoEmulatorStartsInItsSystemsByTheCommandsOtherTokensWithItsCoreAsLibretro() {
        val rom = File(data.root, "Metroid.nes").apply { writeText("rom") }
        val loader = EntryPointAccessors.fromApplication(app, ActivityEntryPoint::class.java).esdePreferencesManager()
        // Maps nes to the emulator package. This mapping is what the launch falls back on, since
        // the game's emulator is null.
        loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(systemEmulatorMap = mapOf("nes" to "org.example.nes"))
        // Each token sets one part of the intent: the action, a category, the data as the ROM's
        // content URI, the MIME type, a string-array extra, a boolean extra, a string extra and
        // the no-history flag. The asserts below trace each one.
        AppHelpers.putGameCommandEntry(loader, "nes/${rom.name}", "%EMULATOR_NES% %ACTION%=android.intent.action.MAIN " +
            "%CATEGORY%=android.intent.category.LAUNCHER %DATA%=%ROMSAF% %MIMETYPE%=application/x-nes-rom " +
            "%EXTRAARRAY_args%=-L,%ROM% %EXTRABOOL_QUIT%=true %EXTRA_LIBRETRO%=/cores/default.so %ACTIVITY_NO_HISTORY%")
        // The stored core replaces the command's /cores/default.so, as the LIBRETRO extra asserts.
        AppHelpers.putGameCoreEntry(loader, "nes/${rom.name}", "/cores/fceumm.so")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.example.nes" })

        assertEquals(rom.absolutePath, launch(null, rom))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("org.example.nes", started.`package`)
        assertEquals(Intent.ACTION_MAIN, started.action)
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER))
        assertEquals("content", started.data?.scheme)
        assertEquals("application/x-nes-rom", started.type)
        // The comma splits the array, and %ROM% expands to the ROM's absolute path.
        assertArrayEquals(arrayOf("-L", rom.absolutePath), started.getStringArrayExtra("args"))
        assertEquals(true, started.getBooleanExtra("QUIT", false))
        assertEquals("/cores/fceumm.so", started.getStringExtra("LIBRETRO"))
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NO_HISTORY != 0)
    }
}
