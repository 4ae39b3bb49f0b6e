package calvivio.scraper

import android.content.Intent
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.launcher.JarnHelpers
import app.launcher.SettingsLoader
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import app.ui.clickLabel
import app.ui.waitForTexts
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import jr.brian.calvivio.shell.JarnStageActivity
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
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
import java.io.File
import kotlinx.coroutines.runBlocking

/**
 * The scraper sheet's account check, from the start with a second display: the stage's Settings, its Art page's scrape
 * row, which after a run opens the scraper sheet; its Test asks SteamGridDB (the stand-in) through the first commit's
 * AccountRepository and tells a refused key as a bad key, an accepted one as working.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class ScraperStatusPageTest {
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
        // WorkManager keeps the instance of the first application that asked for it (an earlier test's): this test's gets its own.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        server = WebServicesStandIn(data.root).start().also { it.pointProperties() }
    }

    @After fun stopServer() = server.stop()

    @Test
    fun theSheetsTestReportsAWrongSteamGridDbKeyAsABadKey() {
        File(data.root, "steamgriddb/keys.txt").apply { parentFile!!.mkdirs() }.writeText("good-key\n")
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
            ))
        }
        JarnHelpers.setSteamGridDbApiKey(settings, "wrong-key")
        JarnHelpers.setSteamGridDbEnabled(settings, true)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val toStage = shadowOf(router.get()).nextStartedActivityForResult
        val stage = Robolectric.buildActivity(JarnStageActivity::class.java, toStage.intent, toStage.options).setup()
        val root = stage.get().window.decorView
        try {
            waitForTexts(root) { "Settings" in it }
            clickLabel(root, "Settings")
            waitForTexts(root) { "Art title" in it }
            clickLabel(root, "Art title")
            // Before a run the row scrapes; the refused key finds no art.
            clickLabel(root, "Scrape missing art")
            waitForTexts(root) { texts -> texts.any { it.startsWith("Scraper summary") } }
            // Now the row opens the scraper sheet over the run.
            clickLabel(root, "Scrape missing art")
            waitForTexts(root) { "Scraper test" in it }
            clickLabel(root, "Scraper test")
            waitForTexts(root) { "Scraper result line Scraper source steamgriddb Scraper result bad key" in it }
            JarnHelpers.setSteamGridDbApiKey(settings, "good-key")
            clickLabel(root, "Scraper test")
            waitForTexts(root) { "Scraper result line Scraper source steamgriddb Scraper result ok" in it }
            clickLabel(root, "Scraper done")
            waitForTexts(root) { "Scraper test" !in it }
        } finally {
            WorkManager.getInstance(app).cancelUniqueWork("frontend_scrape_all").result.get()
            stage.pause().stop().destroy()
            router.pause().stop().destroy()
        }
    }
}
