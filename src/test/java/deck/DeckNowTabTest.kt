package deck

import android.content.Intent
import android.os.Looper
import android.view.View
import app.library5.LibraryState
import app.library5.LibraryThemeListDefaults
import app.navigation.Screen
import app.session.LibrarySection
import flags.FeatureFlags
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

/** From the start with a second display: what the stage's library focuses, or a system opened there, is on the deck's Now tab. */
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

    /** Router -> stage -> deck with a second display, over a library of [games] (title to last played) of one system. */
    private fun onTheStageAndTheDeck(vararg games: Pair<String, Long?>, run: (stage: View, deck: View) -> Unit) {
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
        try {
            runBlocking {
                library.systemRepository().saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes")))
                val sourceId = GameLibraryRepository(db.sourceDao()).getOrCreateGameId("/roms", "ROMs", "primary")
                library.secondDao.insertGames(games.map { (title, played) ->
                    GameEntity(sourceId = sourceId, systemId = "snes", relativePath = "$title.sfc", absolutePath = "/roms/snes/$title.sfc",
                        displayName = title, playTimeMinutes = if (played != null) 2 else 0, lastPlayed = played)
                })
            }
            AppHelpers.getLibrarySetup(stage.get())!!.incrementPending()
            shadowOf(Looper.getMainLooper()).idle()
            run(stage.get().window.decorView, deck.get().window.decorView)
        } finally {
            // The stage's state and the library's shelf are the process's: the next start finds them as they were left.
            FeatureFlags.editor.update { it.withScreen(Screen.Library).copy(librarySection = LibrarySection.Systems) }
            LibraryThemeListDefaults.defaults.shelf = LibraryState()
            deck.pause().stop().destroy()
            stage.pause().stop().destroy()
            router.pause().stop().destroy()
        }
    }

    @Test
    fun theLibrarysSectionsShowTheirFocusOnTheDecksNowTabTheLastPlayedGameFirstInRecent() =
        onTheStageAndTheDeck("Alpha" to 1_000L, "Beta" to 2_000L, "Gamma" to null) { stage, deck ->
            // The Systems section's focus is its first system; in Recent, the game played last, with its play time.
            waitForTexts(deck) { "Super Nintendo" in it }
            clickLabel(stage, "Recent")
            waitForTexts(deck) { "Beta" in it && "Library playtime minutes 2" in it.joinToString() && "Alpha" !in it }
        }

    @Test
    fun aSystemOpenedOnTheStageShowsItsGameOnTheDecksNowTab() =
        onTheStageAndTheDeck("Alpha" to null) { stage, deck ->
            waitForTexts(stage) { "Super Nintendo" in it }
            assertTrue(screenTexts(deck).toString(), "Alpha" !in screenTexts(deck))
            clickLabel(stage, "Super Nintendo")
            waitForTexts(deck) { "Alpha" in it }
        }
}
