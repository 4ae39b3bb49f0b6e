package library

import android.animation.ValueAnimator
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import app.core2.VolumeFadeTask
import app.launcher.AudioFocusListener
import app.launcher.DecorLayerLookup
import app.launcher.PlaybackErrorListener
import app.launcher.SettingsLoader
import app.launcher.TrackCompletionListener2
import app.launcher.TrackPreparedListener
import app.prefs.MusicVideoBehavior
import app.prefs.PrefsState
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The game library's background music: one player for the process, fed from the music folder of
 * the ES-DE settings ([preferencesManager]), which follows the system and game ES-DE shows, and
 * which the main activity pauses and resumes with its own visibility and the audio focus.
 */
class LibraryMusicManager(context: Context, override val preferencesManager: SettingsLoader) : DecorLayerLookup() {
    /** The audio manager the music asks for the focus. */
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** True while the main activity is visible; the music resumes only then. */
    var isActivityVisible = false

    /** Set when the activity went out of sight with music playing, so that it resumes on return. */
    var wasPlayingBeforeHidden = false

    /** Whether music should be sounding now. */
    var isPlaying = false

    /** The music file that plays, or played last; null before the first one. */
    var currentSource: File? = null
        private set

    /** The player of [currentSource], or null before the first one. */
    val mediaPlayer: MediaPlayer? get() = player

    private val settings: PrefsState get() = preferencesManager.settings.value

    /** The music is muted while its volume setting is 0. */
    val isMuted: Boolean get() = settings.musicVolume <= 0

    /** The volume the settings give the music, 0 to 1. */
    val volume: Float get() = computeTargetVolume()

    private val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        .setOnAudioFocusChangeListener(AudioFocusListener(0).also { it.target = this })
        .build()

    /** Asks for the audio focus; with "ignore audio focus" set, the music plays without it. */
    fun requestAudioFocus(): Boolean {
        if (settings.musicIgnoreAudioFocus) return true
        hasAudioFocus = audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        return hasAudioFocus
    }

    /**
     * Plays [source] from its start, in place of what played, when the music is on, the activity is
     * visible and the music has the focus; muted, the track is prepared and left paused.
     */
    fun play(source: File) {
        player?.let(::fadeOut)
        player = null
        currentSource = source
        if (!settings.musicEnabled || !isActivityVisible || !requestAudioFocus()) {
            isPlaying = false
            return
        }
        var created: MediaPlayer? = null
        try {
            val player = MediaPlayer().also { created = it }
            player.setDataSource(source.path)
            player.isLooping = settings.musicLoopEnabled
            muted = isMuted
            pausedByMute = false
            targetVolume = volume
            player.setVolume(0f, 0f)
            currentVolume = 0f
            player.setOnPreparedListener(TrackPreparedListener(1).also { it.target = this })
            player.setOnCompletionListener(TrackCompletionListener2(1).also { it.target = this })
            player.setOnErrorListener(PlaybackErrorListener(1).also { it.target = this })
            player.prepareAsync()
            this.player = player
            isPlaying = true
        } catch (e: Exception) {
            Log.e("MusicManager", "Cannot play $source", e)
            created?.release()
            isPlaying = false
        }
    }

    /** Fades a playing [player] out in VolumeFadeTask's steps, which then release it; a silent one goes at once. */
    private fun fadeOut(player: MediaPlayer) {
        if (!player.isPlaying) return player.release()
        handler.post(VolumeFadeTask().also {
            it.oldPlayer = player
            it.owner = this
            it.volumeState = Ref.FloatRef().apply { element = volume }
            it.volumeStep = volume / FADE_OUT_STEPS
            it.stepCounter = Ref.IntRef()
        })
    }

    /**
     * Plays the music of [systemName] (its own folder under the music folder, where set), else any. Music that plays
     * from that folder already goes on (a game of the same system), as app.core.DispatchLambda2 0 keeps the same source.
     */
    fun playFor(systemName: String?) {
        val root = settings.musicPath?.let(::File) ?: return
        val systemFolder = systemName?.let { File(root, it) }
        val folder = if (settings.musicUseSystemSpecific && systemFolder?.isDirectory == true) systemFolder else root
        if (isPlaying && player != null && currentSource?.parentFile == folder) return
        val tracks = tracksIn(folder)
        if (tracks.isEmpty()) return stop()
        play(tracks.random())
    }

