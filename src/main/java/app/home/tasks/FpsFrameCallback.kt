/*
 * Counts frames on every Choreographer callback and, once at least a second has passed, publishes
 * frames per second to a Compose state and restarts the count.
 */
package app.home.tasks

import android.view.Choreographer
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class FpsFrameCallback(
  private val frameCounter: Ref.IntRef,
  private val lastTimeHolder: Ref.LongRef,
  private val fpsState: MutableState<Int>,
  private val choreographer: Choreographer,
) : Choreographer.FrameCallback {
  override fun doFrame(frameTimeNanos: Long) {
    frameCounter.element++
    val now = System.nanoTime()
    val elapsed = (now - lastTimeHolder.element) / 1_000_000_000.0
    if (elapsed >= 1.0) {
      // Example: 61 frames over 1.02 s gives 59.8, truncated to 59.
      val fps = (frameCounter.element / elapsed).toInt()
      fpsState.value = fps
      frameCounter.element = 0
      lastTimeHolder.element = now
    }
    // Reposting on every frame keeps the count running; nothing here stops it.
    choreographer.postFrameCallback(this)
  }
}
