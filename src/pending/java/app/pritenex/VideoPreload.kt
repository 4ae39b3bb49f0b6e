/*
 * Loads a game's video or media off the main thread. The result is used only if the current system
 * and game still match once the load finishes, so results for a game the user has moved away from
 * are dropped.
 */
package app.pritenex

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Looks up the video (variant 0) or the media (other variants) of a game on a given system
// and applies it if that game is still the current one.
class VideoPreload(
    private val owner: ChooserViewModel,
    private val systemName: String,
    private val gameName: String,
    private val variant: Int,
) {
    suspend fun run(): Unit {
        if (variant == 0) {
            val videoPath = withContext(Dispatchers.IO) {
                owner.findVideo(systemName, gameName)
            }
            if (owner.currentSystem == systemName && owner.currentGame == gameName) {
                if (videoPath == null) {
                    Log.d("ESDEViewModel", "No video found for: $systemName / $gameName")
                } else {
                    // The delay setting is in seconds and is converted to milliseconds, so 3
                    // becomes 3000.
                    val modeName = owner.settingsRepository.holder.prefs.value.videoDelaySeconds * 1000L
                    Log.d("ESDEViewModel", "Scheduling video playback in ${modeName}ms")
                    val wallpaperEvent = Runnable { owner.playVideo(systemName, gameName, videoPath) }
                    // The posted runnable is kept on the owner as well as being posted to the
                    // handler.
                    owner.pendingVideoRunnable = wallpaperEvent
                    owner.handler.postDelayed(wallpaperEvent, modeName)
                }
            }
            return Unit
        }
        val (image, logo, info) = withContext(Dispatchers.IO) {
            owner.loadGameMedia(systemName, gameName)
        }
        if (owner.currentSystem == systemName && owner.currentGame == gameName) {
            // The three loaded values are passed by position, so they fill the first three
            // parameters of copy in order.
            owner.state.value = owner.state.value.copy(image, logo, info)
        }
        return Unit
    }

}
