/*
 * Holds the dp constants and drawing math for the focus indicator, plus the Modifier entry points
 * that attach a JarnFocusElement. drawRing strokes a scaled, clipped path, computeRingGeometry
 * turns a size and BorderStyle into FocusReach margins, and the two scale helpers read an
 * AnimatedVisibilityController to pick a per-frame factor. inflateCornerRadius works on corner
 * radii packed as two floats in one Long.
 */
package app.refresh.indicator

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.ixtelor.theme.AnimatedVisibilityController
import app.nodes.scaleAndOffset
import androidx.compose.foundation.shape.RoundedCornerShape
import kotlin.math.min

object FocusDefaults {
    internal val ringStrokeWidth = 3.dp
    internal val ringOffset = 2.dp
    internal val glideLength = 10.dp
    internal val floatOffset = 6.dp
    internal val floatOffsetSmall = 3.dp
    internal val floatBorderOffset = 6.dp
    internal val borderStrokeWidth = 2.5.dp
    internal val borderStrokeOffset = 1.5.dp

    internal fun drawRing(
        scope: ContentDrawScope,
        path: Path,
        scale: Float,
        color: Color,
        outlineColor: Color,
        alpha: Float,
        widthFactor: Float,
    ) {
        // Stroke widths are divided by the scale so they stay constant after scaling.
        val innerW = with(scope) { ringStrokeWidth.toPx() } * 2f * widthFactor / scale
        // The outer stroke is drawn first and reaches past the inner one by the doubled offset, so
        // it shows as an outline band; both widths are doubled because the clip below hides the
        // half of each stroke outside the path.
        val outerW = with(scope) { ringOffset.toPx() } * 2f * widthFactor / scale + innerW
        val context = scope.drawContext
        val baseCanvas = context.size
        context.canvas.save()

        try {
            val canvasTransform = context.transform
            canvasTransform.scale(scale, scale, canvasTransform.center)
            canvasTransform.clipPath(path, ClipOp.Intersect)
            scope.drawPath(
                path = path,
                color = outlineColor,
                alpha = alpha,
                style = Stroke(width = outerW, join = StrokeJoin.Round),
            )
            scope.drawPath(
                path = path,
                color = color,
                alpha = alpha,
                style = Stroke(width = innerW, join = StrokeJoin.Round),
            )
        } finally {
            // Restoring in finally undoes the scale and clip even if drawing throws, and the draw
            // context size is put back to the value read before the transform.
            context.canvas.restore()
            context.size = baseCanvas
        }
    }

    internal fun isFloatStyle(style: BorderStyle) =
        style == BorderStyle.Float || style == BorderStyle.FloatBorder

    internal fun isOutlineStyle(style: BorderStyle) =
        style == BorderStyle.Ring || style == BorderStyle.Glide || style == BorderStyle.Border

    internal fun inflateCornerRadius(
        amount: Float,
        radius: Long,
    ): Long {
        // Raw float bits hold x in the high 32 bits and y in the low 32; a corner with both parts
        // at or below zero comes back unchanged, otherwise both grow by amount, so 4 and 4 with
        // amount 2 become 6 and 6.
        val x = Float.fromBits((radius shr 32).toInt())
        val y = Float.fromBits((radius and 0xffffffffL).toInt())
        if (x <= 0f && y <= 0f) {
            return radius
        }
        val newX = x + amount
        val newY = y + amount
        return (newY.toRawBits().toLong() and 0xffffffffL) or (newX.toRawBits().toLong() shl 32)
    }

    fun Modifier.focusModifier(
        shape: Shape,
        interactionSource: MutableInteractionSource,
        enabled: Boolean,
        borderStyle: BorderStyle,
    ): Modifier {
        val el =
            JarnFocusElement().apply {
                this.shape = shape
                this.interactionSource = interactionSource
                this.enabled = enabled
                this.style = borderStyle
            }
        return this.then(el)
    }

    fun Modifier.focusModifier(
        shape: RoundedCornerShape,
        interactionSource: MutableInteractionSource,
        enabled: Boolean = true,
        borderStyle: BorderStyle = BorderStyle.Ring,
    ): Modifier = focusModifier(
        shape = shape as Shape,
        interactionSource = interactionSource,
        enabled = enabled,
        borderStyle = borderStyle,
    )

    internal fun computeRingGeometry(
        width: Float,
        height: Float,
        style: BorderStyle,
    ): FocusReach {
        val isFloat = isFloatStyle(style)
        // Works on raw dp numbers. For 100 by 40 with Float: offset 6, scale min(1.08, 1.12) =
        // 1.08, extra 4, sWidth 4.32, giving sides 8.32, top 17.32, bottom 5.32 and innerGap 1.62.
        // Outline styles keep scale 1, so sides, top and bottom are 4.
        val offset = if (isFloat) floatBorderOffset.value else glideLength.value
        val maxDim = maxOf(width, height)
        val scale =
            if (maxDim > 0 && !isOutlineStyle(style)) {
                min(1.08f, offset * 2f / maxDim + 1f)
            } else {
                1f
            }
        val extra = (scale - 1f) * maxDim / 2f
        val strokeW = borderStrokeWidth.value
        val strokeOff = borderStrokeOffset.value
        val sWidth = (strokeW + strokeOff) * scale
        val sOff = strokeOff * scale
        val expand = extra + sWidth
        // Float styles shift the ring upward: top gains 9 and bottom loses 3 against the even
        // margin.
        val top = (if (isFloat) floatOffset.value + floatOffsetSmall.value else 0f) + extra + sWidth
        val bottom = extra - (if (isFloat) floatOffset.value - floatOffsetSmall.value else 0f) + sWidth
        val inner = sOff
        return FocusReach().apply {
            sides = expand
            this.top = top
            this.bottom = bottom
            innerGap = inner
        }
    }

    internal fun scaleForFocus(
        state: AnimatedVisibilityController,
        base: Float,
        scanCounter: Int,
    ): Float {
        // Base stays unchanged when hidden or when changeCount equals scanCounter; otherwise it is
        // scaled by endAlpha.
        val factor = if (!state.visibleState.value || state.changeCount.intValue == scanCounter) {
            1f
        } else {
            state.endAlpha.value.toFloat()
        }
        return base * factor
    }

    internal fun glideScale(
        state: AnimatedVisibilityController,
        scanX: Float,
        scanCounter: Int,
    ): Float {
        return if (state.visibleState.value) {
            // While visible, a midAlpha of 1 gives 1.25 and a matching changeCount gives exactly
            // 1.
            val y = if (state.changeCount.intValue == scanCounter) 0f else state.midAlpha.value.toFloat()
            y * 0.25f + 1f
        } else {
            scaleAndOffset(1f, scanX, 1.4f, 1f)
        }
    }

}
