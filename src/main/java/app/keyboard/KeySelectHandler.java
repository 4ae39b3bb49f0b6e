/*
 * Turns a Compose key event into a select action. On key-down of gamepad button A, D-pad center or
 * Enter, it calls onSelect and returns true. Every other key, and every key-up including these
 * three, returns false so the event keeps propagating.
 */
package app.keyboard;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeySelectHandler implements Function1 {
    /**
     * Must be non-null before a matching key-down arrives, or invoke throws NullPointerException.
     */
    public Function0 onSelect;

    @Override
    public final Object invoke(Object obj) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        boolean handled = false;
        // Only key-down events are checked, so holding or releasing a select key does not fire
        // onSelect a second time.
        if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            long key = KeyEvent_androidKt.getKey_ZmokQxo(event);
            Key.Companion companion = Key.Companion;
            if (Key.equals_impl0(key, companion.getButtonA_EK5gGoQ())
                    || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), companion.getDirectionCenter_EK5gGoQ())
                    || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), companion.getEnter_EK5gGoQ())) {
                this.onSelect.invoke();
                handled = true;
            }
        }
        return handled;
    }
}
