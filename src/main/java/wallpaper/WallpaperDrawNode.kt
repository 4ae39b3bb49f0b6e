/*
 * Steps a wallpaper animation on the Choreographer and draws it behind the modifier's content.
 * onAttach and onObservedReadsChanged call observeAndSchedule, which reads canAnimate under
 * observation and posts or removes the frame callback; frameScheduled records whether one is
 * outstanding. Each doFrame advances the shared lock's elapsed time, derives a frame index and
 * invalidates drawing only when that index changes, then re-posts itself for the next boundary.
 * draw hands the painter the start time of the current frame.
 */
package wallpaper

import android.view.Choreographer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import kotlin.jvm.internal.Ref

class WallpaperDrawNode : Modifier.Node(), DrawModifierNode, ObserverModifierNode, Choreographer.FrameCallback {
    lateinit var canAnimate: State<Boolean>
    var targetFps = 0
    lateinit var painter: Renderer
    var frameScheduled = false
    var resetTime = false
    var frameIndex = 0L

    fun observeAndSchedule() {
        val reading = Ref.BooleanRef()
        // Reading inside observeReads registers canAnimate, so a later change to it calls
        // onObservedReadsChanged.
        val task = { reading.element = canAnimate.value }
        observeReads(task)
        val video = reading.element
        if (video && !frameScheduled) {
            frameScheduled = true
            // Makes the first doFrame only sync lock.last without adding time, so the paused gap
            // is not counted as elapsed.
            resetTime = true
            Choreographer.getInstance().postFrameCallback(this)
        } else if (!video && frameScheduled) {
            frameScheduled = false
            Choreographer.getInstance().removeFrameCallback(this)
        }
    }

    override fun doFrame(frameTimeNanos: Long) {
        val l = lock
        // A callback already delivered after removal returns here without re-posting, which ends
        // the loop.
        if (!frameScheduled) return
        if (resetTime) {
            // maxOf keeps last from moving backwards when the shared lock was already advanced
            // further.
            l.last = maxOf(l.last, frameTimeNanos)
            resetTime = false
        } else if (frameTimeNanos > l.last) {
            // Advance by at most two seconds per frame so long pauses do not jump ahead.
            l.elapsed += minOf(frameTimeNanos - l.last, 2_000_000_000L)
            l.last = frameTimeNanos
        }
        val e = l.elapsed
        val index = e / frameIntervalNanos(targetFps)
        if (index != frameIndex) {
            frameIndex = index
            invalidateDraw()
        }
        // Wake up shortly (8 ms) before the next frame boundary.
        val interval = frameIntervalNanos(targetFps)
        // Integer millis until the next boundary, minus 8; with a 40,000,000 ns interval and e %
        // interval of 10,000,000, this gives 30 - 8 = 22 ms.
        val delayMillis = (interval - e % interval) / 1_000_000 - 8
        // Clamped to 0 when the boundary is less than 8 ms away.
        Choreographer.getInstance().postFrameCallbackDelayed(this, maxOf(0L, delayMillis))
    }

    override fun ContentDrawScope.draw() {
        // Passes time snapped to the frame start, e.g. index 5 with a 40,000,000 ns interval gives
        // 200,000,000.
        painter.draw(this, frameIndex * frameIntervalNanos(targetFps))
        drawContent()
    }

    override fun onAttach() {
        frameIndex = lock.elapsed / frameIntervalNanos(targetFps)
        observeAndSchedule()
    }

    override fun onDetach() {
        // Removes the callback only if one is pending, so a later attach can post again.
        if (!frameScheduled) return
        frameScheduled = false
        Choreographer.getInstance().removeFrameCallback(this)
    }

    override fun onObservedReadsChanged() = observeAndSchedule()
}
