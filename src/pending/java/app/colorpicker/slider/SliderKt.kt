/*
 * Builds a horizontal color slider on a Canvas and wires its parts to one shared bitmap holder. A
 * size callback, a tap handler, a drag handler and a canvas drawer each get that holder, plus the
 * paints, sizes and callbacks they need. Tap and drag positions reach onColorChanged as a fraction
 * of the bitmap's width, clamped to 0..1, with true as the third argument.
 */
@file:JvmName("SliderKt")

package app.colorpicker.slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import defaults.BackgroundPainter
import draw.SizeChangedCallback
import kotlin.jvm.internal.Ref

@Composable
fun Slider(
    modifier: Modifier,
    colorState: ColorPickerController,
    cornerRadius: Dp,
    borderThickness: Dp,
    borderColor: Color,
    thumbSize: Dp,
    thumbColor: Color,
    thumbStrokeWidth: Float,
    thumbPaint: Paint,
    backgroundPainter: Function2<*, *, *> = remember { BackgroundPainter(1) },
    drawThumb: Function1<*, *>,
    onColorChanged: (ColorPickerController, Float, Boolean) -> Unit,
    onTouchUp: Function1<*, *>,
    drawTrack: Function1<*, *>
) {
    val density = LocalDensity.current
    // Holds the slider's bitmap, shared by the size, gesture and draw callbacks
    val shared = remember { Ref.ObjectRef<ImageBitmap?>() }

    // Border and fill paints are built again on every composition, so they carry the current
    // border thickness in pixels, the border color and the selected color.
    val borderPaint = Paint()
    borderPaint.style = PaintingStyle.Stroke
    borderPaint.strokeWidth = with(density) { borderThickness.toPx() }
    borderPaint.color = borderColor

    val colorPaint = Paint()
    colorPaint.color = colorState.selectedColor.value

    val thumbSizePx = with(density) { thumbSize.toPx() }
    // Touch flag kept across recompositions and handed only to the drawer.
    val isTouched = remember { mutableStateOf(false) }

    val sizeChangedCallback = SizeChangedCallback(2)
    sizeChangedCallback.bitmapRef = shared
    sizeChangedCallback.painter = backgroundPainter
    sizeChangedCallback.cornerRadius = cornerRadius
    sizeChangedCallback.borderPaint = borderPaint

    // tap
    val tapHandler = SliderDragHandler(0)
    tapHandler.sharedRef = shared
    tapHandler.onChange = onColorChanged
    tapHandler.colorState = colorState

    // drag
    val dragHandler = SliderDragHandler(1)
    dragHandler.sharedRef = shared
    dragHandler.onChange = onColorChanged
    dragHandler.colorState = colorState

    val drawer = SliderCanvasDrawer()
    drawer.bitmapRef = shared
    drawer.onColorChanged = onColorChanged
    drawer.colorState = colorState
    drawer.colorPaint = colorPaint
    drawer.drawTrack = drawTrack
    drawer.cornerRadius = cornerRadius
    drawer.drawThumb = drawThumb
    drawer.thumbSizePx = thumbSizePx
    drawer.thumbPaint = thumbPaint
    drawer.isTouched = isTouched

    // Taps and drags sit in separate pointerInput blocks because each detector keeps looping until
    // it is cancelled, so a single block could not run both.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(cornerRadius))
            .onSizeChanged(sizeChangedCallback)
            .pointerInput(Unit, tapHandler)
            .pointerInput(Unit, dragHandler),
        onDraw = drawer
    )
}

fun notifyHuePosition(
    shared: Ref.ObjectRef<ImageBitmap?>,
    onColorChanged: (ColorPickerController, Float, Boolean) -> Unit,
    colorState: ColorPickerController,
    positionX: Float
) {
    val image = shared.element
    // With no bitmap the position counts as 0, so a drag before sizing reports 0 where a tap would
    // report nothing. Example: width 200 and x -20 give -0.1, which becomes 0; x 250 gives 1.25,
    // which becomes 1.
    val pos = if (image != null) positionX / image.width else 0f
    onColorChanged(
        colorState,
        pos.coerceIn(0f, 1f),
        true
    )
}
