/*
 * Places and shows an animated logo inside a BoxWithConstraints. Callers fill the mutable fields,
 * then call invoke with the box scope during composition. invoke derives a box alignment and a dp
 * offset from the box size in pixels, the optional size and the expanded and collapsed flags. When
 * pointer input is enabled it attaches a drag handler, and it wraps the content in
 * AnimatedVisibility. The shared offsetX and offsetY states carry the dragged position, which
 * becomes the offset while expanded.
 */
package app.ui.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.prefs.WallpaperState

/**
 * Content of the animated logo: places the logo inside its box (aligned and offset),
 * optionally makes it draggable and shows it with a fade/scale transition.
 */
internal class AnimatedLogoLambda2 {

    /**
     * Every lateinit field here must be assigned before invoke runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var density: Density
    /**
     * Reference height in pixels for placing the logo centre; null leaves the logo at the plain
     * alignment with no vertical offset.
     */
    var size: Float? = null
    var expanded: Boolean = false
    var collapsed: Boolean = false
    lateinit var alignment: Alignment
    var paused: Boolean = false
    var animated: Boolean = false
    var pointerEnabled: Boolean = false
    lateinit var onDragChange: (Float, Float) -> Unit
    /**
     * Drag position in pixels, used as the offset only while expanded and handed to the drag
     * handler.
     */
    lateinit var offsetX: MutableFloatState
    lateinit var offsetY: MutableFloatState
    lateinit var dragState: MutableState<Boolean>
    lateinit var style: WallpaperState
    var rotation: Float = 0f
    lateinit var label: String
    var visible: Boolean = false
    var scale: Float = 1f
    var progress: Float = 0f
    var mirrored: Boolean = false
    lateinit var onTap: () -> Unit
    lateinit var onEnd: () -> Unit

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Box height and width in pixels; both also key the remembered drag handler.
        val mappedSize = with(density) { scope.maxHeight.toPx() }
        val mappedMask = with(density) { scope.maxWidth.toPx() }
        var topPad: Dp = 0.dp
        val size = size
        // Moves a centre-aligned logo so its centre lands at base: with size 2000 and TopCenter,
        // base is 500, and in a 2000 px high box the offset is 500 − 1000 = −500 px, lifting the
        // logo to a quarter of the height.
        if (size != null && !expanded && !collapsed) {
            // Vertical position of the logo's centre, relative to the given size
            val base = when (alignment) {
                Alignment.TopCenter -> size * 0.25f
                Alignment.BottomCenter -> size * 0.75f
                else -> size / 2f
            }
            topPad = with(density) { (base - mappedSize / 2f).toDp() }
        }
        // Centre alignment is required whenever the offset is measured from the centre, both for
        // the computed offset above and for the drag offset while expanded.
        val boxAlignment = if ((size != null && !collapsed) || expanded) {
            Alignment.Center
        } else {
            alignment
        }
        var startPad: Dp = 0.dp
        if (expanded) {
            startPad = with(density) { offsetX.floatValue.toDp() }
        }
        // While expanded the drag offset replaces the top padding; the first branch already
        // excludes expanded, so no computed value is lost.
        if (expanded) {
            topPad = with(density) { offsetY.floatValue.toDp() }
        }
        // Pausing hides the logo through the exit transition instead of removing it outright.
        val shouldAnimate = !paused
        // When not animated, zero-length fades make the logo appear and disappear at once while
        // keeping the same AnimatedVisibility path.
        val enterTransition: EnterTransition = if (animated) {
            val fadeIn = fadeIn(animationSpec = tween(400))
            // Damping 0.5 lets the scale-in from 80% overshoot slightly before settling.
            val springSpec = spring<Float>(dampingRatio = 0.5f, stiffness = 200f)
            fadeIn + scaleIn(
                animationSpec = springSpec,
                initialScale = 0.8f,
                transformOrigin = TransformOrigin.Center
            )
        } else {
            fadeIn(animationSpec = tween(0))
        }
        val exitTransition: ExitTransition = if (animated) {
            val fadeOut = fadeOut(animationSpec = tween(300))
            fadeOut + scaleOut(
                animationSpec = tween(300),
                targetScale = 0.6f,
                transformOrigin = TransformOrigin.Center
            )
        } else {
            fadeOut(animationSpec = tween(0))
        }
        // align is only available on a BoxScope receiver, hence with(scope); offset follows so it
        // shifts from the aligned position.
        var modifier = with(scope) { Modifier.align(boxAlignment) }
            .offset(startPad, topPad)
        if (pointerEnabled) {
            // Rebuilt when the drag callback or box dimensions change; since the same object is
            // the pointerInput key, a new handler also restarts pointer-input handling.
            val dragHandler = remember(onDragChange, mappedMask, mappedSize) {
                ContextCallback(
                    dragState = dragState,
                    onDragChange = onDragChange,
                    offsetX = offsetX,
                    offsetY = offsetY,
                    mappedMask = mappedMask,
                    mappedSize = mappedSize
                )
            }
            modifier = modifier.then(Modifier.pointerInput(dragHandler, dragHandler))
        }
        // The content object is built from the current field values on every invoke.
        AnimatedVisibility(
            visible = shouldAnimate,
            modifier = modifier,
            enter = enterTransition,
            exit = exitTransition,
            content = ChipResult(
                style = style,
                rotation = rotation,
                label = label,
                visible = visible,
                scale = scale,
                progress = progress,
                mirrored = mirrored,
                expanded = expanded,
                onTap = onTap,
                onEnd = onEnd
            )
        )
    }
}
