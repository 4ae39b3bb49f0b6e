/*
 * Pointer-input helpers: one consumes the first press and then reports it; the other sets the
 * transient visible flag when an unconsumed tap lands within touch slop while that flag is pending
 * and hidden.
 */
package deck

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import app.library5.TransientFlags
import app.library5.awaitUpWithinSlop

suspend fun AwaitPointerEventScope.consumeOnce(onConsume: () -> Unit) {
    awaitFirstDown().consume()
    onConsume()
}

suspend fun AwaitPointerEventScope.consumeTouch(blockTap: () -> Boolean) {
    val down = awaitFirstDown(requireUnconsumed = false)
    if (down.isConsumed) return
    val up = awaitUpWithinSlop(down, viewConfiguration.touchSlop) ?: return
    // Only a pending, hidden, unblocked tap gets consumed.
    if (!TransientFlags.pending.value || TransientFlags.visible.value || blockTap()) return
    up.consume()
    val shouldShow = TransientFlags.pending.value && !TransientFlags.visible.value
    TransientFlags.visible.value = shouldShow
}
