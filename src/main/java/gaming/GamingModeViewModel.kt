package gaming

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.glyph.GameCommand
import app.viewmodel.ContentState
import app.setup.GameCommandEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import library.LibraryMusicManager

/**
 * The main activity's gaming mode: the library music, the videos to start over it, and the game
 * events (a game selected or started) that set off the game konfetti.
 */
class GamingModeViewModel(application: Application) : ContentState(application) {

    val musicManager: LibraryMusicManager = LibraryMusicManager.get(application)

    private val videoRequests = MutableSharedFlow<Intent>(extraBufferCapacity = 1)

    /** Video players to start; the main activity lets the music give way and starts each one. */
    val videoLaunchRequests: SharedFlow<Intent> = videoRequests.asSharedFlow()

    private val events = MutableSharedFlow<GameCommandEvent>(extraBufferCapacity = 4)

    /** The game events as they happen, each with its game's file where the event names one. */
    val gameEvents: SharedFlow<GameCommandEvent> = events.asSharedFlow()

    /** What the main activity's content overlays: the game events. */
    val contentState: SharedFlow<GameCommand> =
        gameEvents.map { it.trigger }.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /** Set by a game launch, so the activity brings the music back in line once it shows again. */
    var pendingRefresh = false

    /** A game started from [activity]: its konfetti plays, and the music is refreshed on return. */
    fun onGameLaunched(activity: Activity) = onGameStarted(null)

    /** A game started (ES-DE names its file [path]): as [onGameLaunched]. */
    fun onGameStarted(path: String?) {
        events.tryEmit(GameCommandEvent(path, GameCommand.GAME_START))
        pendingRefresh = true
    }

    /** A game was selected in ES-DE; [path] is its file. */
    fun onGameSelected(path: String?) {
        events.tryEmit(GameCommandEvent(path, GameCommand.GAME_SELECT))
    }

    /** Brings the music in line with settings that may have changed while the game ran. */
    override fun refresh() {
        musicManager.syncPlayback()
    }
}
