/*
 * Plays RSS audio items through a Media3 controller bound to RssPlaybackService and, while another
 * app has a playing, paused or buffering media session, mirrors and controls that session instead.
 * Every control method branches on usingSystemSession: system mode goes to the platform
 * controller's transport controls, otherwise to the Media3 controller. State reaches the UI
 * through the StateFlows, which are changed by the Media3 listener, the platform session callback
 * and the control methods. Positions are kept per item id in memory and in SharedPreferences,
 * saved before the current id changes and restored by play2. A play2 call made before the
 * controller connects waits in pendingCall.
 */
package app.launcher4

import android.content.ComponentName
import android.content.Context
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.rss.RssItem
import app.ui.BackgroundTaskCoroutine
import com.google.common.util.concurrent.ListenableFuture
import jr.brian.home.service.AppNotificationListenerService
import jr.brian.home.service.RssPlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob

class PlayerController(val context: Context) {
    /**
     * Null means nothing to show; releaseSession resets it to null, and the Media3 listeners only
     * update it when it is already non-null.
     */
    @JvmField val titleFlow = MutableStateFlow<NowPlayingInfo?>(null)
    val titleState = titleFlow.asStateFlow()
    /**
     * Id of the current RssItem; it keys positionsByPath and the preferences, so while it is null
     * savePosition stores nothing.
     */
    val pathFlow = MutableStateFlow<String?>(null)
    val pathState = pathFlow.asStateFlow()
    /**
     * Holds the item's feedUrl in RSS mode; selectSession never writes it, so it keeps the last
     * RSS value while a system session is shown.
     */
    val artistFlow = MutableStateFlow<String?>(null)
    val artistState = artistFlow.asStateFlow()
    val volumeFlow = MutableStateFlow(1.0f)
    val volumeState = volumeFlow.asStateFlow()
    /**
     * Milliseconds into the current item; reset to 0 when the item changes and set directly by
     * seekTo.
     */
    val positionFlow = MutableStateFlow(0L)
    val positionState = positionFlow.asStateFlow()
    @JvmField val durationFlow = MutableStateFlow(0L)
    val durationState = durationFlow.asStateFlow()
    /**
     * Set by play2 and cleared when the player reaches READY or ENDED or starts playing.
     */
    var loading = false
    var playlist: List<RssItem> = emptyList()
    /**
     * Maps each item id to its last saved position in ms, an in-memory copy of the preferences
     * file, filled in init from its Long entries.
     */
    val positionsByPath = HashMap<String, Long>()
    val prefs = context.getSharedPreferences("rss_playtime_prefs", Context.MODE_PRIVATE)
    /**
     * Number of entries in positionsByPath; an item that ended keeps an entry with 0, so it is
     * still counted until clearSavedPositions.
     */
    val countFlow = MutableStateFlow(0)
    val countState = countFlow.asStateFlow()
    /**
     * SupervisorJob keeps one failing child, such as the position job, from cancelling
     * progressState's collection in the same scope.
     */
    val scopeHolder = CoroutineScope(Dispatchers.Main.plus(SupervisorJob()))
    // The share of the item played, 0 to 1 (0 while the duration is unknown), for the canvas tab's media controls.
    val progressState: StateFlow<Float> = combine(positionFlow, durationFlow) { position, duration ->
        if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f
    }.stateIn(scopeHolder, SharingStarted.Eagerly, 0f)

    /**
     * Built in init; its listener runs on the main executor once the connection to
     * RssPlaybackService completes.
     */
    val connectFuture: ListenableFuture<MediaController>
    /**
     * Null until that connection completes, so RSS-mode controls called before then do nothing.
     */
    @JvmField var mediaController: MediaController? = null
    /**
     * The latest play2 request made before the connection; a later one replaces it, and the
     * connect listener replays and clears it.
     */
    var pendingCall: SetMediaItemsAction? = null
    /**
     * When true, every control method targets systemController instead of mediaController, and the
     * Media3 listeners leave titleFlow alone.
     */
    @JvmField var usingSystemSession = false
    var systemController: android.media.session.MediaController? = null
    /**
     * Kept so the same callback object can be unregistered when the session changes or is
     * released.
     */
    var mediaCallback: MediaControllerCallback? = null
    var positionJob: Job? = null

