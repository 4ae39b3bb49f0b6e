/*
 * Drives the router and the stage as a home launch would, with a second display added. The first
 * test checks the launch handshake: the router starts JarnStageActivity, and the stage starts
 * JarnDeckActivity with its launch display set to the added one. deckLaunching stays up until the
 * deck is created or 5 s pass, which the test checks by advancing the looper 6 s. The second test
 * seeds the library with a system, a folder's game and a collection, triggers the setup sync, and
 * walks the stage's sections with clicks and back presses. Screen state is checked through the
 * texts that waitForTexts and screenTexts return.
 */
package jr.brian.calvivio.shell

import android.app.ActivityOptions
import android.content.Intent
import android.os.Looper
import app.route.StageActions
import java.time.Duration
import app.bridge.AppHelpers
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import app.tallara.PlaySessionsEntryPoint
import app.ui.clickLabel
import app.ui.screenTexts
import app.ui.waitForTexts
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import dagger.hilt.android.EntryPointAccessors
import jr.brian.frontend.library.db.LibraryDatabase
import kotlinx.coroutines.runBlocking
import flags.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowEnvironment
import romscan.SystemsEntryPoint

/** From the start with a second display: the router's gate opens the stage, and the stage its deck there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class JarnStageActivityTest {
    @get:Rule
    val data = TemporaryFolder()

    @Test
    fun theRoutersStageOpensTheDeckOnTheSecondDisplay() {
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        // The id is kept to compare against the deck's launch display.
        val second = ShadowDisplayManager.addDisplay("")
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val toStage = shadowOf(router.get()).nextStartedActivityForResult
        // The router's first start is the stage.
        assertEquals(JarnStageActivity::class.java.name, toStage.intent.component?.className)

        val stage = Robolectric.buildActivity(JarnStageActivity::class.java, toStage.intent, toStage.options).setup()
        val toDeck = shadowOf(stage.get()).nextStartedActivityForResult
        assertEquals(JarnDeckActivity::class.java.name, toDeck.intent.component?.className)
        assertEquals(second, ActivityOptions.fromBundle(toDeck.options).launchDisplayId)
        // The flag is raised when the stage starts the deck, before any deck activity exists.
        assertTrue(FeatureFlags.editor.current().deckLaunching)

        val deck = Robolectric.buildActivity(JarnDeckActivity::class.java, toDeck.intent, toDeck.options).setup()
        assertTrue(FeatureFlags.editor.current().enabled)
        // Creating the deck clears the pending launch.
        assertFalse(FeatureFlags.editor.current().deckLaunching)
        // Past the launch's 5 s timeout the deck that came up keeps the second display: Open deck shows no panel over the stage.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(FeatureFlags.editor.current().secondaryDisplay)
        StageActions.openDeck()
        // While the deck holds the second display, openDeck opens no panel over the stage.
        assertFalse(FeatureFlags.editor.current().isDeckOpen)
        // The deck gone, the stage opens it again; one that never comes up is given up after 5 s.
        deck.pause().stop().destroy()
        // Idling lets the stage react to the deck's destroy by starting a new one.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(JarnDeckActivity::class.java.name, shadowOf(stage.get()).nextStartedActivityForResult.intent.component?.className)
        assertTrue(FeatureFlags.editor.current().deckLaunching)
        // No deck is built this time, so 6 s runs past the 5 s limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Giving up clears both the launch flag and the second-display flag.
        assertFalse(FeatureFlags.editor.current().deckLaunching || FeatureFlags.editor.current().secondaryDisplay)
        // This test has no finally, so its teardown runs only if every check passes.
        stage.pause().stop().destroy()
        router.pause().stop().destroy()
    }

    @Test
    fun theStageShowsTheLibrarysSectionsWithItsFoldersAndOpensASystemTheSettingsAndACollection() {
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        ShadowDisplayManager.addDisplay("")
        val app = RuntimeEnvironment.getApplication()
        val library = EntryPointAccessors.fromApplication(app, SystemsEntryPoint::class.java)
        val db = EntryPointAccessors.fromApplication(app, PlaySessionsEntryPoint::class.java).playSessionStore().database.database as LibraryDatabase
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val toStage = shadowOf(router.get()).nextStartedActivityForResult
        val stage = Robolectric.buildActivity(JarnStageActivity::class.java, toStage.intent, toStage.options).setup()
        val root = stage.get().window.decorView
        try {
            // With no folder in the library, the Library route asks for one under its sections' tabs.
            val prompt = waitForTexts(root) { "Setup no sources title" in it }
            // The prompt shows under the section tabs, alongside its Add folder action.
            assertTrue(prompt.toString(), prompt.containsAll(listOf("Systems", "All games", "Add folder")))
            // A folder's game comes in, as a scan stores it, and the setup syncs: the route shows its lanes, with its links.
            runBlocking {
                // Both the collection link and the game below use the system id snes.
                library.systemRepository().saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes")))
                val sourceId = GameLibraryRepository(db.sourceDao()).getOrCreateGameId("/roms", "ROMs", "primary")
                // The raw SQL adds collection 1, Best, linked to the game by system id and
                // relative path, matching the game row inserted next.
                performSuspending(library.secondDao.database, false, true) { c: SQLiteConnection ->
                    c.execSQL("INSERT INTO collections (id, name, createdAt, position) VALUES (1, 'Best', 0, 0)")
                    c.execSQL("INSERT INTO collection_games (collectionId, systemId, relativePath, addedAt) VALUES (1, 'snes', 'a.sfc', 0)")
                }
                // The game shares snes and a.sfc with the collection_games row, so Best contains
                // Alpha.
                library.secondDao.insertGames(listOf(GameEntity(sourceId = sourceId, systemId = "snes", relativePath = "a.sfc",
                    absolutePath = "/roms/snes/a.sfc", displayName = "Alpha")))
            }
            // This triggers the setup sync; the !! fails the test if the stage has no library
            // setup.
            AppHelpers.getLibrarySetup(stage.get())!!.incrementPending()
            val shelves = waitForTexts(root) { "Super Nintendo" in it }
            // Once the sync shows a game, the no-folder prompt gives way to these sections.
            assertTrue(shelves.toString(), shelves.containsAll(listOf("Systems", "All games", "Favorites", "Recent", "Collections", "Settings")))
            clickLabel(root, "Super Nintendo")
            // A system opens as its own screen: its game shows and the sections are gone.
            assertTrue(waitForTexts(root) { "Alpha" in it }.toString(), "All games" !in screenTexts(root))
            stage.get().onBackPressedDispatcher.onBackPressed()
            // Back returns to the sections without the game.
            waitForTexts(root) { "All games" in it && "Alpha" !in it }
            clickLabel(root, "Settings")
            // Settings also replaces the sections, so the system's name disappears.
            assertTrue(waitForTexts(root) { "Settings section library" in it }.toString(), "Super Nintendo" !in screenTexts(root))
            stage.get().onBackPressedDispatcher.onBackPressed()
            assertTrue(waitForTexts(root) { "Super Nintendo" in it }.toString(), "Settings section library" !in screenTexts(root))
            // A collection picked in its section opens its games.
            clickLabel(root, "Collections")
            waitForTexts(root) { "Best" in it }
            clickLabel(root, "Best")
            // The collection's screen replaces the sections and lists its one game.
            assertTrue(waitForTexts(root) { "Alpha" in it }.toString(), "Collections" !in screenTexts(root))
        } finally {
            // Teardown runs in the reverse of creation order.
            stage.pause().stop().destroy()
            router.pause().stop().destroy()
        }
    }
}
