/*
 * Runs one of three callbacks picked by kind, each reading the scope, threshold, tracker and paint
 * fields, which callers must set to the types that kind expects. Kind 0 reacts to new layout
 * coordinates by launching an AnimateStateCoroutine with the child's bottom edge when the child
 * lies near the visible edge. Kind 1 adds page up and page down key bindings to a table and passes
 * the table on. Other kinds redraw content into a fresh bitmap whenever a non-zero size arrives.
 */
package app.settings2

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import app.animation2.AnimateStateCoroutine
import androidx.compose.foundation.relocation.BringIntoViewRequester
import app.graphics.Paints
import app.input.ActionType
import app.input.KeyBindingTable
import app.obsanix.ActionClosure
import app.scrolling.PagedScrollState
import brian.home.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callback whose behaviour is selected by [kind]; the captured values are kept in the untyped fields.
 */
class SwitchedCallback(val kind: Int) : (Any?) -> Any? {
    /**
     * These are untyped slots whose meaning depends on kind. threshold is the margin for kind 0,
     * the page step for kind 1 and the corner radius otherwise.
     */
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
                // Both layouts must be attached before localBoundingBoxOf gives the child's
                // rectangle in the parent's space.
                if (changed && coordinates != null && container != null
                    && container.isAttached && coordinates.isAttached) {
                    val rect = container.localBoundingBoxOf(coordinates)
                    val top = rect.top
                    val bottom = rect.bottom
                    val visibleHeight = bounds.dragOffset
                    // The child qualifies when its top is within dragOffset plus margin plus one,
                    // and then its bottom is passed on. Example: a dragOffset of 500 and a margin
                    // of 16 accept a top up to 517.
                    val targetBottom = if (top <= visibleHeight + margin + 1f) bottom else null
                    if (targetBottom != null) {
                        val floatValue = targetBottom
                        // Launched so the animation runs outside this layout callback.
                        coroutineScope.launch {
                            AnimateStateCoroutine(1, floatValue, chooser, container).invoke(this)
                        }
                    }
                }
                return Unit
            }
            1 -> {
                // Registers the page up / page down bindings and hands the table on.
                val onBuilt = tracker as (Any?) -> Unit
                val coroutineScope = scope as CoroutineScope
                val scrollState = paint as PagedScrollState
                val step = threshold
                val bindings = o as KeyBindingTable
                val pageUp = ActionType.TabPrevious
                val pageUpLabel = R.string.calvivio_utilities_page_up
                // Closure kind 3 is bound to TabPrevious and kind 2 to TabNext. Both share the
                // same scope, scroll state and step.
                val upAction = ActionClosure(3)
                upAction.scope = coroutineScope
                upAction.scrollState = scrollState
                upAction.step = step
                bindings.bind(pageUp, pageUpLabel, true, onActivate = upAction)
                val pageDown = ActionType.TabNext
                val pageDownLabel = R.string.calvivio_utilities_page_down
                val downAction = ActionClosure(2)
                downAction.scope = coroutineScope
                downAction.scrollState = scrollState
                downAction.step = step
                bindings.bind(pageDown, pageDownLabel, true, onActivate = downAction)
                // onBuilt receives the table only after both bindings are added.
                onBuilt.invoke(bindings)
                return Unit
            }
            else -> {
                // Draws the content into a bitmap of the new size, adds a rounded rectangle
                // with the given paint and stores the bitmap in `tracker`.
                val bitmapRef = tracker as Ref.ObjectRef<ImageBitmap?>
                val drawContent = scope as (Canvas, IntSize) -> Unit
                val radius = threshold
                val clipPaint = paint as Paint
                val size = o as IntSize
                // A zero width or height skips drawing and leaves the previous bitmap in tracker.
                if (size.width != 0 && size.height != 0) {
                    // A new bitmap is made on each non-zero size, so the stored one matches the
                    // latest such size.
                    val bitmap = ImageBitmap(size.width, size.height, ImageBitmapConfig.Argb8888)
                    val canvas = Canvas(bitmap)
                    drawContent.invoke(canvas, size)
                    val sharedPaint = Paints.shared
                    canvas.drawRoundRect(
                        0f, 0f, size.width.toFloat(),
                        size.height.toFloat(),
                        radius, radius, clipPaint
                    )
                    bitmapRef.element = bitmap
                }
                return Unit
            }
        }
    }
}
