package nowplaying

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.input.CompanionMode
import app.tallara.PlaySessionsEntryPoint
import app.tallara.checkAnchorTask
import dagger.hilt.android.EntryPointAccessors
import deck.NowPlayingStore

/**
 * Follows the game now playing on the stage's [screen] (app.shell.ScreenActivity's screen kind): the screen that a
 * started game is expected on becomes the game's host once the game covers it; the host shown again is the game's
 * end, which settles the game's play session against its file (as ES-DE's game end does) and closes the session.
 */
class NowPlayingHost(private val screen: CompanionMode) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        val session = NowPlayingStore.current() ?: return
        if (session.gameHost == null && session.expectedHost == screen) NowPlayingStore.update(session.copy(gameHost = screen))
    }

    override fun onStart(owner: LifecycleOwner) {
        val session = NowPlayingStore.current() ?: return
        if (session.gameHost != screen) return
        val context = (owner as Context).applicationContext
        val sessions = EntryPointAccessors.fromApplication(context, PlaySessionsEntryPoint::class.java).playSessionStore()
        sessions.events.trySend(sessions.checkAnchorTask(session.game.path, SystemClock.uptimeMillis()))
        NowPlayingStore.update(null)
    }
}
