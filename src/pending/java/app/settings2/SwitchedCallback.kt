package app.settings2

import androidx.compose.ui.layout.LayoutCoordinates
import app.animation2.AnimateStateCoroutine
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callback whose behaviour is selected by [kind]; the captured values are kept in the untyped fields.
 */
class SwitchedCallback(val kind: Int) : (Any?) -> Any? {
    @JvmField var scope: Any? = null
    @JvmField var threshold: Float = 0f
    @JvmField var tracker: Any? = null
    @JvmField var paint: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val bounds = tracker as LayoutBounds
                val margin = threshold
                val coroutineScope = scope as CoroutineScope
                val chooser = paint as BringIntoViewRequester
                val coordinates = o as LayoutCoordinates?
                val changed = coordinates != null && coordinates != bounds.childCoords
                bounds.childCoords = coordinates
                val container = bounds.parentCoords
                // Both layouts must be attached before one can be measured relative to the other.
                if (changed && coordinates != null && container != null
                    && container.isAttached && coordinates.isAttached) {
                    val rect = container.localBoundingBoxOf(coordinates)
                    val top = rect.top
                    val bottom = rect.bottom
                    val visibleHeight = bounds.dragOffset
                    // Scrolls only when the target starts within the visible height plus margin
                    // plus 1. Example: visible height 800 and margin 16 accept a top of 817 but
                    // not 818.
                    val targetBottom = if (top <= visibleHeight + margin + 1f) bottom else null
                    if (targetBottom != null) {
                        val floatValue = targetBottom
                        coroutineScope.launch {
                            AnimateStateCoroutine(1, floatValue, chooser, container).invoke(this)
                        }
                    }
                }
                return Unit
            }
            else -> throw IllegalArgumentException("SwitchedCallback has no kind $kind")
        }
    }
}
