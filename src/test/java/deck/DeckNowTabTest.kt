package deck

import android.content.Intent
import android.os.Looper
import app.bridge.AppHelpers
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import app.tallara.PlaySessionsEntryPoint
import app.ui.clickLabel
import app.ui.screenTexts
import app.ui.waitForTexts
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import dagger.hilt.android.EntryPointAccessors
import jr.brian.calvivio.shell.JarnDeckActivity
import jr.brian.calvivio.shell.JarnStageActivity
import jr.brian.frontend.library.db.LibraryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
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
import romscan.SystemsEntryPoint

/** From the start with a second display: a system opened on the stage puts its game on the deck's Now tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class DeckNowTabTest {
    companion object {
        /** Android's runtime installs a default uncaught-exception handler before the Application, which wraps it. */
        @JvmStatic
        @BeforeClass
        fun installDefaultHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
            }
        }
    }

    @get:Rule
    val data = TemporaryFolder()

    @Test
    fun aSystemOpenedOnTheStageShowsItsGameOnTheDecksNowTab() {
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        ShadowDisplayManager.addDisplay("")
        val app = RuntimeEnvironment.getApplication()
        val library = EntryPointAccessors.fromApplication(app, SystemsEntryPoint::class.java)
        val db = EntryPointAccessors.fromApplication(app, PlaySessionsEntryPoint::class.java).playSessionStore().database.database as LibraryDatabase
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val toStage = shadowOf(router.get()).nextStartedActivityForResult
        val stage = Robolectric.buildActivity(JarnStageActivity::class.java, toStage.intent, toStage.options).setup()
        val toDeck = shadowOf(stage.get()).nextStartedActivityForResult
        val deck = Robolectric.buildActivity(JarnDeckActivity::class.java, toDeck.intent, toDeck.options).setup()
        val stageRoot = stage.get().window.decorView
        val deckRoot = deck.get().window.decorView
        try {
            runBlocking {
                library.systemRepository().saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes")))
                val sourceId = GameLibraryRepository(db.sourceDao()).getOrCreateGameId("/roms", "ROMs", "primary")
                library.secondDao.insertGames(listOf(GameEntity(sourceId = sourceId, systemId = "snes", relativePath = "a.sfc",
                    absolutePath = "/roms/snes/a.sfc", displayName = "Alpha")))
            }
            AppHelpers.getLibrarySetup(stage.get())!!.incrementPending()
            shadowOf(Looper.getMainLooper()).idle()
            waitForTexts(stageRoot) { "Super Nintendo" in it }
            assertTrue(screenTexts(deckRoot).toString(), "Alpha" !in screenTexts(deckRoot))
            clickLabel(stageRoot, "Super Nintendo")
            waitForTexts(deckRoot) { "Alpha" in it }
        } finally {
            deck.pause().stop().destroy()
            stage.pause().stop().destroy()
            router.pause().stop().destroy()
        }
    }
}
