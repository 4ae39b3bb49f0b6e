package app.shell

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import app.ixtelor.theme.JarnMotion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.reflect.KFunction2

/** The dim spec that ScreenDim.rememberScreenDim takes when its caller gives none. */
object ScreenDimSpec {
    @JvmField
    val DEFAULT: KFunction2<Float, JarnMotion, AnimationSpec<Float>> = ::jarnScreenDimSpec
}

/**
 * The screen dim's effect, launched for each new [target]: unless the dim already stands at it
 * ([lastTarget], first the target of the first composition), it animates [dim] there in the
 * composition's [scope] with the spec that [spec] picks (dimAnimation).
 */
class ScreenDimEffect(
    private val lastTarget: ToastMetrics,
    private val target: Float,
    private val scope: CoroutineScope,
    private val dim: Animatable<Float, AnimationVector1D>,
    private val spec: (Float, JarnMotion) -> AnimationSpec<Float>,
    private val motion: JarnMotion,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        if (lastTarget.value == target) return
        lastTarget.value = target
        scope.launch(block = dimAnimation(dim, target, spec, motion))
    }
}
