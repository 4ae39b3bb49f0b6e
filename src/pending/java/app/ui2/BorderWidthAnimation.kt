/*
 * Moves a border width toward a target from a coroutine, and calls nothing when the width already
 * equals it. Otherwise the animate flag chooses between animateWidth and WidthTransitions.animate.
 * The second path also gets an interaction, picked by matching the current width against the
 * threshold widths.
 */
package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.animation.core.Animatable as AnimatedValueScope
import app.compose.lambdas.WidthTransitions
import app.state.FocusEnterEvent
import app.state.FocusExitEvent
import app.state.FocusInteraction
import app.state.HoverInteraction
import app.state.InteractionEvent

suspend fun BorderWidthAnimation(
    animatable: AnimatedValueScope,
    targetWidth: Dp,
    animate: Boolean,
    thresholds: CheckContinuation,
    spec: InteractionEvent
) {
    if (animatable.width.value != targetWidth) {
        if (!animate) {
            animatable.animateWidth(targetWidth)
        } else {
            // The interaction the current width belongs to, if any.
            val interaction = when (animatable.width.value) {
                // Thresholds are checked in this order, so equal threshold widths resolve to the
                // earliest case, and a width matching none of them passes null.
                thresholds.hoveredWidth -> HoverInteraction(Offset.Zero)
                thresholds.focusedWidth -> FocusInteraction()
                thresholds.focusEnterWidth -> FocusEnterEvent()
                thresholds.focusExitWidth -> FocusExitEvent()
                else -> null
            }
            WidthTransitions.animate(
                animatable,
                targetWidth,
                interaction,
                spec
            )
        }
    }
}
