package deck

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import app.library5.TransientFlags
import app.library5.awaitTapUp

suspend fun AwaitPointerEventScope.consumeOnce(onConsume: () -> Unit) {
    // Consumes the first down so later handlers see it as consumed.
    awaitFirstDown().consume()
    onConsume()
}

suspend fun AwaitPointerEventScope.consumeTouch(blockTap: () -> Boolean) {
    val down = awaitFirstDown(requireUnconsumed = false)
    // Ignores a down that another handler already consumed.
    if (down.isConsumed) return
    val up = awaitTapUp(down, viewConfiguration.touchSlop) ?: return
    // Leaves the tap unconsumed unless overlays are pending, hidden and not blocked.
    if (!TransientFlags.transientOverlaysPending || TransientFlags.isTransientOverlaysVisible || blockTap()) return
    up.consume()
    val shouldShow = TransientFlags.transientOverlaysPending && !TransientFlags.isTransientOverlaysVisible
    TransientFlags.isTransientOverlaysVisible = shouldShow
}
