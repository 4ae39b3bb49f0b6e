/*
 * Fades in an onboarding layer that stacks three things in drawing order: the caller's content, an
 * outlined highlight card laid over the target's bounds, and the overlay on top. The highlight
 * maps the target's origin into root coordinates, or into its parent's when root is null. It sizes
 * itself to the target's pixel size in dp, and nothing is highlighted until target coordinates
 * exist.
 */
@file:JvmName("OnboardingComposables")

package app.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

@Composable
fun BoxScope.ShadeSliderOnboardingOverlay(
    target: LayoutCoordinates?,
    root: LayoutCoordinates?,
    content: @Composable () -> Unit,
    overlay: @Composable () -> Unit,
    onDismiss: () -> Unit
) {
    // Starts false and flips to true after first composition, so AnimatedVisibility sees a change
    // and plays the 300 ms fade-in instead of appearing at once.
    var visible by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    LaunchedEffect(Unit) { visible = true }

    // matchParentSize fills the surrounding box without making it grow to fit.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.matchParentSize(),
        enter = fadeIn(tween(300)),
        exit = fadeOut(tween(300))
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            content()
            SpotlightHighlight(target, root, density) {
                AppCard(
                    outlined = true,
                    backgroundAlpha = 0.06f,
                    borderColor = JarnRailHighlightColor,
                    shadow = AppShadows.lg,
                    modifier = Modifier.fillMaxSize()
                ) {}
            }
            overlay()
        }
    }
}

@Composable
fun SpotlightHighlight(target: LayoutCoordinates?, root: LayoutCoordinates?, density: Density, content: @Composable () -> Unit) {
    target ?: return
    // localPositionOf measures the target's origin in root's space, so the highlight lines up even
    // when the target sits deep inside other layouts.
    val pos = root?.localPositionOf(target, Offset.Zero) ?: target.positionInParent()
    val size = target.size
    // The offset lambda reads pos during placement, and size converts pixels to dp with the passed
    // density, so the box covers the target exactly.
    Box(
        modifier = Modifier
            .offset { IntOffset(pos.x.roundToInt(), pos.y.roundToInt()) }
            .size(
                with(density) { size.width.toDp() },
                with(density) { size.height.toDp() }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
