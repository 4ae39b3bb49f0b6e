package app.launcher

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.util.Log
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.prefs.JingleSource
import app.jingle.model.JingleOutcome
import data.JingleRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json

/**
 * Landatro (jingles) kept in GitHub repositories: each repository holds them in its "landatro"
 * folder.
 */
@Singleton
class LandatroManager @Inject constructor(@ApplicationContext val context: Context) {
    // The GitHub API sends more keys than GitHubContentEntry holds.
    val json = Json { ignoreUnknownKeys = true }

    // With SupervisorJob, a failing child does not cancel its siblings.
    @JvmField val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @JvmField var playbackJob: Job? = null

    /** The jingle player, made on the main thread when the first jingle plays. */
    @JvmField var player: ExoPlayer? = null

    /** The packs the jingles play from (the saved repositories and local folders) and each repository's branch. */
    class State {
        @Volatile var sources: List<JingleSource> = emptyList()
        val branches: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

        /** The branches under the name the pack's size lookup reads them (LandatroFetchCoroutine 1). */
        val repoBranches get() = branches
    }

    @JvmField val state = State()

    /** The repositories downloaded to the device. */
    @JvmField val store = JingleRepository(this)

    /** The repositories' settings (their branches), as LandatroFetchCoroutine reads them. */
    val repoSettings get() = state

    /** Where failed requests are told: the log, under the manager's tag. */
    class Logger {
        fun log(message: String) {
            Log.w("LandatroManager", message)
        }
    }

    @JvmField val logger = Logger()

    /** The saved jingle repositories ("owner/name") and local pack folders. */
    val prefs get() = context.getSharedPreferences("landatro_prefs", Context.MODE_PRIVATE)

    /** True while the jingles are muted (landatro_prefs' landatro_muted): a jingle is then prepared, not played. */
    val pausedFlag = MutableStateFlow(prefs.getBoolean("landatro_muted", false))

    /** Set when a jingle was prepared while paused, so that it is still owed. */
    @JvmField var playPending = false

    /** The jingles' volume, 0 to 1 (landatro_prefs' landatro_volume). */
    val volumeState = MutableStateFlow(prefs.getFloat("landatro_volume", 1f))

    /** The jingle's hold on audio focus: the background music ducks while a jingle plays. */
    inner class AudioFocus {
        val request: AudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK).build()

        fun requestFocus() {
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).requestAudioFocus(request)
        }

        fun abandonFocus() {
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocusRequest(request)
        }
    }

    @JvmField val audioFocus = AudioFocus()

    /** Plays the jingle at [url] from its start on the main thread, in place of the one playing. */
    fun playUrl(url: String) {
        playbackJob?.cancel()
        playbackJob = scope.launch(Dispatchers.Main) { LandatroFetchCoroutine(3, this@LandatroManager, url).invokeSuspend() }
    }

    /**
     * A game started (GameLaunchCallback's call): the jingle playing stops and gives the audio focus back, so the music
     * it lowered comes back. Called on the main thread, where the player is.
     */
    fun onGameStarted() {
        playbackJob?.cancel()
        player?.stop()
        audioFocus.abandonFocus()
    }

    /**
     * Size in bytes of the landatro of the repository [url] ("owner/name") on its branch, as
     * Success(Long), or Failure when the listing can't be read.
     */
    suspend fun preview(url: String): JingleOutcome = LandatroFetchCoroutine(1, this, url).invokeSuspend() as JingleOutcome

    companion object {
        @JvmStatic
        fun openConnection(url: String): HttpURLConnection = URL(url).openConnection() as HttpURLConnection

        /**
         * Stops the jingle playing before another starts, making the player on the main thread when none is yet;
         * a jingle that ends gives the audio focus back.
         */
        @JvmStatic
        fun stopPlayers(manager: LandatroManager) {
            val p = manager.player ?: ExoPlayer.Builder(manager.context).build().also {
                manager.player = it
                it.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_ENDED) manager.audioFocus.abandonFocus()
                    }
                })
            }
            p.stop()
        }
    }
}
