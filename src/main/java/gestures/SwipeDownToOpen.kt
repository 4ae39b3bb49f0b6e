package gestures

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

/**
 * Calls [onOpen] once a downward drag of 80 dp ends while [enabled] and [canOpen] hold (a drag
 * that starts mid-scroll does not open).
 */
fun Modifier.swipeDownToOpen(enabled: Boolean, canOpen: () -> Boolean, onOpen: () -> Unit): Modifier =
    if (!enabled) this else composed {
        val threshold = with(LocalDensity.current) { 80.dp.toPx() }
        pointerInput(canOpen, onOpen) {
            var dragged = 0f
            var startedOpenable = false
            detectVerticalDragGestures(
                onDragStart = { dragged = 0f; startedOpenable = canOpen() },
                onDragEnd = { if (startedOpenable && dragged > threshold && canOpen()) onOpen() },
            ) { _, amount -> dragged += amount }
        }
    }
