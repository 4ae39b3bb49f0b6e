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

/**
 * Search onboarding overlay that fades in after a short delay.
 */
@Composable
fun SearchOnboardingOverlay(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    val show = remember { mutableStateOf(false) }
    // Variant 1 sets show to true after 100 ms. The effect runs once and never sets it back to
    // false.
    LaunchedEffect(Unit) { AutoHideEffect(1, show).run() }
    AnimatedVisibility(
        visible = show.value,
        enter = fadeIn(tween(300)),
        exit = fadeOut(tween(300))
    ) { SearchOnboardingOverlayContent(modifier, onDismiss) }
}
