/*
 * Animates an item between enabled and disabled using two linked values: an animatable that runs
 * from 0 to 1, and an observable alpha kept between 0.4 and 1. animateAlpha moves the animatable,
 * then sets the observable alpha from where the animatable ended.
 */
package app.ixtelor.theme

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import app.animation3.Easings
import app.animation3.animatable
import app.animation3.animationSpec
import kotlin.math.max

/**
 * Holds an item's enabled state and animates its alpha.
 */
internal class ItemAlphaController(
        enabled: Boolean,
        visible: Boolean,
    ) {
        val enabledState = mutableStateOf(enabled)
        val alphaAnimatable =
            animatable(if (enabled && visible) 1f else 0f)
        /**
         * Starts at 0.4 rather than 0, so a disabled or hidden item stays partly visible.
         */
        val alphaState =
            mutableFloatStateOf(if (enabled && visible) 1f else 0.4f)

        suspend fun animateAlpha(
            isEnabled: Boolean,
            isLeft: Boolean,
        ) {
            val targetAlpha = if (isEnabled) 1f else 0f
            // Leaving and disabling use 120 ms curves, while enabling uses a 160 ms emphasized
            // curve.
            val transitionSpec =
                if (isLeft) {
                    animationSpec(
                        120,
                        0,
                        Easings.standard,
                    )
                } else if (isEnabled) {
                    animationSpec(
                        160,
                        0,
                        MotionPresets.emphasized,
                    )
                } else {
                    animationSpec(
                        120,
                        0,
                        MotionPresets.decelerate,
                    )
                }

            alphaAnimatable.animateTo(targetAlpha, transitionSpec) {
                // Raises the item alpha along with the running animation.
                if (!isLeft && isEnabled) {
                    // This only ever raises the alpha: an animated value of 0.5 gives 0.4 + 0.3 =
                    // 0.7, and a higher current value is kept.
                    alphaState.floatValue = max(alphaState.floatValue, 0.4f + alphaAnimatable.value * 0.6f)
                }
            }

            val currentState = alphaState.floatValue
            val animated = alphaAnimatable.value

            val dimmed = if (isLeft) 0.4f else 0.4f + animated * 0.6f

            // A leaving item ends fully opaque, an animation that ends at 0 dims to 0.4, and a
            // disabled item keeps its current alpha.
            val next = when {
                isLeft -> 1f
                animated <= 0f -> 0.4f
                isEnabled -> max(currentState, dimmed)
                else -> currentState
            }

            alphaState.floatValue = next
        }
    }
