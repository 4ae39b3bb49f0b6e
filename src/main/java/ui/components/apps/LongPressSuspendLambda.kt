/*
 * Handles a long press on an icon. When no menu is open, it reports the icon's center to
 * onLongPress, marks the menu visible and plays long-press haptic feedback; then it suspends until
 * the pointer is released.
 */
package ui.components.apps

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

suspend fun PressGestureScope.LongPressSuspendLambda(
    offset: Offset,
    onLongPress: (Float, Float) -> Unit,
    density: Density,
    haptic: HapticFeedback,
    menuVisible: MutableState<Boolean>,
    anchorX: MutableState<Float>,
    iconSize:Float,
    anchorY: MutableState<Float>
) {
    if (!menuVisible.value) {
        // iconSize is in dp and is converted to pixels, then halved to get the center offset. For
        // example, 48 dp at density 2 gives 96 px, so 48 px is added to each anchor.
        val centerX = with(density) { iconSize.dp.toPx() } / 2f
        val centerY = with(density) { iconSize.dp.toPx() } / 2f
        onLongPress(
            anchorX.value + centerX,
            anchorY.value + centerY
        )
        menuVisible.value = true
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    }
    // This runs even when the menu is already open, so the function returns only once the press
    // ends.
    awaitRelease()
}
