package app.library3

import app.library2.DaoHolder
import app.library2.GameEntity
import app.systems.SystemCatalog
import app.theme.ViewModelStoreHelper
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import webservices.WebServicesStandIn
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** The library's scrape of a small ROM folder through SteamGridDbClient, against the SteamGridDB stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class MediaScraperTest {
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
        server = WebServicesStandIn(data.root).start().also { it.pointProperties() }
    }

    @After fun stopServer() = server.stop()

    private fun image(name: String, rgb: Int): ByteArray {
        val out = ByteArrayOutputStream()
        ImageIO.write(BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, rgb) }, "png", out)
        return out.toByteArray().also { File(data.root, name).apply { parentFile!!.mkdirs() }.writeBytes(it) }
    }

    @Test
    fun theFoldersGamesGetTheirCoversAndMarqueesFromSteamGridDbWithTheSavedKey() = runBlocking {
        File(data.root, "steamgriddb/keys.txt").apply { parentFile!!.mkdirs() }.writeText("good-key\n")
        val cover = image("steamgriddb/games/Mega Man/grids/cover.png", 0xff0000)
        val logo = image("steamgriddb/games/Mega Man/logos/logo.png", 0x00ff00)
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val component = app.generatedComponent() as ApplicationComponentImpl2
        val credentials = component.credentialsStoreProvider.get() as CredentialsStore
        credentials.saveSgdbKey("good-key")
        val client = OkHttpClient()
        val scraper = MediaScraper(
            app, HttpSource(client, credentials), SteamGridDbClient(client, Json, ChipResult(), credentials),
            component.systemCatalogProvider.get() as SystemCatalog, component.secondDao, component.thirdDao, DaoHolder(),
        )
        val games = listOf("Mega_Man (USA) [!].nes", "Zzyzx Quest.nes").map {
            GameEntity(sourceId = 1, systemId = "nes", relativePath = "nes/$it", absolutePath = null, displayName = it)
        }

        val summary = scraper.scrapeMedia(games, ScrapeRequest(false, emptySet(), true, setOf(ArtKind.COVER, ArtKind.MARQUEE)))

        assertEquals(ScrapeSummary(2, 2, 0), summary)
        val nes = File(ViewModelStoreHelper.mediaRoot(app), "nes")
        assertArrayEquals(cover, File(nes, "covers/Mega_Man (USA) [!].png").readBytes())
        assertArrayEquals(logo, File(nes, "marquees/Mega_Man (USA) [!].png").readBytes())
        assertEquals(listOf("covers", "marquees"), nes.list()!!.sorted())
    }
}
