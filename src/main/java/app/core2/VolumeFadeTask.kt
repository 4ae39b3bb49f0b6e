/*
 * A Runnable that reposts itself on the owner's handler; the volume and step count live in shared
 * Ref holders, and every lateinit field must be set before the first run.
 */
package app.core2

import android.media.MediaPlayer
import android.util.Log
import kotlin.jvm.internal.Ref

/** Lowers the old player's volume step by step, every 50 ms, then stops and releases it. */
class VolumeFadeTask : Runnable {
    lateinit var oldPlayer: MediaPlayer
    lateinit var owner: MusicManager
    var volumeStep: Float = 0f
    lateinit var volumeState: Ref.FloatRef
    lateinit var stepCounter: Ref.IntRef
    
    override fun run() {
        // Six lowering steps run before release; for example, a step of 0.2 from volume 1.0 gives
        // 0.8, 0.6 and so on down to a clamped 0.
        if (stepCounter.element < 6) {
            volumeState.element = volumeState.element - volumeStep
            if (volumeState.element < 0f) volumeState.element = 0f
            try {
                oldPlayer.setVolume(volumeState.element, volumeState.element)
                stepCounter.element = stepCounter.element + 1
                owner.handler.postDelayed(this, 50L)
            } catch (e: Exception) {
                Log.d("MusicManager", "Old player already released")
            }
        } else {
            try {
                oldPlayer.stop()
                oldPlayer.release()
                Log.d("MusicManager", "Old player released after fade")
            } catch (e: Exception) {
                Log.d("MusicManager", "Error releasing old player: ${e.message}")
            }
        }
    }
}
