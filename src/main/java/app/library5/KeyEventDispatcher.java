package app.library5;

import android.view.KeyEvent;
import android.view.View;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import kotlin.jvm.functions.Function1;

/**
 * Consumes key-down events while the pending action is not complete,
 * re-dispatching the event to the view when a pending action ran.
 */
public final class KeyEventDispatcher implements Function1 {
    public PendingAction keyHandler;
    public View view;

    @Override
    public final Object invoke(Object keyEventArg) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) keyEventArg).unbox_impl();
        var handler = this.keyHandler;
        // Only key-down while work is pending is consumed. Key-up and other event types return
        // false and pass through.
        if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && !handler.isComplete()) {
            // Re-dispatches only when runPending reports true. Either way, this down event counts
            // as handled.
            if (handler.runPending()) {
                view.dispatchKeyEvent(event);
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
