package app.core2

/**
 * The background music manager as its player callbacks see it (app.launcher.TrackPreparedListener):
 * the mute state a track is prepared in and the volume it fades in to. library.LibraryMusicManager
 * is the manager the program makes.
 */
abstract class MusicManager {
    /** True while the music is muted: a track prepared then is left paused. */
    @JvmField var muted = false

    /** Set when a track was paused on being prepared while muted. */
    @JvmField var pausedByMute = false

    /** The volume a started track fades in to, 0 to 1. */
    @JvmField var targetVolume = 1f

    /** Moves the player's volume from [from] to [to], then runs [onEnd] where given. */
    abstract fun applyVolume(from: Float, to: Float, onEnd: (() -> Unit)?)
}
