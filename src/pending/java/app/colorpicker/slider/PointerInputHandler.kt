/*
 * Installs pointer gestures for a picker slider. Variant 0 detects drags; any other variant
 * detects taps. Both give the gesture callback the same three captures: a shared reference, a
 * setter taking PickerState, Float and Boolean, and the PickerState. These should be set before
 * pointer input starts.
 */
package app.colorpicker.slider

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.ComposeLambda7
import app.ui.dispatch.SwitchingCallback
import app.obsanix.detectDrag
import app.obsanix.detectTaps
import kotlin.jvm.internal.Ref

class PointerInputHandler(@JvmField val variant: Int) : PointerInputEventHandler {
    var firstCapture: Ref.ObjectRef<Any?>? = null
    var secondCapture: Function3<PickerState, Float, Boolean, kotlin.Unit>? = null
    var thirdCapture: PickerState? = null

    override suspend fun PointerInputScope.invoke() {
        when (variant) {
            0 -> {
                // The callback object is built each time the handler starts, reading the captures
                // as they are at that moment.
                val unitValue = ComposeLambda7(27).apply { captured = this@PointerInputHandler.firstCapture; first = this@PointerInputHandler.secondCapture; second = this@PointerInputHandler.thirdCapture }
                detectDrag(onDrag = unitValue)
            }
            else -> {
                // The tap callback receives the same three captures as the drag path.
                val switchingCallback = SwitchingCallback(18).apply { firstCapture = this@PointerInputHandler.firstCapture; secondCapture = this@PointerInputHandler.secondCapture; thirdCapture = this@PointerInputHandler.thirdCapture }
                detectTaps(onTap = switchingCallback)
            }
        }
    }
}
