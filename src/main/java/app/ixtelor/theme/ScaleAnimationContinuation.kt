package app.ixtelor.theme

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing

/**
 * Finishes the controller's entrance: when [instant], only its end alpha is
 * brought to 1; otherwise its transition to [scaleTarget] runs.
 */
internal suspend fun ScaleAnimationContinuation(controller: AnimatedVisibilityController, scaleTarget: Float, instant: Boolean) {
	if (instant) {
		// The instant path skips the scale transition, and only a 120 ms fade of endAlpha runs.
		controller.endAlpha.animateTo(1f, tween(120, 0, LinearEasing))
	} else {
		controller.transitionCoroutine(scaleTarget)
	}
}
