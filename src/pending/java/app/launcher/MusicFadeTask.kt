/*
 * Fades out oldPlayer one step per run, reposting itself on musicManager.handler every 50 ms, then
 * stops it and hands it to releasePlayer. Each step lowers the shared volume by fadeDecrement,
 * clamped at 0. Example, with fadeStep starting at 0: 0.6 with decrement 0.1 falls to 0.5, 0.4,
 * down to 0.0 over six steps, and the seventh run releases the player.
 */
package app.launcher

import android.media.MediaPlayer
import android.util.Log
import kotlin.jvm.internal.Ref

class MusicFadeTask : Runnable {
    lateinit var musicManager: DecorLayerLookup
    var fadeDecrement = 0f
    lateinit var volume: Ref.FloatRef
    lateinit var oldPlayer: MediaPlayer
    lateinit var fadeStep: Ref.IntRef

    override fun run() {
        if (fadeStep.element < 6) {
            volume.element -= fadeDecrement
            if (volume.element < 0f) {
                volume.element = 0f
            }
            try {
                oldPlayer.setVolume(volume.element, volume.element)
                fadeStep.element++
                musicManager.handler.postDelayed(this, 50L)
            } catch (_: Exception) {
                Log.d("MusicManager", "Old player already released")
            }
        } else {
            try {
                oldPlayer.stop()
                musicManager.releasePlayer(oldPlayer)
                Log.d("MusicManager", "Old player released after fade")
            } catch (e: Exception) {
                Log.d("MusicManager", "Error releasing old player: ${e.message}")
            }
        }
    }
}
