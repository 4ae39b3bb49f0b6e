/*
 * Drives the home router, the stage and the deck on a second display over a Room library seeded
 * per test, then checks the deck's Now tab as the stage is used. onTheStageAndTheDeck builds the
 * three activities in order, each from the intent and options its predecessor started, then seeds
 * systems, games and the collection Best. It raises the library setup's pending count, drains the
 * looper, runs the test body and tears everything down. openTheSystemOnTheStage is the shared
 * first step of three tests. The tests poll with waitForTexts and press with clickLabel.
 */
package deck

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.KeyEvent
import java.time.Duration
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import android.view.View
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.bridge.AppHelpers
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import app.tallara.PlaySessionsEntryPoint
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.allNodes
import app.ui.clickLabel
import app.ui.semanticsRoots
import app.ui.semanticsTexts
import app.ui.screenTexts
import app.ui.waitForTexts
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import dagger.hilt.android.EntryPointAccessors
import jr.brian.calvivio.shell.JarnDeckActivity
import jr.brian.calvivio.shell.JarnStageActivity
import jr.brian.frontend.library.db.LibraryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    /**
     * Holds the shared storage folder and the ROM files; deleted after each test.
     */
    @get:Rule
    val data = TemporaryFolder()

    /** Router -> stage -> deck with a second display, over a library of [games] (title to last played) of one system; Beta is in the collection Best. */
    private fun onTheStageAndTheDeck(vararg games: Pair<String, Long?>, run: (stage: ActivityController<JarnStageActivity>, deck: View) -> Unit) {
        // Shared storage points into the temporary folder instead of a device path.
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        // Adds a second display with default qualifiers beside the built-in one.
        ShadowDisplayManager.addDisplay("")
        val app = RuntimeEnvironment.getApplication()
        // The emulator package named on every seeded game is installed, so its launches can be
        // seen as started intents.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.example.snes" })
        // Creates roms/snes; its parent, the roms folder, is registered below as the games'
        // source.
        val roms = data.newFolder("roms", "snes")
        val library = EntryPointAccessors.fromApplication(app, SystemsEntryPoint::class.java)
        val db = EntryPointAccessors.fromApplication(app, PlaySessionsEntryPoint::class.java).playSessionStore().database.database as LibraryDatabase
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        // Both the intent and the launch options the router gave are passed on, so the stage
        // starts as the router asked; the deck below is built the same way from the stage.
        val toStage = shadowOf(router.get()).nextStartedActivityForResult
        val stage = Robolectric.buildActivity(JarnStageActivity::class.java, toStage.intent, toStage.options).setup()
        val toDeck = shadowOf(stage.get()).nextStartedActivityForResult
        val deck = Robolectric.buildActivity(JarnDeckActivity::class.java, toDeck.intent, toDeck.options).setup()
        try {
            runBlocking {
                // Written after the activities are built; the pending increment below follows
                // these writes.
                library.systemRepository().saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes")))
                val sourceId = GameLibraryRepository(db.sourceDao()).getOrCreateGameId(roms.parent, "ROMs", "primary")
                // Opens a writable connection inside a transaction for the raw inserts. The
                // collection entry names its game by systemId and relativePath, so 'Beta.sfc' must
                // match Beta's row inserted below.
                performSuspending(library.secondDao.database, false, true) { c: SQLiteConnection ->
                    c.execSQL("INSERT INTO collections (id, name, createdAt, position) VALUES (1, 'Best', 0, 0)")
                    c.execSQL("INSERT INTO collection_games (collectionId, systemId, relativePath, addedAt) VALUES (1, 'snes', 'Beta.sfc', 0)")
                }
                // Each title gets a ROM file under roms/snes. A non-null last-played time gives 2
                // minutes of play, so "Beta" to 2_000L has playTimeMinutes 2 and lastPlayed 2000,
                // while null gives 0 and null. players "2" and rating 0.8f are what the deck shows
                // as "Now players count 2" and "Now rating 0.8".
                library.secondDao.insertGames(games.map { (title, played) ->
                    GameEntity(sourceId = sourceId, systemId = "snes", relativePath = "$title.sfc",
                        absolutePath = roms.resolve("$title.sfc").apply { writeText("rom") }.path, displayName = title,
                        playTimeMinutes = if (played != null) 2 else 0, lastPlayed = played, emulatorPackage = "org.example.snes",
                        players = "2", rating = 0.8f)
                })
            }
            // The !! fails the test if the stage has no library setup; the looper is drained
            // before the body runs.
            AppHelpers.getLibrarySetup(stage.get())!!.incrementPending()
            shadowOf(Looper.getMainLooper()).idle()
            // The body gets the stage's controller for lifecycle steps and the deck's decor view
            // for reading what it shows.
            run(stage, deck.get().window.decorView)
        } finally {
            // Torn down in the reverse order of building, even when the body fails.
            deck.pause().stop().destroy()
            stage.pause().stop().destroy()
            router.pause().stop().destroy()
        }
    }

    /** Opens the system on the stage, so that its first game's Now page shows on the deck. */
    private fun openTheSystemOnTheStage(stage: ActivityController<JarnStageActivity>, deck: View) {
        // The stage's system list must be on screen before its label can be clicked.
        waitForTexts(stage.get().window.decorView) { "Super Nintendo" in it }
        clickLabel(stage.get().window.decorView, "Super Nintendo")
        // Alpha, first in title order, must be on the deck together with its Play hint.
        waitForTexts(deck) { "Alpha" in it && "Hint play" in it }
    }

    /**
     * Beta was played at 2000 and Alpha at 1000, so Beta is Recent's first game; Gamma was never
     * played.
     */
    @Test
    fun theLibrarysSectionsShowTheirFocusOnTheDecksNowTabTheLastPlayedGameFirstInRecent() =
        onTheStageAndTheDeck("Alpha" to 1_000L, "Beta" to 2_000L, "Gamma" to null) { stage, deck ->
            // The Systems section's focus is its first system; in Recent, the game played last, with its play time.
            waitForTexts(deck) { "Super Nintendo" in it }
            clickLabel(stage.get().window.decorView, "Recent")
            // joinToString lets the play-time text match inside a longer line. "Alpha" absent
            // shows the deck holds only the focused game's page.
            waitForTexts(deck) { "Beta" in it && "Library playtime minutes 2" in it.joinToString() && "Alpha" !in it }
        }

    /**
     * Both games start unplayed, so Beta is in Recent only after this run of it.
     */
    @Test
    fun aGamePlayedFromTheStageIsTheLastPlayedOnTheDecksNowTabOnceItEnds() =
        onTheStageAndTheDeck("Alpha" to null, "Beta" to null) { stage, deck ->
            val root = stage.get().window.decorView
            waitForTexts(root) { "Super Nintendo" in it }
            clickLabel(root, "Super Nintendo")
            waitForTexts(root) { "Beta" in it }
            clickLabel(root, "Beta")
            // The predicate ignores the texts: it drains the stage's started intents until one
            // targets the emulator package.
            waitForTexts(root) { generateSequence { shadowOf(stage.get()).nextStartedActivity }.any { it.`package` == "org.example.snes" } }
            // The game covers the stage; two and a half minutes on, the stage shows again: the game has ended.
            stage.pause().stop()
            // 150 s is 2.5 minutes; the deck later shows 2, the whole minutes of it.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(150))
            stage.restart().resume()
            // Back leaves the system's games for the sections list, which the wait confirms by
            // Recent being shown without Alpha.
            stage.get().onBackPressedDispatcher.onBackPressed()
            waitForTexts(root) { "Recent" in it && "Alpha" !in it }
            clickLabel(root, "Recent")
            // The ended session has made Beta the last played game, with its 2 minutes.
            waitForTexts(deck) { "Beta" in it && "Library playtime minutes 2" in it.joinToString() }
        }

    /** A game focused on the stage shows its Now page on the deck, with its facts plate, whose Play starts it in its emulator. */
    @Test
    fun aGamesNowPageOnTheDeckPlaysIt() =
        onTheStageAndTheDeck("Alpha" to null, "Beta" to null) { stage, deck ->
            openTheSystemOnTheStage(stage, deck)
            // Both facts come from the seeded players "2" and rating 0.8f; the rating is matched
            // within the joined text.
            waitForTexts(deck) { "Now players count 2" in it && "Now rating 0.8" in it.joinToString() }
            clickLabel(deck, "Hint play")
            // The launch is looked for among the stage's started intents, though Play was pressed
            // on the deck.
            waitForTexts(deck) { generateSequence { shadowOf(stage.get()).nextStartedActivity }.any { it.`package` == "org.example.snes" } }
        }

    /** A game's Now page on the deck shows its details sheet below its poster, not over it. */
    @Test
    fun aGamesNowPageOnTheDeckShowsItsDetailsBelowItsPoster() =
        onTheStageAndTheDeck("Alpha" to null, "Beta" to null) { stage, deck ->
            openTheSystemOnTheStage(stage, deck)
            // Matches a node whose text equals the given string exactly; first throws if none is
            // on the deck.
            val shown = { text: String -> semanticsRoots(deck).flatMap { allNodes(it) }.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
            waitForTexts(deck) { "Now players count 2" in it && "Library meta players" in it }
            // The details label's top is at or below the facts line's bottom, so the two do not
            // overlap.
            assertTrue(shown("Library meta players").boundsInRoot.top >= shown("Now players count 2").boundsInRoot.bottom)
        }

    /** A game's Now page on the deck is the stage's selected game: its Favourite marks it in the library, and a second unmarks it. */
    @Test
    fun aGamesNowPageOnTheDeckMarksItFavourite() =
        onTheStageAndTheDeck("Alpha" to null, "Beta" to null) { stage, deck ->
            openTheSystemOnTheStage(stage, deck)
            // The same DAO the setup wrote through, read here to check the stored flag.
            val dao = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), SystemsEntryPoint::class.java).secondDao
            // Alpha's path as the setup built it: roms/snes under the temporary folder.
            val alpha = data.root.resolve("roms/snes/Alpha.sfc").path
            // Re-queried on each call, since semantics nodes are snapshots; throws if no node
            // carries the "Game favorite" description.
            val favourite = {
                semanticsRoots(deck).firstNotNullOf { root -> allNodes(root).firstOrNull { "Game favorite" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            }
            // The button may be disabled until the game has loaded, so the first click waits for
            // that.
            waitForTexts(deck) { SemanticsProperties.Disabled !in favourite().config }
            favourite().config[SemanticsActions.OnClick].action!!.invoke()
            // A row not found gives null, which keeps the wait going.
            waitForTexts(deck) { runBlocking { dao.getGameByPath(alpha)?.isFavorite == true } }
            // A second click clears the mark again.
            favourite().config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(deck) { runBlocking { dao.getGameByPath(alpha)?.isFavorite == false } }
        }

    /**
     * A system focused with the pad on the stage is the one on the deck's Now tab; All games lists the library's games, a
     * system's after another's, and the first listed is the game on the deck's Now tab.
     */
    @Test
    fun theStagesFocusedSystemAndAllGamesFirstGameAreOnTheDecksNowTab() =
        onTheStageAndTheDeck("Beta" to null) { stage, deck ->
            val library = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), SystemsEntryPoint::class.java)
            // A second system, with Zeta on the same source as Beta, so All games spans two
            // systems.
            runBlocking {
                library.systemRepository().saveSystems(arrayListOf(SystemEntity("gba", "Game Boy Advance", listOf("gba"), setOf("gba"), 2, "gba")))
                // Beta's row supplies the source id the setup created.
                val sourceId = library.secondDao.getGameByPath(data.root.resolve("roms/snes/Beta.sfc").path)!!.sourceId
                library.secondDao.insertGames(listOf(GameEntity(sourceId = sourceId, systemId = "gba", relativePath = "Zeta.gba",
                    absolutePath = data.root.resolve("roms/gba/Zeta.gba").path, displayName = "Zeta")))
            }
            val root = stage.get().window.decorView
            waitForTexts(root) { "Game Boy Advance" in it && "Super Nintendo" in it }
            // Before any key press, the deck's Now tab shows Game Boy Advance.
            waitForTexts(deck) { "Game Boy Advance" in it }
            // The innermost focused node's texts: from the Settings link down to the second system.
            val focused = { semanticsRoots(root).flatMap { allNodes(it) }.lastOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }?.let { semanticsTexts(it) } }
            // Four DOWN presses at most. Each is sent only while focus is not yet on Super
            // Nintendo, and the looper is drained after each.
            repeat(4) {
                if (focused()?.firstOrNull() != "Super Nintendo") listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { stage.get().dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_DPAD_DOWN)) }
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The first text of the innermost focused node names the focused system.
            assertEquals("Super Nintendo", focused()?.firstOrNull())
            waitForTexts(deck) { "Super Nintendo" in it && "Game Boy Advance" !in it }
            clickLabel(root, "All games")
            // Whichever of Beta and Zeta is listed first is expected on the deck, so the test does
            // not fix which system's games come first.
            val first = waitForTexts(root) { "Beta" in it && "Zeta" in it }.first { it == "Beta" || it == "Zeta" }
            waitForTexts(deck) { first in it && "Hint play" in it }
        }

    /** The stage's system list is in the library's own title sort: a leading article is dropped ("A Beta" under B). */
    @Test
    fun aSystemOpenedOnTheStageListsItsGamesByTitleWithoutTheirArticles() =
        onTheStageAndTheDeck("The Zeta" to null, "A Beta" to null, "Alpha" to null) { stage, _ ->
            val root = stage.get().window.decorView
            waitForTexts(root) { "Super Nintendo" in it }
            clickLabel(root, "Super Nintendo")
            // Keeps only the three titles, in screen order.
            val titles = waitForTexts(root) { "The Zeta" in it }.filter { it in setOf("The Zeta", "A Beta", "Alpha") }
            // Sorted by Alpha, Beta and Zeta, with the articles dropped: A Beta falls under B and
            // The Zeta under Z.
            assertEquals(listOf("Alpha", "A Beta", "The Zeta"), titles)
        }

    @Test
    fun aSystemOrACollectionOpenedOnTheStageShowsItsGameOnTheDecksNowTab() =
        onTheStageAndTheDeck("Alpha" to null, "Beta" to null) { stage, deck ->
            waitForTexts(stage.get().window.decorView) { "Super Nintendo" in it }
            // Before any system is opened, Alpha is not on the deck; the screen texts are the
            // failure message.
            assertTrue(screenTexts(deck).toString(), "Alpha" !in screenTexts(deck))
            clickLabel(stage.get().window.decorView, "Super Nintendo")
            waitForTexts(deck) { "Alpha" in it }
            stage.get().onBackPressedDispatcher.onBackPressed()
            // Back returns to the sections, shown by Collections appearing without Alpha.
            waitForTexts(stage.get().window.decorView) { "Collections" in it && "Alpha" !in it }
            clickLabel(stage.get().window.decorView, "Collections")
            waitForTexts(stage.get().window.decorView) { "Best" in it }
            clickLabel(stage.get().window.decorView, "Best")
            // Best holds only Beta.sfc, so the deck shows Beta and not Alpha.
            waitForTexts(deck) { "Beta" in it && "Alpha" !in it }
        }
}
