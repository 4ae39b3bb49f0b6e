/*
 * Treats the Back key and gamepad button B as a back gesture: a key down marks the shared pressed
 * state, and a later key up clears it and runs onBack. Both fields must be set before the first
 * event arrives.
 */
package app.editor;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackKeyHandler implements Function1 {
    public Function0 onBack;
    public MutableState pressed;

    @Override
    public final Object invoke(Object arg) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) arg).unbox_impl();
        MutableState pressed = this.pressed;
        long key = KeyEvent_androidKt.getKey_ZmokQxo(event);
        Key.Companion keys = Key.Companion;
        if (Key.equals_impl0(key, keys.getBack_EK5gGoQ()) || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), keys.getButtonB_EK5gGoQ())) {
            int type = KeyEvent_androidKt.getType_ZmokQxo(event);
            KeyEventType.Companion types = KeyEventType.Companion;
            boolean keyDown = KeyEventType.equals_impl0(type, types.getKeyDown_CS__XNY());
            // Back fires on key up, only after a matching key down
            if (keyDown) {
                pressed.setValue(Boolean.TRUE);
            }
            else if (KeyEventType.equals_impl0(type, types.getKeyUp_CS__XNY())) {
                // The state must hold a non-null Boolean, or the cast fails.
                if ((Boolean) pressed.getValue()) {
                    // Cleared before the callback, so a second key up with no new key down does
                    // not call onBack again.
                    pressed.setValue(Boolean.FALSE);
                    this.onBack.invoke();
                }
            }

            // Either key is reported as handled whatever its event type, so the event stops here;
            // any other key returns false and passes on.
            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }
}
