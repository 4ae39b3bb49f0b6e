/*
 * Turns D-pad presses into signed index moves on a grid. Up and down pass minus or plus step to
 * onMove, and left and right pass minus or plus one. The Boolean result tells Compose whether the
 * event was consumed.
 */
package ui.frontend;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function1;

public final class ArrowKeyHandler implements Function1 {
    public Function1 onMove;
    /**
     * Items per row. For example, a step of 4 makes DPAD_UP call onMove(-4), one row back, while
     * DPAD_LEFT still calls onMove(-1).
     */
    public int step;

    @Override
    public Object invoke(Object obj) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        int rowStep = this.step;
        Function1 f = this.onMove;
        keyEvent.getClass();
        // Only key-down moves the selection. Key-up and other event types return false, so they
        // keep propagating.
        if (!KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(keyEvent), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            return Boolean.FALSE;
        }
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
                f.invoke(-rowStep);
                return Boolean.TRUE;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                f.invoke(rowStep);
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
