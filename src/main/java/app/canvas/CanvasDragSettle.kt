package app.canvas

import androidx.compose.animation.core.animate
import androidx.compose.runtime.snapshotFlow
import app.ixtelor.theme.MotionToken
import kotlinx.coroutines.flow.collectLatest

/**
 * Drag-movement settle animation.
 */
object CanvasDragSettle {
    /** Launches the settle animation on [dragOffset] when it is away from the origin. */
    suspend fun settle(dragOffset: PanelState, settleState: MotionToken) {
        // An offset already at the origin has nothing to settle, so no animation runs.
        if (dragOffset.offsetX == 0f && dragOffset.offsetY == 0f) return
        val spec = settleState.toAnimationSpec<Float>()
        val startX = dragOffset.offsetX
        val startY = dragOffset.offsetY
        // Each frame scales the start value, so the offset follows the spec's easing: 100 at
        // progress 0.5 becomes 50, and progress 1 gives exactly 0.
        animate(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = spec,
            block = { setValue, _ ->
                dragOffset.offsetX = startX * (1f - setValue)
                dragOffset.offsetY = startY * (1f - setValue)
            }
        )
    }

    /** Runs [settle] again each time the observed drag value of [dragOffset] changes. */
    suspend fun watch(dragOffset: PanelState, settleState: MotionToken) {
        val moving = snapshotFlow { dragOffset.columnCountState.intValue }
        // collectLatest cancels a running settle when dragVersion changes and starts a new one.
        moving.collectLatest {
            settle(dragOffset, settleState)
        }
    }
}
