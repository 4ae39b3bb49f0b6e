@file:JvmName("HeaderOnboardingOverlay")

package app.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalDensity

@Composable
fun HeaderOnboardingOverlay(
    targets: List<OnboardingStep>,
    index: Int,
    onNext: () -> Unit,
    onSkip: () -> Unit,
    modifier: Modifier = Modifier,
    firstAnchor: LayoutCoordinates?,
    secondAnchor: LayoutCoordinates?,
    thirdAnchor: LayoutCoordinates?,
    contentOne: @Composable () -> Unit,
    contentTwo: @Composable () -> Unit,
    contentThree: @Composable () -> Unit
) {
    val show = remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // Keyed on Unit, so this runs once per entry into composition. Variant 0 sets show to true
    // after 10 ms, so the overlay fades in.
    LaunchedEffect(Unit) { AutoHideEffect(0, show).run() }
    // The overlay stays hidden once index passes the last step, including when targets is empty.
    val isVisible = show.value && index < targets.size
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(tween(300)),
        exit = fadeOut(tween(300))
    ) {
        HeaderOnboardingOverlayContent(
            modifier, targets, index,
            firstAnchor, secondAnchor, thirdAnchor,
            contentOne, contentTwo, contentThree,
            density, onNext, onSkip
        )
    }
}
