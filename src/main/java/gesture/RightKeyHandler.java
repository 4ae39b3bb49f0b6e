/*
 * Runs onRight for a key-down of the right direction key and reports true; every other event
 * reports false without running anything.
 */
package gesture;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RightKeyHandler implements Function1 {
    /**
     * Invoked with no null check, so onRight must be set before a right key-down arrives.
     */
    public Function0 onRight;

    @Override
    public final Object invoke(Object input) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) input).unbox_impl();
        event.getClass();
        if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionRight_EK5gGoQ())) {
            onRight.invoke();
            return true;
        }
        return false;
    }
}
