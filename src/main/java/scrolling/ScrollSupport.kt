package scrolling

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

/** Scroll helpers for the key-driven scroll steps (ScrollStepTask variants 1 and 2). */
object ScrollSupport {
    /** Scrolls [state] by [amount] pixels with the default scroll animation; a negative amount scrolls back. */
    suspend fun smoothScrollBy(state: ScrollState, amount: Float) {
        state.animateScrollBy(amount)
    }
}
