package app.ui.screens

import androidx.compose.animation.core.withInfiniteAnimationFrameMillis
import app.ui.compose.BubbleSimulation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Si ambas banderas son verdaderas, actualiza la animación en cada fotograma
 * mientras el ámbito siga activo.
 */
suspend fun CoroutineScope.activeScopeLoop(
    geminiEnabled: Boolean,
    active: Boolean,
    animation: BubbleSimulation
) {
    if (!geminiEnabled || !active) return
    // Zero means no previous frame, so the first frame only records its time and update gets
    // millisecond deltas from the second frame on.
    var frameTime = 0L
    while (isActive) {
        withInfiniteAnimationFrameMillis { now ->
            if (frameTime != 0L) {
                animation.update(now - frameTime)
            }
            frameTime = now
        }
    }
}
