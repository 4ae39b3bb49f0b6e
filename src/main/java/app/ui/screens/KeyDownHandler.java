/*
 * Key-event callback that runs onKeyDown and returns true only for key-down events; every other
 * event type returns false without calling it, and onKeyDown must be set before a key-down
 * arrives.
 */
package app.ui.screens;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyDownHandler implements Function1 {
    public Function0 onKeyDown;

    @Override
    public Object invoke(Object keyEvent) {
        KeyEvent ev = ((androidx.compose.ui.input.key.KeyEvent) keyEvent).unbox_impl();
        ev.getClass();

        int eventType = KeyEvent_androidKt.getType_ZmokQxo(ev);
        if (KeyEventType.equals_impl0(eventType, KeyEventType.Companion.getKeyDown_CS__XNY())) {
            this.onKeyDown.invoke();
            return true;
        }
        return false;
    }
}
