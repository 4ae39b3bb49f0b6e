/*
 * A reusable lambda object whose behaviour depends on the index given at construction: 0 adds list
 * items to a HorizontalDrawerContentScope, and any other value sets up a row's GraphicsLayerScope.
 * Callers set its untyped fields before a call, and invoke casts them to the types the chosen
 * branch needs, so a field of the wrong type throws a ClassCastException.
 */
package app.options

import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import app.canvas.CanvasDragLayer
import app.canvas.GestureState
import app.canvas.PanelState
import app.drawer.HorizontalDrawerContentScope

// Mode 0 fills the list with its items; mode 1 is the graphics layer of a row that may be dragged.
internal class ListItemLambda(
    private val index: Int,
) : (Any?) -> Unit {
    /**
     * These fields mean different things in each branch.
     */
    var offsetX: Int = 0
    var offsetY: Int = 0
    var reduced: Boolean = false
    var items: Any? = null
    var state: Any? = null
    var content: Any? = null
    var headerContent: Any? = null
    var payload: Any? = null

    override fun invoke(it: Any?) {
        when (index) {
            0 -> {
                val gridItems = items as List<*>
                val scope = it as HorizontalDrawerContentScope
                val keyOf = CanvasGridDefaults(0)
                val typeOf = CanvasGridDefaults(1)
                val count = gridItems.size
                // Key and type are computed per position by looking up the item and passing it to
                // the CanvasGridDefaults instances.
                val key = { position: Int -> keyOf(gridItems[position]) }
                val type = { position: Int -> typeOf(gridItems[position]) }
                // The item content is handed the item list and all seven other fields of this
                // object.
                val itemContent = AppLabelSizeScopeUpdater().apply {
                    fallbackIndicator = gridItems
                    keyState = this@ListItemLambda.offsetX
                    xOffsetState = this@ListItemLambda.offsetY
                    yOffsetState = this@ListItemLambda.reduced
                    selectedPageState = this@ListItemLambda.state
                    pageSpacing = this@ListItemLambda.content
                    offsetCache = this@ListItemLambda.headerContent
                    indexInitial = this@ListItemLambda.payload
                }
                scope.addItems(count, key, type, composableLambdaInstance(802480018, true, itemContent))
                return
            }

            else -> {
                val gesture = items as GestureState?
                val draggedKey = state as String?
                val alphaState = content as State<*>
                val layerScope = headerContent as PanelState
                val shape = payload as Shape
                it as GraphicsLayerScope
                // The gesture drives this row only when gesture and key are both non-null and the
                // gesture's isVisible value equals the key; otherwise the row follows the alpha
                // and panel states.
                val dragged =
                    if (gesture != null && draggedKey != null && gesture.isVisible.value == draggedKey) gesture else null
                val lift = if (dragged != null) dragged.alpha.floatValue else (alphaState.value as Number).toFloat()
                // A dragged row sits at the gesture offset minus this row's own offset.
                it.translationX =
                    if (dragged != null) dragged.offsetX.floatValue - offsetX else layerScope.widthState.floatValue
                it.translationY =
                    if (dragged != null) dragged.offsetY.floatValue - offsetY else layerScope.heightState.floatValue
                // Lift 0 gives scale 1 and lift 1 about 1.04; when reduced is set the scale stays
                // 1.
                val scale = if (reduced) 1.0f else (1.0f + 0.03999996f * lift)
                it.scaleX = scale
                it.scaleY = scale
                val spacing = CanvasDragLayer.spacingLarge
                // Shadow grows linearly with lift, from none at 0 to spacingLarge in pixels at 1.
                it.shadowElevation = it.run { spacing.toPx() } * lift
                it.shape = shape
                it.clip = false
                return
            }
        }
    }
}
