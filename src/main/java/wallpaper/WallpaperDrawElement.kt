/*
 * Compose modifier element that creates and updates a WallpaperDrawNode from an animation flag, a
 * target frame rate and a Renderer. Compose compares elements with equals and hashCode to decide
 * whether update runs. update copies the values onto the existing node, recomputes its frame index
 * when the rate changes, re-observes when the flag object changes, and always invalidates drawing.
 */
package wallpaper

import androidx.compose.runtime.State
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw

internal class WallpaperDrawElement(
    val canAnimate: State<Boolean>,
    val targetFps: Int,
    val painter: Renderer
) : ModifierNodeElement<WallpaperDrawNode>() {
    override fun create() = WallpaperDrawNode().also {
        it.canAnimate = canAnimate
        it.targetFps = targetFps
        it.painter = painter
    }

    override fun update(node: WallpaperDrawNode) {
        val fpsChanged = node.targetFps != targetFps
        // Compares references, so a different State instance holding the same value still triggers
        // re-observation of the new object.
        val animateChanged = node.canAnimate !== canAnimate
        node.canAnimate = canAnimate
        node.targetFps = targetFps
        node.painter = painter
        // Recomputed from lock.elapsed so the next draw uses the frame index for the new rate.
        if (fpsChanged) node.frameIndex = lock.elapsed / frameIntervalNanos(targetFps)
        if (animateChanged) node.observeAndSchedule()
        node.invalidateDraw()
    }

    override fun equals(other: Any?) = this === other || other is WallpaperDrawElement && canAnimate == other.canAnimate && targetFps == other.targetFps && painter == other.painter
    override fun hashCode(): Int {
        val result = canAnimate.hashCode()
        return 31 * (31 * result + targetFps) + painter.hashCode()
    }

    override fun toString() = "JarnWallpaperDrawElement(canAnimate=$canAnimate, targetFps=$targetFps, painter=$painter)"
}
