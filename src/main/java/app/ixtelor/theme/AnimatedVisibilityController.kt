package app.ixtelor.theme

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.animation3.animatable

/**
 * Holds the visibility state, a change counter and three alpha values that are snapped on each change.
 */
internal class AnimatedVisibilityController(
        visible: Boolean,
    ) {
        val visibleState = mutableStateOf(visible)
        val changeCount = mutableIntStateOf(0)
        val startAlpha = animatable(0f)
        val midAlpha = animatable(0f)
        val endAlpha = animatable(1f)
        var lastTime = 0L

        suspend fun animateIn(
            midTarget: Float,
            useSpring: Boolean,
            lastTimestamp: Long,
        ) {
            // Incremented on every call, even when the snapped values end up the same.
            changeCount.intValue++
            lastTime = lastTimestamp

            // With useSpring, all three alphas start from 0. Otherwise mid and end jump to their
            // targets and start keeps its value.
            midAlpha.snapTo(if (useSpring) 0f else midTarget)

            endAlpha.snapTo(if (useSpring) 0f else 1f)

            if (useSpring) {
                startAlpha.snapTo(0f)
            }
        }

        /**
         * Runs the entrance after [animateIn]: the start alpha rises to [scaleTarget], then the mid
         * alpha from there to full.
         */
        suspend fun transitionCoroutine(scaleTarget: Float) {
            startAlpha.animateTo(scaleTarget, tween(120, 0, LinearEasing))
            midAlpha.animateTo(1f, tween(180, 0, FastOutSlowInEasing))
        }

        /**
         * Resets the alpha values to their initial state.
         */
        suspend fun animatePulse() {
            startAlpha.snapTo(0f)
            midAlpha.snapTo(0f)
            endAlpha.snapTo(1f)
        }
    }
