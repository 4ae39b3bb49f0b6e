package app.ui.modifiers

import androidx.compose.foundation.focusable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import haptics.hapticClickable

/** Makes the element clickable: each click gives haptic feedback through [haptic], then runs [onClick]. */
fun Modifier.withHapticFeedback(haptic: HapticFeedback, onClick: () -> Unit): Modifier =
    hapticClickable(haptic, onClick)

/**
 * Lets the element take focus, where the icon boxes put it after their click handling (as the
 * keyboard's IconBox does); the press itself shows no indication.
 */
fun Modifier.withRipple(): Modifier = focusable()
