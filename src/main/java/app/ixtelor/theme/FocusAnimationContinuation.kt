package app.ixtelor.theme

import android.os.SystemClock
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drive the controller's scale-in on a fresh focus and the logo alpha.
 */
internal suspend fun FocusAnimationContinuation(
	scope: CoroutineScope,
	focused: Boolean,
	lastFocused: BooleanArray,
	animateEntrance: Boolean,
	controller: AnimatedVisibilityController,
	instant: Boolean,
	logoAlpha: Animatable<Float, AnimationVector1D>,
	motion: JarnMotion
) {
	// Only a false-to-true change counts as gained. lastFocused[0] holds the previous call's
	// value.
	val gained = focused && !lastFocused[0]
	lastFocused[0] = focused

	if (gained && animateEntrance) {
		// Record when focus was gained
		val focusTime = SystemClock.uptimeMillis()
		// This is read before being overwritten, so elapsed is measured from the previous focus.
		val previousFocusAt = FocusInteractionState.lastFocusAt
		FocusInteractionState.lastFocusAt = focusTime

		// A refocus soon after the previous one starts lower: smoothstep over
		// 150..700 ms since the previous focus; a first focus uses 1.
		val computedScaleTarget = previousFocusAt?.let { prevFocusAt ->
			val elapsed = focusTime - prevFocusAt
			// For example, 425ms elapsed gives fraction 0.5 and target 0.5, and up to 150ms gives
			// 0.
			val fraction = ((elapsed - 150L) / 550f).coerceIn(0f, 1f)
			fraction * fraction * (3f - 2f * fraction)
		} ?: 1f
		controller.animateIn(computedScaleTarget, instant, focusTime)
		// This is launched so the scale runs alongside the logo fade below, which suspends.
		scope.launch { ScaleAnimationContinuation(controller, computedScaleTarget, instant) }
	} else {
		controller.animatePulse()
	}

	if (!focused) {
		// Focus lost — hide the logo
		logoAlpha.snapTo(0f)
	} else if (instant) {
		// Instant — show the logo at once
		logoAlpha.snapTo(1f)
	} else if (animateEntrance) {
		// Entrance fade-in
		logoAlpha.animateTo(
			targetValue = 1f,
			animationSpec = tween(110, 0, ComposeItemHolder.fadeEasing),
		)
	} else {
		// Focus gained — fade in with the motion's easing
		logoAlpha.animateTo(
			targetValue = 1f,
			animationSpec = tween(
				300,
				0,
				motion.enterSpring.easing
			)
		)
	}
}
