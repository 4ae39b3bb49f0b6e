/*
 * Draws one screen slot and animates swaps of its content between primary and secondary.
 * SwapTransition collects the holder's swap state. When idle, it shows the content that this
 * position resolves to under the assignment. While swapping, it stacks an outgoing SlotLayer, a
 * Scrim and an incoming SlotLayer, all driven by one progress value animated over 320 ms. Both
 * contents are movable content, so their state follows them from layer to layer.
 */
@file:JvmName("SwapTransitionKt")

package app.keyboard

import app.library.resolveSurface
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import app.util2.collectState
import kotlin.math.PI
import kotlin.math.sin
import app.launcher2.ScreenAssignment
import app.launcher2.ScreenContent
import app.launcher2.ScreenPosition
import app.launcher2.SwapIdle
import app.launcher2.SwapStateHolder
import app.launcher2.Swapping

@Composable
internal fun SwapTransition(
    swapStateHolder: SwapStateHolder,
    position: ScreenPosition,
    assignment: ScreenAssignment,
    primaryContent: @Composable () -> Unit,
    secondaryContent: @Composable () -> Unit
) {
    val swapState = collectState(swapStateHolder.swapState)
    // Updated state lets the remembered movable content call the latest lambdas without being
    // recreated.
    val currentPrimary = rememberUpdatedState(primaryContent)
    val currentSecondary = rememberUpdatedState(secondaryContent)
    // Movable so each screen keeps its state while it moves between layers
    val movablePrimary = remember { movableContentOf { currentPrimary.value() } }
    val movableSecondary = remember { movableContentOf { currentSecondary.value() } }
    val slotContent: @Composable (ScreenContent) -> Unit = { content ->
        if (content == ScreenContent.PRIMARY) movablePrimary() else movableSecondary()
    }
    // Progress moves toward 1 on entering Swapping and back to 0 on returning to idle, where the
    // layers that use it are not drawn.
    val progress = animateFloatAsState(
        targetValue = if (swapState.value is Swapping) 1f else 0f,
        animationSpec = tween(durationMillis = 320, easing = FastOutSlowInEasing),
        label = "swap-progress"
    )

    when (val state = swapState.value) {
        SwapIdle -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Any value other than PRIMARY shows the secondary content.
                slotContent(position.resolveSurface(assignment))
            }
        }

        is Swapping -> {
            val outgoing = position.resolveSurface(state.from)
            val incoming = position.resolveSurface(state.to)
            // Positive translation moves the layer down, so in the top slot both layers shift
            // downward and in other slots upward.
            val direction = if (position == ScreenPosition.TOP) 1f else -1f

            // Example at progress 0.5: the outgoing factor is 0.5/0.6 ≈ 0.83, giving alpha ≈ 0.17
            // and scale ≈ 0.95. The incoming factor is 0.1/0.6 ≈ 0.17, giving alpha ≈ 0.17, with
            // the layer still offset by 0.12×0.83 ≈ 0.10 of the height. Both layers are visible
            // only between 0.4 and 0.6.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Outgoing: slides away, shrinks and fades out during the first 60%
                SlotLayer(
                    translation = (progress.value / 0.6f).coerceIn(0f, 1f) * 0.12f * direction,
                    scale = 1f - (progress.value / 0.6f).coerceIn(0f, 1f) * 0.060000002f,
                    alpha = 1f - (progress.value / 0.6f).coerceIn(0f, 1f),
                    content = { slotContent(outgoing) }
                )

                // Scrim
                Scrim(progress.value)

                // Incoming: slides in, grows and fades in during the last 60%
                SlotLayer(
                    translation = (1f - ((progress.value - 0.4f) / 0.6f).coerceIn(0f, 1f)) * 0.12f * direction,
                    scale = ((progress.value - 0.4f) / 0.6f).coerceIn(0f, 1f) * 0.060000002f + 0.94f,
                    alpha = ((progress.value - 0.4f) / 0.6f).coerceIn(0f, 1f),
                    content = { slotContent(incoming) }
                )
            }
        }
    }
}

@Composable
fun Scrim(progress: Float) {
    // sin(πp) goes 0→1→0 as p goes over 0..1, so the scrim is clear at both ends and darkest, at
    // 0.35, at mid-swap.
    val scrimAlpha = (sin(progress * PI) * 0.35).toFloat().coerceIn(0f, 1f)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = scrimAlpha))
    )
}

@Composable
fun SlotLayer(
    translation: Float,
    scale: Float,
    alpha: Float,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                this.alpha = alpha
                this.scaleX = scale
                this.scaleY = scale
                // Translation is a fraction of the layer's own height, so 0.12 shifts it by 12% of
                // that height.
                this.translationY = translation * size.height
            },
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
