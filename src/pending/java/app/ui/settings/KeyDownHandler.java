/*
 * Routes Compose key events for a stepped row. On key-down it delegates to actions.onKeyEvent with
 * the key code, stepIndex and callback, and returns that result. For any other event type it
 * returns whether the key code is in handledKeyCodes, so a key-up of a handled key is also
 * reported as consumed.
 */
package app.ui.settings;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyDownHandler implements Function1 {
    public KeyNavState actions;
    public Function0 onKeyAction;
    public int stepIndex;

    @Override
    public final Object invoke(Object p0) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) p0).unbox_impl();
        int keyCode = keyEvent.getKeyCode();
        // Computed before the type check but used only for events that are not key-down.
        boolean isInteresting = SystemCustomizationScreenKt.handledKeyCodes.contains(keyCode);
        if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(keyEvent), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            return this.actions.onKeyEvent(keyCode, this.stepIndex, this.onKeyAction);
        }
        return isInteresting;
    }
}
