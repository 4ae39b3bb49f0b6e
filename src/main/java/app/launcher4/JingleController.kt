package app.launcher4

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.launcher.AudioPlayer

/**
 * The launcher's background music, kept in bg_music_prefs: a copy of app.launcher.AudioPlayer
 * (one chosen file repeated, or the audio files of a chosen folder in turn, at the chosen volume,
 * ducked and suspended) under the name and with the members that this version's callers use. The
 * component sets its fields when it builds it: the volume from "bg_music_volume" (0.5 when unset),
 * the folder and the file from "bg_music_folder_uri" and "bg_music_file_uri", the kind from
 * "bg_music_mode", and the focus request through which it gives way to other apps' audio.
 */
class JingleController : AudioPlayer() {
    init {
        playlist = emptyList<Uri>()
    }

    /** Muted music does not play; unmuting resumes it. */
    @JvmField
    var muted = false

    /** Set when another app's audio paused the music, so that it resumes when the focus returns. */
    @JvmField
    var resumeOnFocusGain = false

    /** Set when the music was stopped and released; it starts again only when asked. */
    var stopped = false

    fun setContext(value: Context) { context = value }
    fun setPrefs(value: SharedPreferences) { preferences = value }
    fun setVolume(value: MutableFloatState) { volume = value }
    fun setFolderUri(value: MutableState<String?>) { folderUri = value }
    fun setFileUri(value: MutableState<String?>) { fileUri = value }
    fun setPathKind(value: MutableState<PathKind>) { sourceMode = value }
    fun setAudioManager(value: AudioManager) { audioManager = value }
    fun setFocusRequest(value: AudioFocusRequest) { focusRequest = value }

    @Suppress("UNCHECKED_CAST")
    val pathKind: MutableState<PathKind> get() = sourceMode as MutableState<PathKind>

    val mediaPlayer: MediaPlayer? get() = currentPlayer

    /** True from [startPlayer] until [releasePlayer]. */
    val started: Boolean get() = active

    /** True while the music is paused for a reason of its own (muted, or the focus lost). */
    val paused: Boolean get() = suspended || resumeOnFocusGain

    /** Set when the player got ready while the music could not sound yet. */
    val pendingResume: Boolean get() = resumePending

    /** True once a player stands for the current track. */
    val playerPrepared: Boolean get() = currentPlayer != null

    /** The chosen folder's tree URI, or null. */
    val musicFolder: String? get() = folderUri.value as String?

    /** The chosen file's URI, or null. */
    val musicFile: String? get() = fileUri.value as String?

    fun folderPath(): String? = folderUri.value as String?

    fun filePath(): String? = fileUri.value as String?

    /** Plays the folder at [uri] from now on. */
    fun setMusicFolder(uri: Uri) {
        folderUri.value = uri.toString()
        pathKind.value = PathKind.FOLDER
        preferences.edit().putString("bg_music_folder_uri", uri.toString()).putString("bg_music_mode", PathKind.FOLDER.name).apply()
        if (active) start()
    }

    /** Plays the file at [uri] from now on. */
    fun setMusicFile(uri: Uri) {
        fileUri.value = uri.toString()
        pathKind.value = PathKind.SINGLE_FILE
        preferences.edit().putString("bg_music_file_uri", uri.toString()).putString("bg_music_mode", PathKind.SINGLE_FILE.name).apply()
        if (active) start()
    }

    fun setVolume(value: Float) {
        volume.floatValue = value
        preferences.edit().putFloat("bg_music_volume", value).apply()
        val level = currentVolume()
        runCatching { currentPlayer?.setVolume(level, level); nextPlayer?.setVolume(level, level) }
    }

    /** Mutes by suspending the player, which resumes what it paused once unmuted. */
    fun setMuted(value: Boolean) {
        muted = value
        setSuspended(value)
    }

    /** Starts the source from its first track; it sounds once ready and with the audio focus. */
    fun startPlayer() = start()

    /** Whether the music may sound now: not muted, audible, not stopped, and with the audio focus. */
    fun canResume(): Boolean =
        !muted && volume.floatValue > 0f && !stopped &&
            audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

    fun resumePlayer() {
        currentPlayer?.start()
    }

    /** Starts the player that got ready while the music could not sound. */
    fun resumeFromPending() {
        resumePending = false
        if (canResume()) resumePlayer()
    }

    fun releasePlayer() = stop()

    /** Lets the music sound again (AudioPlayer's resume); a later focus gain resumes only after another loss. */
    override fun resume() {
        resumeOnFocusGain = false
        super.resume()
    }

    /** Pauses sounding music while another app holds the audio focus. */
    fun pauseForFocusLoss() {
        if (currentPlayer?.isPlaying == true) {
            pause()
            resumeOnFocusGain = true
        }
    }
}
