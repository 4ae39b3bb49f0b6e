/*
 * Turns pointer input on the slider into a 0 to 1 fraction of the shared bitmap's width and passes
 * it to onChange. Mode 0 listens for taps and any other mode listens for drags. All three lateinit
 * fields must be set before the pointer block starts.
 */
package app.colorpicker.slider

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

class SliderDragHandler(
    private val mode: Int
) : PointerInputEventHandler {
    // For both tap and drag
    lateinit var sharedRef: Ref.ObjectRef<ImageBitmap?>

    lateinit var colorState: ColorPickerController

    lateinit var onChange: (ColorPickerController, Float, Boolean) -> Unit

    override suspend fun PointerInputScope.invoke() {
        when (mode) {
            0 -> {
                // Tap
                val hue = sharedRef
                // The fields are read once into locals, so reassigning a field later does not
                // reach a detector that is already running, but the bitmap inside the ref is read
                // again on every event.
                val onChangeLambda = onChange
                val localState = colorState
                val onTap = { offset: Offset ->
                    hue.element?.let { imageBitmap ->
                        val x = offset.x
                        // Example: a tap at x 150 on a 300 px bitmap gives 0.5, and x 360 is
                        // clamped to 1. If no bitmap is present yet, the tap is ignored.
                        val w = (x / imageBitmap.width).coerceIn(0f, 1f)
                        onChangeLambda(localState, w, true)
                    }
                }
                detectTapGestures(onTap = onTap)
            }
            else -> {
                // Drag
                val hue = sharedRef
                val onChangeLambda = onChange
                val localState = colorState
                detectDragGestures(
                    onDrag = { change, _ ->
                        notifyHuePosition(hue, onChangeLambda, localState, change.position.x)
                    }
                )
            }
        }
    }
}
