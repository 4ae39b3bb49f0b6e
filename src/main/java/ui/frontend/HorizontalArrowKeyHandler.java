/*
 * Handles D-pad presses for a single horizontal strip. Left and right call onMove(-1) or
 * onMove(1), while up and down are consumed with no callback.
 */
package ui.frontend;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function1;

public final class HorizontalArrowKeyHandler implements Function1 {
    public Function1 onMove;

    @Override
    public Object invoke(Object obj) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        Function1 f = this.onMove;
        keyEvent.getClass();
        // Only key-down is acted on. Key-up and other event types return false and keep
        // propagating.
        if (!KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(keyEvent), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            return Boolean.FALSE;
        }
        switch (keyEvent.getKeyCode()) {
            // Vertical presses return true without moving anything, so this handler stops them
            // from reaching other handlers.
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return Boolean.TRUE;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                f.invoke(-1);
                return Boolean.TRUE;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                f.invoke(1);
                return Boolean.TRUE;
            default:
                return Boolean.FALSE;
        }
    }
}
