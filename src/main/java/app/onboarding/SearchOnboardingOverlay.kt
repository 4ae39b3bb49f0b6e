/*
 * Shows a one-step search tour. About 100 ms after first composition, a dark dim fades in with the
 * flip icon on a tinted tile and a tooltip whose finish button calls onDismiss. The visibility
 * state is only ever set true, so the overlay stays until the caller stops composing it.
 */
package app.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flip
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.ThemeColors
import jr.brian.home.R

/**
 * Search onboarding overlay that fades in after a short delay.
 */
@Composable
fun SearchOnboardingOverlay(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    // Starts false so AnimatedVisibility has a hidden state to fade in from.
    val show = remember { mutableStateOf(false) }
    // Keyed on Unit, so the 100 ms delay runs once each time this enters composition.
    LaunchedEffect(Unit) { AutoHideEffect(1, show).run() }
    AnimatedVisibility(
        visible = show.value,
        enter = fadeIn(tween(300)),
        exit = fadeOut(tween(300))
    ) { SearchOnboardingOverlayContent(modifier, onDismiss) }
}

/**
 * The overlay itself: 90% black over the given bounds, with the flip icon on a tinted tile and the
 * tooltip centred on it. The tooltip's button dismisses the overlay.
 */
@Composable
private fun SearchOnboardingOverlayContent(modifier: Modifier, onDismiss: () -> Unit) {
    // The 90% dim fills only the bounds the caller's modifier allows and sits above anything drawn
    // earlier in the same parent.
    Box(modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.9f))) {
        Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                Modifier.size(56.dp).background(ThemeColors.primary().copy(alpha = 0.3f), RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The icon's content description comes from the keyboard's flip label, so
                // accessibility services announce it by that key's name.
                Icon(Icons.Filled.Flip, stringResource(R.string.keyboard_label_flip), Modifier.size(32.dp), tint = Color.White)
            }
            Spacer(Modifier.height(24.dp))
            // selected is true because this tour has only one step, so the button reads finish and
            // calls onDismiss directly.
            OnboardingTooltip(
                stringResource(R.string.search_onboarding_title),
                stringResource(R.string.search_onboarding_description),
                true,
                onDismiss,
                Modifier.padding(horizontal = 40.dp)
            )
        }
    }
}