    /**
     * Chooses the first session from another package in state 3, 2 or 6 (PlaybackState PLAYING,
     * PAUSED, BUFFERING). A new token swaps the callback and seeds the flows from its metadata,
     * the same token changes nothing, and no match leaves system mode if it was on. A null list
     * acts like no match.
     */
    fun selectSession(controllers: List<android.media.session.MediaController>?) {
        val filtered = controllers?.filter { it.packageName != context.packageName }
        val newController = filtered?.firstOrNull { controller ->
            val state = controller.playbackState?.state
            state == 3 || state == 2 || state == 6
        }

        if (newController != null) {
            // A null current controller never matches a token, so the first session found is
            // taken.
            if (systemController?.sessionToken != newController.sessionToken) {
                mediaCallback?.let { systemController?.unregisterCallback(it) }
                mediaCallback = null
                systemController = newController
                usingSystemSession = true
                val metadata = newController.metadata
                // Without metadata or a title the flows keep their previous values, though the
                // session is still adopted and its callback registered.
                if (metadata != null) {
                    val title = metadata.getString("android.media.metadata.TITLE")
                    if (title != null) {
                        val artist = metadata.getString("android.media.metadata.ARTIST")
                        val duration = metadata.getLong("android.media.metadata.DURATION")
                        // A negative duration, such as an unknown one, becomes 0, which
                        // progressState shows as 0.
                        val durationMs = if (duration > 0L) duration else 0L
                        val playbackState = newController.playbackState
                        val isPlaying = playbackState?.state == 3
                        val isBuffering = playbackState?.state == 6
                        // A missing state or a negative position also starts the display at 0.
                        val positionMs = if (playbackState != null && playbackState.position >= 0L) playbackState.position else 0L

                        val imageUrl = metadata.getString("android.media.metadata.ART_URI")?.takeIf { it.isNotEmpty() }
                        titleFlow.value = NowPlayingInfo(title, artist, imageUrl, isPlaying, isBuffering, true)

                        durationFlow.value = durationMs
                        positionFlow.value = positionMs
                        // Only a playing session starts the position job; a paused or buffering
                        // one shows the position read here.
                        if (isPlaying) startPositionUpdates()
                    }
                }
                val callback = MediaControllerCallback(this)
                mediaCallback = callback
                // Callbacks are posted on the main looper, the same thread the connect listener
                // and the sessions listener run on.
                newController.registerCallback(callback, Handler(Looper.getMainLooper()))
            }
        } else if (usingSystemSession) {
            releaseSession()
        }
    }

    /**
     * getActiveSessions needs this app's notification listener to be enabled; without that access
     * it throws, and the catch leaves the current state as it is.
     */
    fun findActiveSession() {
        val manager = context.getSystemService(Context.MEDIA_SESSION_SERVICE) as? MediaSessionManager ?: return
        val component = ComponentName(context, AppNotificationListenerService::class.java)
        try {
            val sessions = manager.getActiveSessions(component)
            selectSession(sessions)
        } catch (e: Exception) {
            // Ignore exceptions for notification listener permission
        }
    }

    /**
     * Leaves system mode and blanks title, position and duration; playback in the Media3 player is
     * not touched.
     */
    fun releaseSession() {
        mediaCallback?.let { callback ->
            systemController?.unregisterCallback(callback)
        }
        mediaCallback = null
        systemController = null
        usingSystemSession = false
        titleFlow.value = null
        positionFlow.value = 0L
        durationFlow.value = 0L
        stopPositionUpdates()
    }

