/*
 * The PlaySessionStore comes from a Hilt entry point, and its LibraryDatabase is seeded with one
 * snes game. ES-DE events go through an EsdeEventDispatcher whose watcher is a MusicCallbacks,
 * which listen watches as the main activity does. Each test sends kind 1 (start) and kind 2 (end)
 * events, advances the shadow clock, and waits in settled until the store's queued work has run.
 * It then reads playCount and playTimeMinutes from the game's row. Minutes follow the whole
 * minutes in the sessions' total time.
 */
package app.tallara

import android.provider.Settings
import app.launcher.EsdeEventDispatcher
import app.launcher.MusicCallbacks
import app.launcher.TripleCallbackTask
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import brian.home.BrirevanApplication
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import gaming.GamingModeViewModel
import jr.brian.frontend.library.db.LibraryDatabase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import services.listen
import java.time.Duration

/** ES-DE's game start and end, through the launcher activity's listener, record the game's play session in the library database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class PlaySessionStoreTest {
    private val application = RuntimeEnvironment.getApplication()
    /**
     * The store is reached the way the app's own components get it, through
     * PlaySessionsEntryPoint.
     */
    private val sessions = EntryPointAccessors.fromApplication(application, PlaySessionsEntryPoint::class.java).playSessionStore()
    /**
     * The store's database is cast to LibraryDatabase so the test can use its DAOs directly.
     */
    private val db = sessions.database.database as LibraryDatabase

    /** Listens as the main activity does, with one snes game in the library, and runs [block] with the ES-DE events. */
    private fun withListener(block: suspend (esde: (Int, String) -> Unit) -> Unit) = runBlocking {
        db.systemDao().saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("zip"), 4, "snes")))
        val sourceId = GameLibraryRepository(db.sourceDao()).getOrCreateGameId("/roms", "ROMs", "primary")
        db.gameIdDao().insertGames(listOf(
            GameEntity(sourceId = sourceId, systemId = "snes", relativePath = "snes/game.zip", absolutePath = "/roms/snes/game.zip", displayName = "Game"),
        ))
        val loader = EntryPointAccessors.fromApplication(application, ActivityEntryPoint::class.java).esdePreferencesManager()
        // Each test builds a new view model, which also supplies the music manager passed to
        // listen.
        val gaming = GamingModeViewModel(application)
        val callbacks = MusicCallbacks()
        val events = EsdeEventDispatcher().apply { watcher = callbacks }
        // An UNDISPATCHED start runs listen up to its first suspension before block sends
        // anything, so the first event is not missed.
        val listening = launch(start = CoroutineStart.UNDISPATCHED) {
            callbacks.listen(gaming, {}, loader, gaming.musicManager, {})
        }
        // Each esde call posts a TripleCallbackTask of that kind, with the file as arg1 and "snes"
        // as arg3.
        block { kind, file ->
            events.runOnMainThread(TripleCallbackTask(kind).apply {
                owner = events
                arg1 = file
                arg3 = "snes"
            })
        }
        // runBlocking waits for its children, so the listener is cancelled to let the test return.
        listening.cancel()
    }

    /** Waits until the store has run every task queued before this call. */
    private suspend fun settled() {
        val done = CompletableDeferred<Unit>()
        // The timeout makes a stalled queue fail the test instead of hanging it.
        sessions.events.send { done.complete(Unit) }
        withTimeout(10_000) { done.await() }
    }

    /**
     * The !! fails the test if the seeded row cannot be found by its path.
     */
    private suspend fun game() = db.gameIdDao().getGameByPath("/roms/snes/game.zip")!!

    @Test
    fun anotherGamesEndLeavesTheSessionOpenUntilItsOwnEnd() = withListener { esde ->
        esde(1, "/roms/snes/game.zip")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(70))
        // The end names a different file, so the open session for game.zip must stay open and
        // unrecorded.
        esde(2, "/roms/snes/other.zip")
        settled()
        assertEquals(0, game().playCount)

        ShadowSystemClock.advanceBy(Duration.ofSeconds(60))
        esde(2, "/roms/snes/game.zip")
        settled()
        // 70 s plus 60 s is 130 s, which gives one play and 2 whole minutes.
        assertEquals(1, game().playCount)
        assertEquals(2, game().playTimeMinutes)
    }

    @Test
    fun playTimeCountsTheMinutesTheSessionsMakeTogether() = withListener { esde ->
        esde(1, "/roms/snes/game.zip")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(100))
        esde(2, "/roms/snes/game.zip")
        settled()
        // 100 s gives one whole minute; the 40 s left over still count toward the total below.
        assertEquals(1, game().playTimeMinutes)
        // 30 more seconds make 130 in all: a second minute, though this session alone is under one.
        esde(1, "/roms/snes/game.zip")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        esde(2, "/roms/snes/game.zip")
        settled()
        assertEquals(2, game().playCount)
        assertEquals(2, game().playTimeMinutes)
    }

    @Test
    fun aGameStartedWhileTheLastIsOpenSettlesItAndAnEndAfterARestartCountsNothing() = withListener { esde ->
        Settings.Global.putInt(application.contentResolver, "boot_count", 4)
        esde(1, "/roms/snes/game.zip")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(125))
        // The next start comes without the game's end (ES-DE stopped): the open session is finished with its time.
        esde(1, "/roms/snes/other.zip")
        settled()
        // The open session closed at 125 s, which gives one play and 2 whole minutes.
        assertEquals(1, game().playCount)
        assertEquals(2, game().playTimeMinutes)

        esde(1, "/roms/snes/game.zip")
        settled()
        // The boot count changes before the end arrives, so that end comes after a restart.
        Settings.Global.putInt(application.contentResolver, "boot_count", 5)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60))
        esde(2, "/roms/snes/game.zip")
        settled()
        // Neither the play count nor the minutes changed after the restart.
        assertEquals(1, game().playCount)
        assertEquals(2, game().playTimeMinutes)
    }
}
