/*
 * Runnable whose task is chosen by the tag b, with c to f filled in before run and cast to
 * whatever that branch needs. Tags 0 and 1 pass the manager, a MediaItem or a MediaSource, an
 * h6.o_2 and a PreloadException to BasePreloadManager.i or j. Tag 2 cancels a work spec on every
 * scheduler, then schedules again through Schedulers. Any other tag starts a video only if it is
 * still the current one, then applies the music setting for playback during video.
 */
package androidx.media3.exoplayer.source.preload

import androidx.work.Configuration
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import androidx.work.impl.WorkDatabase
import model.AppSettings
import app.prefs.MusicVideoBehavior
import model.UiState
import app.launcher.PlaybackTask
import video.VideoStartTask
import video.VideoViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.model.WorkGenerationalId

/**
 * The fields must be set before run; a value of the wrong type for the branch fails at its cast.
 */
class b_2(@JvmField val b: Int) : Runnable {
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null

    override fun run() {
        when (b) {
            0 -> BasePreloadManager.i(
                c as BasePreloadManager?,
                f as MediaItem?,
                d as h6.o_2?,
                e as PreloadException?)
            1 -> BasePreloadManager.j(
                c as BasePreloadManager?,
                f as MediaSource?,
                d as h6.o_2?,
                e as PreloadException?)
            2 -> {
                val listPorts = c as List<*>
                val workId = f as WorkGenerationalId
                val configuration = d as Configuration
                val workDatabase = e as WorkDatabase
                // Cancels by workSpecId, which covers the spec as a whole rather than only the
                // generation in workId.
                for (obj in listPorts) {
                    (obj as Scheduler).cancel(workId.workSpecId)
                }
                Schedulers.schedule(configuration, workDatabase, listPorts)
            }
            else -> {
                // The start is skipped unless the id and title still match and a video is active,
                // so a request superseded before this runs does nothing.
                val videoManager = c as VideoViewModel
                val videoId = f as String?
                val videoTitle = d as String?
                val thumbnailUrl = e as String?

                if (videoManager.currentVideoId == videoId && videoManager.currentVideoTitle == videoTitle && videoManager.isVideoActive) {
                    val svcState = videoManager.uiState.getValue() as UiState
                    // A suspended UI state blocks the start and the music handling below it.
                    if (!svcState.isSuspended) {
                        val serviceCenter = VideoStartTask(videoManager, thumbnailUrl, null, 1)
                        videoManager.viewModelScope.launch(block = serviceCenter)

                        val musicManager = videoManager.musicManager
                        val musicPlayer = musicManager.mediaPlayer
                        // Music settings apply only when a player exists and is playing.
                        if (musicPlayer != null && musicPlayer.isPlaying) {
                            val behavior = (musicManager.repository.settingsStore.settings.getValue() as AppSettings).musicVideoBehavior
                            Log.d("MusicManager", "Video started - behavior: $behavior")
                            when (behavior) {
                                MusicVideoBehavior.Continue -> Log.d("MusicManager", "Continuing music at full volume")
                                // Duck marks isDucked and fades from the current volume to 0.2,
                                // the 20% in the log.
                                MusicVideoBehavior.Duck -> {
                                    Log.d("MusicManager", "Ducking music to 20.0%")
                                    musicManager.isDucked = true
                                    musicManager.fadeVolume(musicManager.volume, 0.2f, null)
                                }
                                // Pause sets isPausedForVideo, then fades to 0 and passes a
                                // PlaybackTask(0) owned by musicManager, where Duck passes null.
                                MusicVideoBehavior.Pause -> {
                                    Log.d("MusicManager", "Pausing music for video")
                                    musicManager.isPausedForVideo = true
                                    val task = PlaybackTask(0)
                                    task.owner = musicManager
                                    musicManager.fadeVolume(musicManager.volume, 0.0f, task)
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }
        }
    }
}
