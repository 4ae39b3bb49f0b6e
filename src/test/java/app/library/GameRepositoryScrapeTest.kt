package app.library

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.bridge.AppHelpers
import app.launcher.JarnHelpers
import app.launcher.SettingsLoader
import app.launcher4.MediaFolderScanner
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import app.ui.clickLabel
import app.ui.waitForTexts
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import jr.brian.calvivio.shell.JarnStageActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowEnvironment
import webservices.WebServicesStandIn

/**
 * The library's scrape of missing art, from the start with a second display: the stage's Settings, its Art page's
 * scrape row; GameRepository queues the scrape worker, which WorkManager makes through the application's worker
 * factory; its GameArtFetcher asks SteamGridDB (the stand-in) for the kinds the game lacks and
 * writes them into the launcher's own media folder, where the library's art lookups find them. After a run the row opens
 * the scraper sheet, whose Test asks SteamGridDB through AccountRepository and tells a refused key as a bad key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class GameRepositoryScrapeTest {
    @get:Rule val data = TemporaryFolder()
    private lateinit var server: WebServicesStandIn

    @Before fun startServer() {
        // WorkManager keeps the instance of the first application that asked for it (an earlier test's): this test's gets its own.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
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
    fun theArtPagesScrapeFetchesTheMissingCoverAndMarqueeIntoTheLaunchersMediaFolderAndItsSheetTellsABadKey() {
        File(data.root, "steamgriddb/keys.txt").apply { parentFile!!.mkdirs() }.writeText("good-key\n")
        val cover = image("steamgriddb/games/Mega Man/grids/cover.png", 0xff0000)
        val logo = image("steamgriddb/games/Mega Man/logos/logo.png", 0x00ff00)
        image("steamgriddb/games/Contra/grids/cover.png", 0x0000ff)
        val contraLogo = image("steamgriddb/games/Contra/logos/logo.jpg", 0xffff00)
        image("steamgriddb/games/Zelda/grids/cover.png", 0xff00ff)
        ShadowDisplayManager.addDisplay("")
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val component = app.generatedComponent() as ApplicationComponentImpl2
        val settings = component.settingsLoaderProvider.get() as SettingsLoader
        runBlocking {
            component.sixthDao.saveSystems(arrayListOf(SystemEntity("nes", "Nintendo", listOf("nes"), setOf("nes"), 3, "nes")))
            val sourceId = GameLibraryRepository(component.fifthDao).getOrCreateGameId("/roms", "ROMs", "primary")
            component.secondDao.insertGames(listOf(
                GameEntity(sourceId = sourceId, systemId = "nes", relativePath = "Mega_Man (USA).nes",
                    absolutePath = "/roms/nes/Mega_Man (USA).nes", displayName = "Mega Man"),
                GameEntity(sourceId = sourceId, systemId = "nes", relativePath = "Contra.nes", absolutePath = "/roms/nes/Contra.nes", displayName = "Contra"),
                GameEntity(sourceId = sourceId, systemId = "nes", relativePath = "Zelda.nes", absolutePath = "/roms/nes/Zelda.nes", displayName = "Zelda"),
            ))
        }
        // Contra has its cover already and lacks only its marquee (served as a JPEG); Zelda is hidden and passed by.
        AppHelpers.addHiddenGame(settings, "nes/Zelda.nes")
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val toStage = shadowOf(router.get()).nextStartedActivityForResult
        val stage = Robolectric.buildActivity(JarnStageActivity::class.java, toStage.intent, toStage.options).setup()
        val root = stage.get().window.decorView
        val work = WorkManager.getInstance(app)
        val own = File((component.widgetRepositoryProvider.get() as MediaFolderScanner).mediaProvider.mediaDirectory(), "nes")
        val contraCover = image("own-cover.png", 0x123456).also { File(own, "covers/Contra.png").apply { parentFile!!.mkdirs() }.writeBytes(it) }
        try {
            waitForTexts(root) { "Settings" in it }
            clickLabel(root, "Settings")
            waitForTexts(root) { "Art title" in it }
            clickLabel(root, "Art title")
            waitForTexts(root) { "Scrape missing art" in it }
            // No scraping source is set up yet: nothing is queued.
            clickLabel(root, "Scrape missing art")
            assertTrue(work.getWorkInfosForUniqueWork("frontend_scrape_all").get().isEmpty())
            // The stage's notice host shows the row's notice.
            waitForTexts(root) { "Scraper account missing" in it }
            JarnHelpers.setSteamGridDbApiKey(settings, "good-key")
            JarnHelpers.setSteamGridDbEnabled(settings, true)
            JarnHelpers.setSteamGridDbMediaTypes(settings, setOf("COVER", "MARQUEE"))
            clickLabel(root, "Scrape missing art")
            // The worker runs on WorkManager's threads; the row tells its summary: two games, three files, no error.
            waitForTexts(root) { "Scraper summary 2 3 0" in it }
            // A run that met no error succeeds, and is not queued again.
            fun runState() = work.getWorkInfosForUniqueWork("frontend_scrape_all").get().single().state
            val deadline = System.currentTimeMillis() + 15_000
            while (runState() == WorkInfo.State.RUNNING && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertEquals(WorkInfo.State.SUCCEEDED, runState())
            // Now the row opens the scraper sheet over the run; its Test checks the saved key through
            // AccountRepository: the accepted one works, a refused one is a bad key.
            clickLabel(root, "Scrape missing art")
            waitForTexts(root) { "Scraper test" in it }
            clickLabel(root, "Scraper test")
            waitForTexts(root) { "Scraper result line Scraper source steamgriddb Scraper result ok" in it }
            JarnHelpers.setSteamGridDbApiKey(settings, "wrong-key")
            clickLabel(root, "Scraper test")
            waitForTexts(root) { "Scraper result line Scraper source steamgriddb Scraper result bad key" in it }
            clickLabel(root, "Scraper done")
            waitForTexts(root) { "Scraper test" !in it }
        } finally {
            // No run of this test is left queued for the next.
            work.cancelUniqueWork("frontend_scrape_all").result.get()
            stage.pause().stop().destroy()
            router.pause().stop().destroy()
        }
        assertArrayEquals(cover, File(own, "covers/Mega_Man (USA).png").readBytes())
        assertArrayEquals(logo, File(own, "marquees/Mega_Man (USA).png").readBytes())
        assertFalse(File(own, "fanart").exists())
        assertArrayEquals(contraCover, File(own, "covers/Contra.png").readBytes())
        assertArrayEquals(contraLogo, File(own, "marquees/Contra.jpg").readBytes())
        assertFalse(File(own, "covers/Zelda.png").exists())
    }
}
