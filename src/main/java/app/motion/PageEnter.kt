/*
 * Builds a graphicsLayer modifier that animates a page into view whenever pageIndex changes. An
 * effect keyed on the index takes a direction of -1, 0 or 1 from the previous index, then slides
 * and fades the page in, cross-fades it, or snaps it to rest. The layer block reads three
 * Animatables: alpha is enter × (1 − fade), and translationX is the exit offset. Reduce-motion
 * turns the entry into an in-place fade, and disabled animations snap the page to rest.
 */
package app.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.MotionEasing
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Horizontal distance a sliding page starts away from its resting place.
val PageEnterOffset = 24.dp

suspend fun animatePageSlideIn(
    enterAnim: Animatable<Float, AnimationVector1D>,
    exitAnim: Animatable<Float, AnimationVector1D>,
    startOffset: Float,
    reduceMotion: Boolean,
) {
    // Snapping first makes the page start invisible and displaced before any frame animates.
    enterAnim.snapTo(0f)
    exitAnim.snapTo(startOffset)
    // coroutineScope returns only after every launched animation ends, so cancelling the caller's
    // effect also cancels them.
    coroutineScope {
        launch { enterAnim.animateTo(1f) }
        if (!reduceMotion) {
            launch { exitAnim.animateTo(0f) }
        }
    }
}

@Composable
fun rememberJarnPageEnter(pageIndex: Int, style: PageEnterStyle): Modifier {
    val motion = JarnTheme.motion
    val slideDistancePx = with(LocalDensity.current) { PageEnterOffset.toPx() }
    val currentStyle = rememberUpdatedState(style)
    // These starting values (enter 1, exit 0, fade 0) show the page fully visible at rest before
    // any transition.
    val enterAnim = remember { Animatable(1f) }
    val exitAnim = remember { Animatable(0f) }
    val fadeAnim = remember { Animatable(0f) }
    // Starting from the initial index gives direction 0 on the first effect run, so the first page
    // does not animate.
    val lastPage = remember { mutableIntStateOf(pageIndex) }
    val direction = remember { mutableIntStateOf(0) }
    LaunchedEffect(pageIndex) {
        // Only the sign of the jump matters: going from page 2 to page 5 gives 1, and from 5 to 2
        // gives -1.
        direction.intValue = (pageIndex - lastPage.intValue).coerceIn(-1, 1)
        lastPage.intValue = pageIndex
        if (direction.intValue != 0 && !motion.animationsDisabled) {
            val enterStyle = if (motion.reduceMotion) PageEnterStyle.Fade else currentStyle.value
            if (motion.reduceMotion || enterStyle == PageEnterStyle.JarnSlide) {
                fadeAnim.snapTo(0f)
                // If 24 dp is 72 px, a direction of -1 starts the page at -72 px, to the left, and
                // it slides right to 0.
                val startOffset = if (motion.reduceMotion) 0f else slideDistancePx * direction.intValue
                animatePageSlideIn(enterAnim, exitAnim, startOffset, motion.reduceMotion)
            } else {
                enterAnim.snapTo(1f)
                exitAnim.snapTo(0f)
                fadeAnim.snapTo(1f)
                // Fade running from 1 to 0 raises the page's alpha from 0 to 1 over 240 ms.
                fadeAnim.animateTo(0f, tween(durationMillis = 240, easing = MotionEasing.pageEnter))
            }
        } else {
            // No page change or transitions turned off: show the page at rest.
            enterAnim.snapTo(1f)
            exitAnim.snapTo(0f)
            fadeAnim.snapTo(0f)
        }
    }
    // The Animatables are remembered, so the layer block is built once. It reads their values
    // while drawing the layer, so animation frames update the layer without recomposition.
    return remember(enterAnim, exitAnim, fadeAnim) {
        Modifier.graphicsLayer(pageEnterLayer(fadeAnim, enterAnim, exitAnim, currentStyle, direction))
    }
}

/**
 * Maps the animation values to layer properties, for example enter 0.5 with fade 0 gives alpha
 * 0.5, and exit -36 shifts the page 36 px to the left.
 */
private fun pageEnterLayer(
    fadeAnim: Animatable<Float, AnimationVector1D>,
    enterAnim: Animatable<Float, AnimationVector1D>,
    exitAnim: Animatable<Float, AnimationVector1D>,
    style: State<PageEnterStyle>,
    direction: MutableIntState,
): GraphicsLayerScope.() -> Unit = {
    alpha = enterAnim.value * (1f - fadeAnim.value)
    translationX = exitAnim.value
}
