package app.library5

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.ixtelor.theme.JarnMotion
import app.ixtelor.theme.toAnimationSpec
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Unless skipped, waits until the alpha state has settled, then 150 ms more,
 * and calls the current callback.
 */
internal suspend fun invokeAfterSettled(
	skip: Boolean,
	alphaState: TransitionAlphaState,
	onSettled: State<() -> Unit>,
) {
	if (skip) return
	// Suspends until isSettled reads true. It resumes at once if already settled.
	snapshotFlow { alphaState.isSettled }.first { it }
	delay(150L)
	// Reads the State when called, so the latest callback runs rather than the one captured at
	// start.
	onSettled.value()
}

/** Fades the alpha to 0 when hidden, else to 1, with the theme's motion spec. */
internal suspend fun animateTransitionAlpha(
	alphaState: TransitionAlphaState,
	hidden: Boolean,
	motion: State<JarnMotion>,
) {
	alphaState.alpha.animateTo(
		if (hidden) 0f else 1f,
		toAnimationSpec(motion.value.fade),
	)
}
