/*
 * Builds a clickable modifier inside composed, so that remember can keep one interaction source
 * per element across recompositions.
 */
package haptics

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * A click without ripple that gives a light haptic tick before running onClick.
 */
fun Modifier.hapticClickable(hapticFeedback: HapticFeedback, onClick: () -> Unit): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
        // The haptic fires first, so feedback is given even if onClick throws.
        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onClick()
    }
}
