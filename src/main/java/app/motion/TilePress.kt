package app.motion

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import app.ixtelor.theme.JarnMotion
import app.ixtelor.theme.JarnTheme

/**
 * Kotlin's form of TilePressMotion.TilePress (compiled form, not yet in the build): hands [content] the theme's motion (TilePress's own
 * adjustment of it, JarnMotion.adjust, is missing).
 */
@Composable
fun TilePressMotion(content: @Composable (JarnMotion) -> Unit) = content(JarnTheme.motion)

/**
 * A tile's press surface: the tile sinks while a finger holds it, with [motion]'s press spring, and comes back with its
 * release spring; under reduced motion it stays still.
 */
fun Modifier.tilePressSurface(motion: JarnMotion): Modifier = composed {
    var pressed by remember { mutableStateOf(false) }
    val token = if (pressed) motion.pressSpring else motion.releaseSpring
    val scale by animateFloatAsState(
        if (pressed && !motion.reduced) 0.92f else 1f,
        tween(token.durationMillis, easing = token.easing),
        label = "tilePress",
    )
    pointerInput(Unit) {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false)
            pressed = true
            waitForUpOrCancellation()
            pressed = false
        }
    }.graphicsLayer {
        scaleX = scale
        scaleY = scale
    }
}
