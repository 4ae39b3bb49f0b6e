/*
 * Animates one Animatable toward a single value from a ShelfSlotTarget, passing the reverse flag
 * on to animateTo. The motion spec is read from the State each time the body runs, so it always
 * uses the current JarnMotion.
 */
package app.library5

import androidx.compose.runtime.State
import androidx.compose.animation.core.Animatable as AnimatedValueScope
import androidx.compose.animation.core.AnimationVector1D
import app.ixtelor.theme.JarnMotion
import kotlinx.coroutines.CoroutineScope

// kind selects which target of [targets] is animated: 0 = x, 1 = scale, any other = alpha.
class SlideAnimationSuspend(
    private val animatable: AnimatedValueScope<Float, AnimationVector1D>,
    private val targets: ShelfSlotTarget,
    private val reverse: Boolean,
    private val spec: State<*>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST", "OPT_IN_USAGE", "OPT_IN_USAGE_ERROR", "UNUSED_VARIABLE")
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            0 -> {
                // spec must hold a JarnMotion; any other value fails the cast.
                val motion = spec.value as JarnMotion
                // Position passes 0.5 to idleSpec, while scale and alpha both pass 0.001.
                animateTo(animatable, targets.x, reverse, motion.idleSpec(0.5f))
            }
            1 -> {
                val motion = spec.value as JarnMotion
                animateTo(animatable, targets.scale, reverse, motion.idleSpec(0.001f))
            }
            else -> {
                val motion = spec.value as JarnMotion
                animateTo(animatable, targets.alpha, reverse, motion.idleSpec(0.001f))
            }
        }
    }
}
