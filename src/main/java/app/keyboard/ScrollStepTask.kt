/*
 * Runs one scroll of a Compose ScrollState by amount as a suspend block that launch can take. The
 * integer variant chooses between an immediate scrollBy, ScrollSupport.smoothScrollBy and an
 * animated animateScrollBy, and whether amount is negated.
 */
package app.keyboard

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import kotlinx.coroutines.CoroutineScope
import scrolling.ScrollSupport
import androidx.compose.foundation.ScrollState

/**
 * Coroutine body that scrolls [state] by [amount]; [variant] picks the scroll call and its direction.
 */
class ScrollStepTask(
    @JvmField val state: ScrollState,
    @JvmField val amount: Float,
    @JvmField val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Variants 2, 4 and 6 negate amount. Variants 3, 5 and 7, and any value outside 0 to 7
        // (negatives included), all animate forward by amount.
        when (variant) {
            0 -> state.scrollBy(amount)
            1 -> ScrollSupport.smoothScrollBy(state, amount)
            2 -> ScrollSupport.smoothScrollBy(state, -amount)
            3 -> state.animateScrollBy(amount)
            4 -> state.animateScrollBy(-amount)
            5 -> state.animateScrollBy(amount)
            6 -> state.animateScrollBy(-amount)
            7 -> state.animateScrollBy(amount)
            else -> state.animateScrollBy(amount)
        }
    }
}
