/*
 * Compose key-event handler that calls onEnter only on the key-down of the gamepad A button and
 * reports it consumed. Key-up, Enter, D-pad center and every other key return false.
 */
package app.ui.settings;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EnterKeyHandler implements Function1 {
    public Function0 onEnter;

    @Override
    public final Object invoke(Object keyEvent) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) keyEvent).unbox_impl();
        event.getClass();
        boolean handled = false;
        // Gamepad A button
        if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_A) {
            this.onEnter.invoke();
            handled = true;
        }
        return Boolean.valueOf(handled);
    }
}
