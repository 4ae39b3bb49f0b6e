/*
 * Adapts a Compose key listener to a callback. It unwraps the Android KeyEvent and runs onKeyDown
 * only for key-down events, returning true so the event counts as consumed, and false for any
 * other event type, such as key-up.
 */
package app.ui;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyDownHandler implements Function1 {
    /**
     * Must be assigned before the first key-down arrives, because invoke calls it without a null
     * check.
     */
    public Function0 onKeyDown;

    @Override
    public final Object invoke(Object obj) {
        boolean handled;
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        // Throws NullPointerException here if the unwrapped Android event is null.
        event.getClass();
        if (!KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            handled = false;
        } else {
            this.onKeyDown.invoke();
            handled = true;
        }
        return handled;
    }
}
