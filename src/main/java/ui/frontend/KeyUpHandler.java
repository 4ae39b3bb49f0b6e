/*
 * Runs callback$field when the gamepad SELECT button is released. It reacts to key-up and consumes
 * only that release.
 */
package ui.frontend;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyUpHandler implements Function1 {
    public Function0 callback$field;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        androidx.compose.ui.input.key.KeyEvent keyEvent = (androidx.compose.ui.input.key.KeyEvent) obj;
        KeyEvent event = keyEvent.unbox_impl();

        event.getClass();
        // Key-down of SELECT also returns false here, so the press itself is left for other
        // handlers and only the release triggers.
        if (!KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyUp_CS__XNY())) {
            return Boolean.FALSE;
        }
        // Any other released key returns false, unconsumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_SELECT) {
            this.callback$field.invoke();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