    /** Fades out what plays, as a system with no music files stops it (app.core.DispatchLambda2 0). */
    private fun stop() {
        player?.let(::fadeOut)
        player = null
        isPlaying = false
    }

    /** The music files directly in [folder], in name order. */
    private fun tracksIn(folder: File?): List<File> = folder
        ?.listFiles { file -> file.isFile && file.extension.lowercase() in AUDIO_EXTENSIONS }
        ?.sortedBy { it.name.lowercase() }.orEmpty()

    /** The track after [currentSource] in its folder, from the first again after the last. */
    private fun nextTrack(): File? {
        val source = currentSource ?: return null
        val tracks = tracksIn(source.parentFile)
        return if (tracks.isEmpty()) null else tracks[(tracks.indexOf(source) + 1) % tracks.size]
    }

    /** A track that ended (looping off) goes on with the next one of its folder. */
    override fun playNextTrack() {
        nextTrack()?.let(::play)
    }

    /** A track that failed is released and skipped; a folder with no other track stays silent. */
    override fun recoverFromError() {
        runCatching { player?.release() }
        player = null
        isPlaying = false
        nextTrack()?.takeIf { it != currentSource }?.let(::play)
    }

    /** Starts the paused music again once the audio focus is back. */
    fun resumeAfterFocusLoss() {
        pausedForFocusLoss = false
        val player = player ?: return
        if (requestAudioFocus()) {
            player.setVolume(volume, volume)
            currentVolume = volume
            player.start()
            isPlaying = true
        }
    }

    override fun applyVolume(from: Float, to: Float, onEnd: (() -> Unit)?) {
        val player = player ?: return onEnd?.invoke() ?: Unit
        ValueAnimator.ofFloat(from, to).apply {
            duration = FADE_MILLIS
            addUpdateListener {
                val level = it.animatedValue as Float
                runCatching { player.setVolume(level, level) }
                if (player === this@LibraryMusicManager.player) currentVolume = level
            }
            if (onEnd != null) doOnEnd(onEnd)
            start()
        }
    }

    /**
     * Makes the player match the settings: stops music that was turned off or muted, and starts a
     * track left paused by the mute once it is lifted.
     */
    fun syncPlayback() {
        val player = player ?: return
        muted = isMuted
        if (!settings.musicEnabled || isMuted) {
            if (player.isPlaying) player.pause()
            isPlaying = false
        } else {
            player.isLooping = settings.musicLoopEnabled
            player.setVolume(volume, volume)
            currentVolume = volume
            if (pausedByMute && isActivityVisible) {
                pausedByMute = false
                player.start()
                isPlaying = true
            }
        }
    }

    /** Gives way to a video that starts playing, as the music's video setting says. */
    fun pauseForVideo() {
        val player = player ?: return
        if (!player.isPlaying) return
        when (settings.musicVideoBehavior) {
            MusicVideoBehavior.Pause -> fadeVolume(volume, 0f) { player.pause() }
            MusicVideoBehavior.Duck -> fadeVolume(volume, volume * DUCK_LEVEL) {}
            MusicVideoBehavior.Continue -> Unit
        }
    }

    private fun ValueAnimator.doOnEnd(action: () -> Unit) {
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) = action()
        })
    }

    companion object {
        private const val FADE_MILLIS = 500L
        private const val FADE_OUT_STEPS = 6
        private const val DUCK_LEVEL = 0.2f
        private val AUDIO_EXTENSIONS = setOf("mp3", "ogg", "wav", "flac", "m4a", "aac", "opus")

        @Volatile
        private var instance: LibraryMusicManager? = null

        /** The one music manager of the process, over the process's ES-DE settings. */
        fun get(context: Context): LibraryMusicManager = instance ?: synchronized(this) {
            val entryPoint = EntryPointAccessors.fromApplication(context, ActivityEntryPoint::class.java)
            instance ?: LibraryMusicManager(context.applicationContext, entryPoint.esdePreferencesManager())
                .also { it.jingleController = entryPoint.bgMusicManager() }
                .also { instance = it }
        }
    }
}
