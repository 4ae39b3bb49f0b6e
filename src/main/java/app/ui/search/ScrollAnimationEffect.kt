/*
 * Runs the focus animation picked by an AnimationStyle when both animation flags are on, then
 * always writes targetLabel into the shared label state.
 */
package app.ui.search

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.prefs.AnimationStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.ScrollAnimationEffect(
    animateFocus: Boolean,
    animateScroll: Boolean,
    focusMode: AnimationStyle,
    focusAnimatable: Animatable<Float, AnimationVector1D>,
    itemIndex: Int,
    targetLabel: String,
    scrollAnimatable: Animatable<Float, AnimationVector1D>,
    labelState: MutableState<String>
) {

        if (animateFocus && animateScroll) {
            val mode = focusMode
            if (mode != AnimationStyle.None) {
                when (mode.ordinal) {
                    // tween takes its duration in milliseconds, so itemIndex sets the length
                    // (itemIndex 300 means 300 ms); this call suspends, so the label is written
                    // only after it ends.
                    1 ->
                        focusAnimatable.animateTo(1.0f, tween(itemIndex))

                    // Both launches start child coroutines and return at once, so the label below
                    // is set without waiting for either animation.
                    2, 3 -> {
                        launch { AlphaAnimationAction(scrollAnimatable, itemIndex)() }
                        launch { AlphaAnimationAction(focusAnimatable, itemIndex)() }
                    }
                }
            }
        }
        labelState.value = targetLabel

}
