package app.library

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.launcher.JarnHelpers
import app.launcher.SettingsLoader
import app.launcher4.MediaFolderScanner
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import webservices.WebServicesStandIn

/**
 * The library's scrape of missing art: GameRepository queues the scrape worker, which WorkManager makes through the
 * application's worker factory; its GameArtFetcher asks SteamGridDB (the stand-in) for the kinds the game lacks and
 * writes them into the launcher's own media folder, where the library's art lookups find them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class GameRepositoryScrapeTest {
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
    private lateinit var server: WebServicesStandIn

    @Before fun startServer() {
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        server = WebServicesStandIn(data.root).start().also { it.pointProperties() }
    }

    @After fun stopServer() = server.stop()

    private fun image(name: String, rgb: Int): ByteArray {
        val out = ByteArrayOutputStream()
        ImageIO.write(BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, rgb) }, "png", out)
        return out.toByteArray().also { File(data.root, name).apply { parentFile!!.mkdirs() }.writeBytes(it) }
    }

    @Test
    fun theScrapeWorkerFetchesTheMissingCoverAndMarqueeIntoTheLaunchersMediaFolder() {
        File(data.root, "steamgriddb/keys.txt").apply { parentFile!!.mkdirs() }.writeText("good-key\n")
        val cover = image("steamgriddb/games/Mega Man/grids/cover.png", 0xff0000)
        val logo = image("steamgriddb/games/Mega Man/logos/logo.png", 0x00ff00)
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val component = app.generatedComponent() as ApplicationComponentImpl2
        val settings = component.settingsLoaderProvider.get() as SettingsLoader
        val repository = GameRepository.getLibraryData(app)
        // Nothing is set up yet: no scrape is queued.
        assertEquals(ScrapeStartResult.NotConfigured, repository.scrapeMissingArt())
        JarnHelpers.setSteamGridDbApiKey(settings, "good-key")
        JarnHelpers.setSteamGridDbEnabled(settings, true)
        JarnHelpers.setSteamGridDbMediaTypes(settings, setOf("COVER", "MARQUEE"))
        runBlocking {
            component.sixthDao.saveSystems(arrayListOf(SystemEntity("nes", "Nintendo", listOf("nes"), setOf("nes"), 3, "nes")))
            val sourceId = GameLibraryRepository(component.fifthDao).getOrCreateGameId("/roms", "ROMs", "primary")
            component.secondDao.insertGames(listOf(
                GameEntity(sourceId = sourceId, systemId = "nes", relativePath = "Mega_Man (USA).nes",
                    absolutePath = "/roms/nes/Mega_Man (USA).nes", displayName = "Mega Man"),
            ))
        }

        assertEquals(ScrapeStartResult.Started, repository.scrapeMissingArt())

        // A run that fetched art and met no error asks WorkManager to run it again (which then finds nothing missing).
        val work = WorkManager.getInstance(app)
        var info: WorkInfo? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            info = work.getWorkInfosForUniqueWork("frontend_scrape_all").get().singleOrNull()
            if (info != null && info.runAttemptCount > 0 && info.state == WorkInfo.State.ENQUEUED) break
            Thread.sleep(50)
        }
        work.cancelUniqueWork("frontend_scrape_all").result.get()
        assertEquals(1, info?.runAttemptCount)
        val own = File((component.widgetRepositoryProvider.get() as MediaFolderScanner).mediaProvider.mediaDirectory(), "nes")
        assertArrayEquals(cover, File(own, "covers/Mega_Man (USA).png").readBytes())
        assertArrayEquals(logo, File(own, "marquees/Mega_Man (USA).png").readBytes())
        assertFalse(File(own, "fanart").exists())
    }
}
