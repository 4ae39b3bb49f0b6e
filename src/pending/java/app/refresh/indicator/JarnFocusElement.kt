/*
 * Compose element that creates and updates a RingIndicatorNode from a shape, interaction source,
 * enabled flag and BorderStyle. equals and hashCode cover those same four fields, so Compose calls
 * update only when one of them differs. create builds a fresh node with zeroed animations and its
 * frame job, while update copies new values onto an existing node and restarts or resets only what
 * changed.
 */
package app.refresh.indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.platform.InspectorInfo
import app.canvas.CanvasFlow
import kotlinx.coroutines.launch

class JarnFocusElement : ModifierNodeElement<RingIndicatorNode>() {
    lateinit var shape: Shape
    lateinit var interactionSource: MutableInteractionSource
    var enabled: Boolean = false
    lateinit var style: BorderStyle

    override fun InspectorInfo.inspectableProperties() {
        name = "jarnFocus"
        properties["shape"] = shape
        properties["enabled"] = enabled
    }

    override fun hashCode(): Int {
        var result = shape.hashCode()
        result = 31 * result + interactionSource.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + style.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JarnFocusElement) return false
        if (shape != other.shape) return false
        if (interactionSource != other.interactionSource) return false
        if (enabled != other.enabled) return false
        if (style != other.style) return false
        return true
    }

    override fun create(): RingIndicatorNode {
        val node = RingIndicatorNode()
        node.shape = shape
        node.animationSpec = interactionSource
        node.wasActive = enabled
        node.fillAnimation = Animatable(0f)
        node.trimAnimation = Animatable(0f)
        node.rotationAnimation = Animatable(0f)
        node.isActive = mutableStateOf(false)
        node.indicatorState = mutableStateOf(style)
        node.startFrameTime = -1L
        node.cachedPathSize = Size.Unspecified
        node.animationFrameJob = CanvasFlow(25)
        (node.animationFrameJob as CanvasFlow).node = node
        (node.animationFrameJob as CanvasFlow).style = style
        return node
    }

    override fun toString() =
        "JarnFocusElement(shape=$shape, interactionSource=$interactionSource, enabled=$enabled, style=$style)"

    override fun update(node: RingIndicatorNode) {
        val oldShape = node.shape
        val oldSource = node.animationSpec
        node.indicatorState.value = style
        node.shape = shape
        node.wasActive = enabled
        // Only a shape change drops the cached path and requests a redraw; a style-only change
        // just updates indicatorState.
        if (oldShape != shape) {
            node.cachedPath = null
            node.invalidateDraw()
        }
        if (oldSource != interactionSource) {
            node.animationSpec = interactionSource
            // A detached node has no coroutine scope to launch in, so the new source is only
            // stored; otherwise the old job is cancelled and a kind 0 job collects from the new
            // source.
            if (node.isAttached) {
                node.attachJob?.cancel()
                node.attachJob = node.coroutineScope.launch { FocusAnimationJob(0, node).run() }
            }
        }
        // Disabling clears any held press count and refreshes progress so it reflects zero
        // presses.
        if (!enabled && node.delayMillis != 0) {
            node.delayMillis = 0
            node.updateProgress()
        }
    }
}
