package app.core2

import android.os.Handler
import android.os.Looper

/**
 * The background music manager as its player callbacks see it (app.launcher.TrackPreparedListener,
 * TrackCompletionListener2, PlaybackErrorListener, VolumeFadeTask, MusicRunnable): the mute state a track is prepared in, the volume it fades in to and the handler
 * the fades step on. library.LibraryMusicManager is the manager the program makes.
 */
abstract class MusicManager {
    /** True while the music is muted: a track prepared then is left paused. */
    @JvmField var muted = false

    /** Set when a track was paused on being prepared while muted. */
    @JvmField var pausedByMute = false

    /** The volume a started track fades in to, 0 to 1. */
    @JvmField var targetVolume = 1f

    /** The main thread's handler, on which a fade posts its steps. */
    @JvmField val handler = Handler(Looper.getMainLooper())

    /** Moves the player's volume from [from] to [to], then runs [onEnd] where given. */
    abstract fun applyVolume(from: Float, to: Float, onEnd: (() -> Unit)?)

    /** Plays the track that follows the one that ended. */
    abstract fun playNextTrack()

    /** Releases the player that failed and goes on with another track. */
    abstract fun recoverFromError()
}
