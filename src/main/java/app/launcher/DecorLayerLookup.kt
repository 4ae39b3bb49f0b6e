package app.launcher

import android.media.MediaPlayer
import app.core2.MusicManager
import app.launcher4.JingleController

/**
 * The background music manager as the app.launcher files name it (the music branch of
 * AudioFocusListener): its player, the volume a fade starts from, and the audio-focus state that
 * another app's audio changes. library.LibraryMusicManager is the manager the program makes.
 */
abstract class DecorLayerLookup : MusicManager() {
    /** The player of the track that plays, or played last; null before the first one. */
    @JvmField var player: MediaPlayer? = null

    /** The player's volume now, 0 to 1: where a fade starts. */
    @JvmField var currentVolume = 0f

    /** True while the music plays lowered under another app's audio. */
    @JvmField var ducked = false

    /** Set when another app took the audio focus while the music played. */
    @JvmField var pausedForFocusLoss = false

    /** True while the music holds the audio focus. */
    @JvmField var hasAudioFocus = false

    /** The launcher's own background music, lowered while this music sounds. */
    lateinit var jingleController: JingleController

    /** The settings the music plays by. */
    abstract val preferencesManager: SettingsLoader

    /** Whether the settings have the music on. */
    fun isMusicEnabled(): Boolean = preferencesManager.settings.value.musicEnabled

    /** The volume the settings give the music, 0 to 1. */
    fun computeTargetVolume(): Float = preferencesManager.settings.value.musicVolume.coerceIn(0, 100) / 100f

    /** Moves the player's volume from [from] to [to], then runs [onEnd] where given. */
    fun fadeVolume(from: Float, to: Float, onEnd: (() -> Unit)?) = applyVolume(from, to, onEnd)

    /** Brings the music that another app's audio lowered back to the settings' volume. */
    fun restoreFromDuck() {
        ducked = false
        fadeVolume(currentVolume, computeTargetVolume(), null)
    }
}
