package app.ui.compose2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import app.interaction.HoverStart
import app.interaction.PressStart
import app.interaction.FocusStart
import app.interaction.DragStart
import app.interaction.InteractionEvent
import app.input.AnimationRunner
import app.motion.AnimatedValue

/**
 * Drives progressAnimator to targetProgress, either at once or through AnimationRunner, using the
 * current target to pick the interaction the animation starts from.
 */
suspend fun FocusStateSetter(
    progressAnimator: AnimatedValue<Dp>,
    targetProgress: Dp,
    useDirectReset: Boolean,
    thresholds: AnimatedSizes,
    arg: InteractionEvent,
) {
    // Short-circuit if already at the target progress.
    if (progressAnimator.targetState.value == targetProgress) return

    // With the flag off the value jumps straight to the target.
    if (!useDirectReset) {
        progressAnimator.snapTo(targetProgress)
        return
    }

    // Determine which interaction the current value belongs to.
    val currentStiffness = progressAnimator.targetState.value
    // Exact equality checked in order hovered, focused, pressed, dragged, so equal thresholds
    // resolve to the earlier one; a value matching none hands null to the runner.
    val animationSpec = when {
        currentStiffness == thresholds.hovered -> HoverStart(Offset.Zero)
        currentStiffness == thresholds.focused -> FocusStart()
        currentStiffness == thresholds.pressed -> PressStart()
        currentStiffness == thresholds.dragged -> DragStart()
        else -> null
    }

    // Animate from that interaction to the new one.
    AnimationRunner.animate(
        progressAnimator,
        targetProgress,
        animationSpec,
        arg,
    )
}
