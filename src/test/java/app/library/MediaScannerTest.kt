/*
 * Each test gives the shadowed environment an external storage folder and sets the custom media
 * path in the app's SettingsLoader. It then runs the detector from MediaScanner.getArtDetector and
 * reads the result in two places: the "art_source" key of the "calvivio_art_prefs" preferences and
 * the detector's detectedArtSourceFlow. The first test makes a blocking doRefresh call, then a
 * requestRefresh call that it polls for. The second test points the path at the folder the
 * launcher's own media provider reports.
 */
package app.library

import android.content.Context
import app.esde2.AppUtils
import app.launcher.SettingsLoader
import app.launcher2.GameRecord
import app.launcher4.MediaFolderScanner
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/**
 * The stage's art source detection (the refresh it asks for on resume): with no source stored, ES-DE's media folder
 * becomes the art source once it holds art; an empty one decides nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class MediaScannerTest {
    @get:Rule val data = TemporaryFolder()

    @Test
    fun esDesMediaFolderBecomesTheArtSourceOnceItHoldsArt() {
        // The external folder is created inside the temporary rule folder, so each test starts
        // with an empty one.
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val settings = (app.generatedComponent() as ApplicationComponentImpl2).settingsLoaderProvider.get() as SettingsLoader
        val media = data.newFolder("downloaded_media")
        AppUtils.setCustomMediaPath(settings, media.path)
        val detector = MediaScanner.getArtDetector(app)
        val prefs = app.getSharedPreferences("calvivio_art_prefs", Context.MODE_PRIVATE)

        // The media folder is still empty at this point, so this synchronous refresh must write
        // nothing.
        runBlocking { detector.doRefresh(false) }
        assertFalse(prefs.contains("art_source"))

        // One cover file under a system subfolder is all the art the folder needs to count.
        File(media, "snes/covers/Super Mario World.png").apply { parentFile!!.mkdirs() }.writeText("png")
        // requestRefresh returns without waiting, so the loop below polls the preferences every 20
        // ms and gives up after 10 seconds; the assertions then report a timeout.
        detector.requestRefresh(false)
        val deadline = System.currentTimeMillis() + 10_000
        while (!prefs.contains("art_source") && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertEquals("EsDe", prefs.getString("art_source", null))
        // The flow must agree with the stored string: "EsDe" in the preferences matches
        // GameRecord.EsDe here.
        assertEquals(GameRecord.EsDe, detector.detectedArtSourceFlow.value)
    }

    @Test
    fun theLaunchersOwnMediaFolderGivenAsEsDesIsNotTakenForIt() {
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val component = app.generatedComponent() as ApplicationComponentImpl2
        // The launcher's own media directory comes from the MediaFolderScanner that the component
        // provides.
        val own = File((component.widgetRepositoryProvider.get() as MediaFolderScanner).mediaProvider.mediaDirectory())
        File(own, "snes/covers/Super Mario World.png").apply { parentFile!!.mkdirs() }.writeText("png")
        AppUtils.setCustomMediaPath(component.settingsLoaderProvider.get() as SettingsLoader, own.path)

        // Even though this folder holds art, the refresh must store no source.
        runBlocking { MediaScanner.getArtDetector(app).doRefresh(false) }
        assertFalse(app.getSharedPreferences("calvivio_art_prefs", Context.MODE_PRIVATE).contains("art_source"))
    }
}
