/*
 * Draws a horizontal slider whose background and rounded border are painted once per non-zero
 * resize into an offscreen bitmap, and then draws that bitmap and a circular thumb on every frame.
 * Taps and horizontal drags turn the pointer x into a 0..1 fraction of the bitmap width and pass
 * it to onColorChanged with the flag set to true. The thumb is drawn at the fraction returned by
 * thumbFractionProvider, remapped through colorStops when that returns a value. The first frame
 * that has a bitmap reports the current fraction once, with the flag set to false.
 */
package app.colorpicker.slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas as ImageCanvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

@Composable
internal fun Slider(
    modifier: Modifier,
    state: PickerState,
    cornerRadius: Float,
    strokeWidth: Dp,
    borderColor: Color,
    thumbRadius: Dp,
    placeholderColor: Color,
    placeholderAlpha: Float,
    thumbPaint: Paint,
    drawBackground: (ImageCanvas, IntSize) -> Unit = remember { { _: ImageCanvas, _: IntSize -> } },
    thumbFractionProvider: (PickerState) -> Float,
    onColorChanged: Function3<PickerState, Float, Boolean, Unit>,
    colorsProvider: Function1<Float, Color>,
    colorStops: Function1<Float, Float?>
) {
    val density = LocalDensity.current
    // Slider background, rebuilt whenever the slider is resized.
    var tracker by remember { mutableStateOf<ImageBitmap?>(null) }
    val strokeWidthPx = with(density) { strokeWidth.toPx() }
    // Stroke style outlines the rounded rectangle instead of filling it, so the background painted
    // by drawBackground stays visible inside the border.
    val borderPaint = Paint().apply {
        style = PaintingStyle.Stroke
        this.strokeWidth = strokeWidthPx
        color = borderColor
    }
    // Thumb fill takes the state's selected color at composition time and is drawn beneath
    // thumbPaint.
    val gradientPaint = Paint().apply { color = state.selectedColorState.value }
    val thumbRadiusPx = with(density) { thumbRadius.toPx() }
    // Becomes true after the initial report and is remembered, so recomposition does not send that
    // report again.
    val sizeState = remember { mutableStateOf(false) }

    // Reports a pointer x position as a fraction of the slider bitmap's width.
    fun selectPosition(x: Float) {
        val bitmap = tracker
        // The fraction is measured against the bitmap width from the last resize, for example x =
        // 150 on a 300 px bitmap gives 0.5. Negative or past-the-end positions are clamped to 0 or
        // 1, and any input before a bitmap exists reports 0.
        onColorChanged(state, (if (bitmap != null) x / bitmap.width else 0f).coerceIn(0f, 1f), true)
    }

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(cornerRadius))
            .onSizeChanged { size ->
                if (size.width != 0 && size.height != 0) {
                    val bitmap = ImageBitmap(size.width, size.height)
                    val canvas = ImageCanvas(bitmap)
                    drawBackground(canvas, size)
                    canvas.drawRoundRect(
                        0f,
                        0f,
                        size.width.toFloat(),
                        size.height.toFloat(),
                        cornerRadius,
                        cornerRadius,
                        borderPaint,
                    )
                    // Writing the state invalidates the Canvas, which then draws the new bitmap.
                    tracker = bitmap
                }
            }
            .pointerInput(Unit) {
                // The Unit key keeps each gesture detector running across recompositions, and
                // selectPosition reads tracker at call time, so it always uses the newest bitmap.
                detectTapGestures { offset -> selectPosition(offset.x) }
            }
            .pointerInput(Unit) {
                // Consuming each change stops an enclosing scrollable from also handling the
                // horizontal drag.
                detectHorizontalDragGestures { change, _ ->
                    change.consume()
                    selectPosition(change.position.x)
                }
            },
    ) {
        val bitmap = tracker
        if (bitmap != null) {
            drawImage(bitmap)
            // The first drawn frame reports the current position without marking it as user input.
            if (!sizeState.value) {
                sizeState.value = true
                onColorChanged(state, thumbFractionProvider(state), false)
            }
            val thumbPos = thumbFractionProvider(state)
            // When colorStops returns null the raw position is used. Otherwise its result is used,
            // for example 0.25 for a state at 0.3. Clamping keeps the thumb centre inside the
            // track.
            val fraction = (colorStops(thumbPos) ?: thumbPos).coerceIn(0f, 1f)
            // With a width of 300 and a fraction of 0.5, the thumb centre is at (150, height / 2).
            val center = Offset(fraction * size.width, size.height / 2f)
            drawIntoCanvas { canvas ->
                canvas.drawCircle(center, thumbRadiusPx, gradientPaint)
                canvas.drawCircle(center, thumbRadiusPx, thumbPaint)
            }
        }
    }
}
