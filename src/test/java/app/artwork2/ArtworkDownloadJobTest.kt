package app.artwork2

import app.launcher4.MediaFolderScanner
import app.library3.ArtKind
import app.prefs.GameInfo
import app.scraper.ScrapeFinished
import app.scraper.ScrapeRequest
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import webservices.WebServicesStandIn
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** A scrape run of the Game Explorer's artwork against the SteamGridDB and ScreenScraper stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class ArtworkDownloadJobTest {
    @get:Rule val data = TemporaryFolder()
    private lateinit var server: WebServicesStandIn
    private lateinit var repo: ArtworkRepository
    private val game = GameInfo(path = "/roms/nes/Mega_Man (USA).nes", name = "Mega Man", systemName = "nes")

    @Before fun startServer() {
        // Registers an external storage directory inside the per-test folder, so external-storage
        // lookups resolve under the temporary root.
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        server = WebServicesStandIn(data.root).start().also { it.pointProperties() }
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        // The cast assumes the generated component's widgetRepositoryProvider yields a
        // MediaFolderScanner; the test uses that scanner's media provider as the repository.
        val scanner = (app.generatedComponent() as ApplicationComponentImpl2).widgetRepositoryProvider.get() as MediaFolderScanner
        repo = scanner.mediaProvider
    }

    @After fun stopServer() = server.stop()

    private fun image(name: String, rgb: Int): ByteArray {
        val out = ByteArrayOutputStream()
        ImageIO.write(BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, rgb) }, "png", out)
        return out.toByteArray().also { File(data.root, name).apply { parentFile!!.mkdirs() }.writeBytes(it) }
    }

    /**
     * ScreenScraper is asked only for covers and marquees, and SteamGridDB also for fanart, so
     * fanart can only come from SteamGridDB.
     */
    private fun request(screenScraper: Boolean, steamGridDb: Boolean) = ScrapeRequest().apply {
        games = listOf(game)
        mediaTypesScreenScraper = setOf(ArtKind.COVER, ArtKind.MARQUEE)
        mediaTypesSteamGridDb = setOf(ArtKind.COVER, ArtKind.MARQUEE, ArtKind.FANART)
        screenScraperEnabled = screenScraper
        steamGridDbEnabled = steamGridDb
    }

    /**
     * runBlocking waits for the job to finish. The last published event is then cast to
     * ScrapeFinished, so a job that ends in any other state fails with a ClassCastException.
     */
    private fun run(request: ScrapeRequest, credentials: Credentials?, apiKey: String?): ScrapeFinished = runBlocking {
        ArtworkDownloadJob(request, repo, 1, credentials, apiKey) {}.run(this)
        repo.publicEvents.value as ScrapeFinished
    }

    /**
     * Path layout is media directory, then system, then kind folder, then the ROM's base name with
     * .png.
     */
    private fun art(folder: String) = File(repo.mediaDirectory(), "nes/$folder/Mega_Man (USA).png")

    @Test
    fun steamGridDbFindsTheGameByTitleAndItsCoverAndLogoAreDownloaded() {
        File(data.root, "steamgriddb/keys.txt").apply { parentFile!!.mkdirs() }.writeText("good-key\n")
        val cover = image("steamgriddb/games/Mega Man/grids/cover.png", 0xff0000)
        val logo = image("steamgriddb/games/Mega Man/logos/logo.png", 0x00ff00)
        // A second game's cover that must not be chosen for Mega Man.
        image("steamgriddb/games/Metroid/grids/cover.png", 0x0000ff)

        val finished = run(request(screenScraper = false, steamGridDb = true), null, "good-key")

        assertEquals(0, finished.errors)
        assertArrayEquals(cover, art("covers").readBytes())
        assertArrayEquals(logo, art("marquees").readBytes())
        // No heroes image exists for the game, so no fanart file is written.
        assertEquals(false, art("fanart").exists())
    }

    @Test
    fun aWrongSteamGridDbKeyIsRecordedAsTheGamesErrorAndNothingIsDownloaded() {
        File(data.root, "steamgriddb/keys.txt").apply { parentFile!!.mkdirs() }.writeText("good-key\n")
        image("steamgriddb/games/Mega Man/grids/cover.png", 0xff0000)

        val finished = run(request(screenScraper = false, steamGridDb = true), null, "wrong-key")

        assertEquals(1, finished.errors)
        assertEquals("SteamGridDB: HTTP 401", (finished.errorMessages.single() as app.library3.ScrapeError).message)
        assertEquals(false, art("covers").exists())
    }

    @Test
    fun screenScraperMediaWinAndSteamGridDbFillsOnlyTheKindsLeft() {
        File(data.root, "screenscraper").mkdirs()
        File(data.root, "screenscraper/developers.txt").writeText("dev:devpass\n")
        // Account line for player/secret, which the first run below sends and the second run's
        // wrong password fails.
        File(data.root, "screenscraper/users.txt").writeText("player:secret:1:60:20000\n")
        val box = image("screenscraper/3/Mega Man/box-2D.png", 0xffff00)
        // The same title under another system (1): the search names the game's system by its catalog id (nes, 3).
        image("screenscraper/1/Mega Man/box-2D.png", 0x0000ff)
        File(data.root, "steamgriddb/keys.txt").apply { parentFile!!.mkdirs() }.writeText("good-key\n")
        image("steamgriddb/games/Mega Man/grids/cover.png", 0xff0000)
        val hero = image("steamgriddb/games/Mega Man/heroes/hero.png", 0x00ffff)

        val finished = run(request(screenScraper = true, steamGridDb = true), Credentials("dev", "devpass", "player", "secret"), "good-key")

        assertEquals(0, finished.errors)
        // The yellow ScreenScraper box wins over SteamGridDB's red grid cover, while SteamGridDB
        // still fills the fanart that ScreenScraper was not asked for.
        assertArrayEquals(box, art("covers").readBytes())
        assertArrayEquals(hero, art("fanart").readBytes())

        // Second run with a wrong user password and SteamGridDB off, so the only error comes from
        // ScreenScraper.
        val refused = run(request(screenScraper = true, steamGridDb = false), Credentials("dev", "devpass", "player", "wrong"), null)
        assertEquals("ScreenScraper: HTTP 401", (refused.errorMessages.single() as app.library3.ScrapeError).message)
    }
}
