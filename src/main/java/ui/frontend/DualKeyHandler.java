/*
 * Maps gamepad Y to onPrimary and START to onSecondary, firing on key-down. It claims both the
 * press and the release of those two buttons and lets every other key through.
 */
package ui.frontend;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DualKeyHandler implements Function1 {
    public Function0 onPrimary;
    public Function0 onSecondary;

    @Override
    public Object invoke(Object obj) {
        androidx.compose.ui.input.key.KeyEvent keyEvent = (androidx.compose.ui.input.key.KeyEvent) obj;
        KeyEvent event = keyEvent.unbox_impl();
        event.getClass();
        int keyCode = event.getKeyCode();
        // Any other key returns false at once, whatever the event type, so it stays unconsumed.
        if (keyCode != KeyEvent.KEYCODE_BUTTON_Y && keyCode != KeyEvent.KEYCODE_BUTTON_START) {
            return Boolean.FALSE;
        }
        if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            if (keyCode != KeyEvent.KEYCODE_BUTTON_Y) {
                if (keyCode == KeyEvent.KEYCODE_BUTTON_START) {
                    this.onSecondary.invoke();
                }
            } else {
                this.onPrimary.invoke();
            }
        }
        // Reached for both down and up of Y or START. The release is swallowed too, even though no
        // callback runs for it.
        return Boolean.TRUE;
    }
}
