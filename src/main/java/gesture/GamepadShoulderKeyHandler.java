/*
 * Maps Compose key-down events of buttons L1 or L2 to onButtonL and of R1 or R2 to onButtonR,
 * returning true only when a callback actually ran.
 */
package gesture;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GamepadShoulderKeyHandler implements Function1 {
    /**
     * Both callbacks are optional; a null one leaves its buttons unhandled, and the result is
     * false.
     */
    public Function0 onButtonL;
    public Function0 onButtonR;

    @Override
    public final Object invoke(Object input) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) input).unbox_impl();
        event.getClass();
        if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && (Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getButtonL1_EK5gGoQ()) || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getButtonL2_EK5gGoQ()))) {
            Function0 action = onButtonL;
            if (action != null) {
                action.invoke();
                return true;
            }
        }
        // Past this test only a key-down of R1 or R2 remains; key-up events and every other key
        // return false.
        if (!KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) || (!Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getButtonR1_EK5gGoQ()) && !Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getButtonR2_EK5gGoQ()))) {
            return false;
        }
        Function0 action = onButtonR;
        if (action == null) {
            return false;
        }
        action.invoke();
        return true;
    }
}
