/*
 * Plays an optional loading animation, then writes newValue into the shared state. Ordinal 1
 * awaits one animation, ordinals 2 and 3 start two concurrent pulses, and other ordinals animate
 * nothing.
 */
package app.ui.compose3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.prefs.AnimationStyle

class LoadingStateUpdater(
    private val enabled: Boolean,
    private val visible: Boolean,
    private val kind: AnimationStyle,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val durationMs: Int,
    private val newValue: String,
    private val reloadAnimatable: Animatable<Float, AnimationVector1D>,
    private val state: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled && visible && kind != AnimationStyle.None) {
            // Branches follow the declaration order of AnimationStyle.
            when (kind.ordinal) {
                // animateTo suspends until the animation ends, so the state below is written only
                // after it finishes.
                1 -> animatable.animateTo(1f, tween(durationMs))
                2, 3 -> {
                    // These launches return at once, so the state is written while both pulses are
                    // still running.
                    scope.launch { PulseAnimationLambda(0, reloadAnimatable, durationMs)(this) }
                    scope.launch { PulseAnimationLambda(1, animatable, durationMs)(this) }
                }
            }
        }
        state.value = newValue
    }
}
