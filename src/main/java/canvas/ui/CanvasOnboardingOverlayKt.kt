/*
 * Fades an onboarding overlay in and out around the step content, and provides a skip button.
 * CanvasOnboardingOverlay starts hidden and becomes visible once after its first composition, so
 * the 300 ms fade-in plays. It fades out once index reaches the end of items. The step content
 * itself goes to OnboardingDataSheetOverlay, together with every input and the current density.
 */
@file:JvmName("CanvasOnboardingOverlayKt")

package canvas.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalDensity

@Composable
fun CanvasOnboardingOverlay(
    items: List<OnboardingItem>,
    index: Int,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    modifier: Modifier = Modifier,
    targetCoords: LayoutCoordinates?,
    containerCoords: LayoutCoordinates?,
    title: @Composable () -> Unit,
    body: @Composable () -> Unit,
) {
    val isVisible = remember { mutableStateOf(false) }
    val density = LocalDensity.current

    // Keyed on Unit, this runs once each time the overlay enters composition. Starting from false
    // gives AnimatedVisibility a false-to-true change to animate, instead of the overlay appearing
    // at once.
    LaunchedEffect(Unit) { isVisible.value = true }

    // An index equal to or past items.size, for example 3 with three items, hides the overlay, so
    // moving past the last step fades it out.
    val shouldShow = isVisible.value && index < items.size

    AnimatedVisibility(
        visible = shouldShow,
        enter = fadeIn(tween(300)),
        exit = fadeOut(tween(300)),
    ) {
        OnboardingDataSheetOverlay(
            items = items,
            index = index,
            modifier = modifier,
            targetCoords = targetCoords,
            containerCoords = containerCoords,
            title = title,
            body = body,
            density = density,
            onNext = onNext,
            onPrevious = onPrevious,
        )
    }
}

@Composable
fun CanvasOnboardingSkipButton(
    onSkip: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The button content is CanvasFlow.skipLabel as given; this composable only wires the click
    // and the modifier.
    TextButton(onClick = onSkip, modifier = modifier, content = CanvasFlow.skipLabel)
}
