/*
 * Key listener that runs the callback held in shared state when a key goes down, and reports
 * whether the event counts as handled.
 */
package app.library5;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyHandler implements Function1 {
    public MutableStateHolder callbackState;

    @Override
    public final Object invoke(Object onKeyEvent) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) onKeyEvent).unbox_impl();
        event.getClass();
        Function0 callback = (Function0) this.callbackState.state.getValue();
        // With no callback stored, false is returned, so the event stays unhandled.
        if (callback == null) {
            return Boolean.valueOf(false);
        }
        if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            callback.invoke();
        }
        // Once a callback exists, every event type reports handled, key-up included, though only
        // key-down runs the callback.
        return Boolean.valueOf(true);
    }
}
