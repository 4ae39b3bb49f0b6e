/*
 * Handles a long press: if no menu is open, it reports the element's centre in pixels, marks the
 * menu open and performs long-press haptics, then suspends until the press is released.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.gestures.PressGestureScope

class LongPressDragHandler(
    private val onLongPress: (Float, Float) -> Unit,
    private val density: Density,
    private val haptics: HapticFeedback,
    private val menuOpen: MutableState<Boolean>,
    private val offsetX: MutableState<Float>,
    private val size: Float,
    private val offsetY: MutableState<Float>,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        if (!menuOpen.value) {
            // The centre is half the dp size converted to pixels plus the stored offset; e.g. size
            // 48 at density 2 with offsetX 10 gives 58.
            val centerX = with(density) {
                (this@LongPressDragHandler.size.dp.toPx() / 2f) + offsetX.value
            }
            val centerY = with(density) {
                (this@LongPressDragHandler.size.dp.toPx() / 2f) + offsetY.value
            }
            onLongPress(centerX, centerY)
            // While this flag stays true, later long presses skip the callback and only wait for
            // release.
            menuOpen.value = true
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        }
        // Wait until the press ends.
        scope.awaitRelease()
    }
}
