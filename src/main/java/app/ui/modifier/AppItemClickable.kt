package app.ui.modifier

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type

/**
 * An app tile's input: a tap runs [onClick], a long press (with a haptic tick) [onLongClick], and
 * the menu key [onMenuClick].
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.appItemClickable(
    hapticFeedback: HapticFeedback,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onMenuClick: () -> Unit,
): Modifier = onKeyEvent { event ->
    val menu = event.type == KeyEventType.KeyUp && event.key == Key.Menu
    if (menu) onMenuClick()
    menu
}.combinedClickable(
    onClick = onClick,
    onLongClick = {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        onLongClick()
    },
)