    init {
        // Only Long values are restored; entries of other types in the file are skipped.
        for ((key, value) in prefs.all) {
            if (value is Long) positionsByPath[key] = value
        }
        countFlow.value = positionsByPath.size

        val token = SessionToken(
            context,
            ComponentName(context, RssPlaybackService::class.java)
        )
        // Connects asynchronously; the listener below runs once the future is done, so get returns
        // without blocking, or throws if the connection failed.
        connectFuture = MediaController.Builder(context, token).buildAsync()
        connectFuture.addListener(Runnable {
            val controller = connectFuture.get()
            mediaController = controller
            controller.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Reaching READY or ENDED ends the loading phase that play2 started.
                    if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {
                        loading = false
                    }

                    // A finished item's position is stored as 0, so the next play2 of it starts at
                    // the beginning rather than at a stale position.
                    if (playbackState == Player.STATE_ENDED) {
                        val path = pathFlow.value
                        if (path != null) {
                            positionsByPath[path] = 0L
                            prefs.edit().putLong(path, 0L).apply()
                            countFlow.value = positionsByPath.size
                        }
                    }

                    // In system mode titleFlow mirrors the other app's session, so Media3 events
                    // must not overwrite it.
                    if (!usingSystemSession) {
                        // playWhenReady is the intent to play, so an item still buffering after
                        // play shows as playing and buffering at once.
                        titleFlow.value?.let { current ->
                            titleFlow.value = current.copy(
                                isPlaying = controller.playWhenReady,
                                isBuffering = playbackState == Player.STATE_BUFFERING
                            )
                        }
                    }
                }

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    // Maps the new index back to the playlist; an index outside it is ignored.
                    val item = playlist.getOrNull(controller.currentMediaItemIndex) ?: return
                    // play2 sets pathFlow before loading the items, so the first transition to the
                    // start item returns here and does not save again under the new id.
                    if (item.id == pathFlow.value) return
                    // Store the previous item's position before the path moves to the new item.
                    savePosition()
                    // The new item's display starts at 0; its saved position, if any, is not
                    // restored here.
                    positionFlow.value = 0L
                    pathFlow.value = item.id
                    artistFlow.value = item.feedUrl
                    if (!usingSystemSession) {
                        titleFlow.value?.let { current ->
                            titleFlow.value = current.copy(
                                title = item.title ?: "",
                                imageUrl = item.imageUrl?.takeIf { it.isNotEmpty() }
                            )
                        }
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (!usingSystemSession) {
                        titleFlow.value?.let { current ->
                            titleFlow.value = current.copy(isPlaying = isPlaying)
                        }
                    }
                    // Starting playback clears loading and starts the position job, and
                    // savePosition here stores only a position above 0; stopping cancels the job,
                    // leaving positionFlow at its last value.
                    if (isPlaying) {
                        loading = false
                        startPositionUpdates()
                        savePosition()
                    } else {
                        stopPositionUpdates()
                    }
                }
            })
            // Replays a play2 call that came in before the connection, then clears it so it runs
            // once.
            pendingCall?.let {
                controller.setMediaItems(it.items as List<MediaItem>, it.startIndex, it.startPosition)
                controller.prepare()
                controller.play()
                pendingCall = null
            }
        }, context.mainExecutor)

        // Watches for sessions of other apps starting and stopping, then checks once for one that
        // is already active.
        val manager = context.getSystemService(Context.MEDIA_SESSION_SERVICE) as? MediaSessionManager
        if (manager != null) {
            val component = ComponentName(context, AppNotificationListenerService::class.java)
            val listener = ActiveSessionsListener().apply { owner = this@PlayerController }
            try {
                // If registration throws, findActiveSession is skipped as well, so no system
                // session is picked up at start.
                manager.addOnActiveSessionsChangedListener(listener, component, Handler(Looper.getMainLooper()))
                findActiveSession()
            } catch (e: Exception) {
                // Ignore exceptions for notification listener permission
            }
        }
    }

    /**
     * Initialised after the init block, as property initialisers and init blocks run in the order
     * written.
     */
    val holder = ControllerHolder(this)

    /**
     * Replaces the playlist and starts the item at startIndex. System mode is dropped first so the
     * controls target this player. The previous item's position is saved while pathFlow still
     * names it, the UI flows switch at once with isBuffering true, and playback resumes at the
     * saved position: an item stored at 90000 starts at 90 s, while an item with no entry gets
     * C.TIME_UNSET and starts at Media3's default position.
     */
    fun play2(startIndex: Int, items: List<RssItem>) {
        if (usingSystemSession) releaseSession()
        loading = true
        savePosition()
        positionFlow.value = 0L
        playlist = items
        val item = items.getOrNull(startIndex)
        pathFlow.value = item?.id
        artistFlow.value = item?.feedUrl
        titleFlow.value = NowPlayingInfo(
            title = item?.title ?: "",
            imageUrl = item?.imageUrl?.takeIf { it.isNotEmpty() },
            isPlaying = false,
            isBuffering = true
        )
        val savedPosition = item?.id?.let { positionsByPath[it] } ?: C.TIME_UNSET
        val mediaItems = items.map { rssItem ->
            MediaItem.Builder()
                .setUri(rssItem.audioUrl)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(rssItem.title)
                        .build()
                )
                .build()
        }
        // Without a controller yet, the request waits in pendingCall and only the last one is
        // kept.
        if (mediaController != null) {
            mediaController!!.setMediaItems(mediaItems, startIndex, savedPosition)
            mediaController!!.prepare()
            mediaController!!.play()
        } else {
            pendingCall = SetMediaItemsAction().apply { controllerHolder = this@PlayerController; this.items = ArrayList(mediaItems); this.startIndex = startIndex; startPosition = savedPosition }
        }
    }

    /**
     * In system mode only PLAYING counts as playing, so a buffering or paused session gets play;
     * in RSS mode the Media3 isPlaying decides.
     */
    fun togglePlayPause() {
        if (usingSystemSession) {
            val sc = systemController ?: return
            val isPlaying = sc.playbackState?.state == PlaybackState.STATE_PLAYING
            if (isPlaying) sc.transportControls.pause() else sc.transportControls.play()
        } else {
            val controller = mediaController ?: return
            if (controller.isPlaying) {
                controller.pause()
            } else {
                controller.play()
            }
        }
    }

    fun pause() {
        if (usingSystemSession) {
            systemController?.transportControls?.pause()
        } else {
            mediaController?.pause()
        }
    }

    fun resume() {
        if (usingSystemSession) {
            systemController?.transportControls?.play()
        } else {
            mediaController?.play()
        }
    }

    fun skipPrevious() {
        if (usingSystemSession) {
            systemController?.transportControls?.skipToPrevious()
        } else {
            mediaController?.seekToPreviousMediaItem()
        }
    }

    fun skipNext() {
        if (usingSystemSession) {
            systemController?.transportControls?.skipToNext()
        } else {
            mediaController?.seekToNextMediaItem()
        }
    }

    /**
     * positionFlow is set at once so the UI jumps before any player callback arrives.
     */
    fun seekTo(position: Long) {
        if (usingSystemSession) {
            systemController?.transportControls?.seekTo(position)
        } else {
            mediaController?.seekTo(position)
        }
        positionFlow.value = position
    }

    /**
     * Clamps to 0..1, so 1.4 becomes 1.0 and -0.2 becomes 0; the value reaches only the Media3
     * controller, never a system session.
     */
    fun setVolume(fraction: Float) {
        val clamped = fraction.coerceIn(0f, 1f)
        volumeFlow.value = clamped
        mediaController?.volume = volumeFlow.value
    }

    /**
     * Cancels any running job first, so at most one job started here is running.
     */
    fun startPositionUpdates() {
        positionJob?.cancel(null)
        positionJob = scopeHolder.launch(block = BackgroundTaskCoroutine(this, null))
    }

    fun stopPositionUpdates() {
        positionJob?.cancel(null)
        positionJob = null
    }

    /**
     * Stores the position under the current id only when it is above 0, so a reset to 0 never
     * overwrites a saved position; with no current id it does nothing.
     */
    fun savePosition() {
        val path = pathFlow.value ?: return
        val pos = positionFlow.value
        if (pos > 0L) {
            positionsByPath[path] = pos
            prefs.edit().putLong(path, pos).apply()
            countFlow.value = positionsByPath.size
        }
    }

    /**
     * Clears every key in the preferences file, not just positions, as well as the in-memory map.
     */
    fun clearSavedPositions() {
        positionsByPath.clear()
        prefs.edit().clear().apply()
        countFlow.value = 0
    }
}
