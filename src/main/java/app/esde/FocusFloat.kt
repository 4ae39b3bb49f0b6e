package app.esde

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.launcher.LocalAppSettings
import app.util2.CommonUtils

/**
 * The float of a focused front-end tile, swinging from -1 to 1 and back (1800 ms each way) while
 * [isFocused]; 0 when not focused, so each new focus starts the swing again.
 * (app/esde/AppUtils.kt, not yet compiled, holds another version of this and of [rememberFloatAmplitude].)
 */
@Composable
fun focusFloatPhase(isFocused: Boolean): Float {
    if (!isFocused) return 0f
    val phase by rememberInfiniteTransition(label = "focusFloatPhase").animateFloat(
        initialValue = -1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1800, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "focusFloatPhase"
    )
    return phase
}

/** The front end's float intensity setting (0 to 3, 1 unless set). */
@Composable
fun rememberFloatAmplitude(): Float =
    CommonUtils.collectStateWithLifecycle(LocalAppSettings.current.settings).value.frontendFloatIntensity
