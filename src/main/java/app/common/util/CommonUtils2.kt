package app.common.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import haptics.hapticClickable

/** Modifier helpers shared by the option grids. */
object CommonUtils2 {

    /** Makes [modifier] clickable: each click gives haptic feedback through [haptics], then runs [onClick]. */
    fun withHapticFeedback(modifier: Modifier, haptics: HapticFeedback, onClick: () -> Unit): Modifier =
        modifier.hapticClickable(haptics, onClick)
}
