package app.launcher4

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/**
 * The launcher's background music, kept in bg_music_prefs: one chosen file (looped), or the audio
 * files of a chosen folder one after another, at the chosen volume; it gives way to other apps'
 * audio through [focusRequest]. The component sets every lateinit field when it builds the
 * controller: the volume from "bg_music_volume" (0.5 when unset), the folder and the file from
 * "bg_music_folder_uri" and "bg_music_file_uri", the kind from "bg_music_mode".
 */
class JingleController {
    lateinit var context: Context
    lateinit var prefs: SharedPreferences
    lateinit var volume: MutableFloatState
    lateinit var folderUri: MutableState<String?>
    lateinit var fileUri: MutableState<String?>
    lateinit var pathKind: MutableState<PathKind>
    lateinit var audioManager: AudioManager
    lateinit var focusRequest: AudioFocusRequest

    /** The folder's tracks, listed when the folder first plays. */
    var playlist: List<Uri> = emptyList()

    /** Muted music does not play; unmuting resumes it. */
    @JvmField
    var muted = false

    /** Set when another app's audio paused the music, so that it resumes when the focus returns. */
    @JvmField
    var resumeOnFocusGain = false

    /** True from [startPlayer] until [releasePlayer]. */
    var started = false

    /** True while the music is paused for a reason of its own (muted, or the focus lost). */
    var paused = false

    /** Set when the music was stopped and released; it starts again only when asked. */
    var stopped = false

    /** Set when the player got ready while the music could not sound yet. */
    var pendingResume = false

    /** True once the current player is ready to play. */
    var playerPrepared = false

    var mediaPlayer: MediaPlayer? = null

    private var ducked = false
    private var trackIndex = 0

    /** The chosen folder's tree URI, or null. */
    val musicFolder: String? get() = folderUri.value

    /** The chosen file's URI, or null. */
    val musicFile: String? get() = fileUri.value

    fun folderPath(): String? = folderUri.value

    fun filePath(): String? = fileUri.value

    /** Plays the folder at [uri] from now on. */
    fun setMusicFolder(uri: Uri) {
        folderUri.value = uri.toString()
        pathKind.value = PathKind.FOLDER
        playlist = emptyList()
        prefs.edit().putString("bg_music_folder_uri", uri.toString()).putString("bg_music_mode", PathKind.FOLDER.name).apply()
        if (started) startPlayer()
    }

    /** Plays the file at [uri] from now on. */
    fun setMusicFile(uri: Uri) {
        fileUri.value = uri.toString()
        pathKind.value = PathKind.SINGLE_FILE
        prefs.edit().putString("bg_music_file_uri", uri.toString()).putString("bg_music_mode", PathKind.SINGLE_FILE.name).apply()
        if (started) startPlayer()
    }

    fun setVolume(value: Float) {
        volume.floatValue = value
        prefs.edit().putFloat("bg_music_volume", value).apply()
        applyVolume()
    }

    fun setMuted(value: Boolean) {
        muted = value
        if (value) {
            paused = true
            mediaPlayer?.pause()
        } else if (started) {
            resume()
        }
    }

    /** Starts the next track in a new player; it sounds once ready, when the music may sound. */
    fun startPlayer() {
        releasePlayer()
        val track = nextTrack() ?: return
        try {
            val player = MediaPlayer()
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            player.setDataSource(context, track)
            player.isLooping = pathKind.value == PathKind.SINGLE_FILE
            player.setOnPreparedListener {
                playerPrepared = true
                applyVolume()
                if (canResume()) it.start() else pendingResume = true
            }
            player.setOnCompletionListener { if (pathKind.value == PathKind.FOLDER) startPlayer() }
            player.prepareAsync()
            mediaPlayer = player
            started = true
        } catch (e: Exception) {
            Log.e("JingleController", "Cannot play $track", e)
        }
    }

    /** Whether the music may sound now: not muted, audible, not stopped, and with the audio focus. */
    fun canResume(): Boolean =
        !muted && volume.floatValue > 0f && !stopped &&
            audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

    fun resumePlayer() {
        paused = false
        mediaPlayer?.start()
    }

    /** Starts the player that got ready while the music could not sound. */
    fun resumeFromPending() {
        pendingResume = false
        if (canResume()) resumePlayer()
    }

    fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
        playerPrepared = false
        pendingResume = false
        started = false
    }

    /** Lowers the music while another app speaks briefly. */
    fun duck() {
        ducked = true
        applyVolume()
    }

    fun unduck() {
        ducked = false
        applyVolume()
    }

    /** Pauses sounding music while another app holds the audio focus. */
    fun pauseForFocusLoss() {
        val player = mediaPlayer ?: return
        if (player.isPlaying) {
            player.pause()
            paused = true
            resumeOnFocusGain = true
        }
    }

    /** Lets the music sound again, starting a player when none is ready. */
    fun resume() {
        resumeOnFocusGain = false
        paused = false
        if (!playerPrepared) startPlayer() else if (canResume()) mediaPlayer?.start()
    }

    /** Pauses the player while the screen is off; [paused] stays as it was. */
    fun pause() {
        mediaPlayer?.pause()
    }

    private fun applyVolume() {
        val level = volume.floatValue * if (ducked) DUCK_LEVEL else 1f
        runCatching { mediaPlayer?.setVolume(level, level) }
    }

    private fun nextTrack(): Uri? = when (pathKind.value) {
        PathKind.SINGLE_FILE -> fileUri.value?.let(Uri::parse)
        PathKind.FOLDER -> {
            if (playlist.isEmpty()) playlist = folderUri.value?.let { listAudio(Uri.parse(it)) }.orEmpty()
            if (playlist.isEmpty()) null else playlist[trackIndex++ % playlist.size]
        }
    }

    /** The audio files directly in the folder tree [tree], in name order. */
    private fun listAudio(tree: Uri): List<Uri> = try {
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
        val columns = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
        )
        context.contentResolver.query(children, columns, null, null, null)?.use { cursor ->
            val found = ArrayList<Pair<String, Uri>>()
            while (cursor.moveToNext()) {
                if (cursor.getString(1)?.startsWith("audio/") == true) {
                    found.add(cursor.getString(2).orEmpty() to DocumentsContract.buildDocumentUriUsingTree(tree, cursor.getString(0)))
                }
            }
            found.sortedBy { it.first }.map { it.second }
        }.orEmpty()
    } catch (e: Exception) {
        Log.e("JingleController", "Cannot list $tree", e)
        emptyList()
    }

    private companion object {
        const val DUCK_LEVEL = 0.2f
    }
}
