/*
 * Stateless predicate over Compose key events, shared through INSTANCE, that returns true only for
 * a key-down of the up, down, left or right direction key; key-up events and all other keys give
 * false.
 */
package gesture;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function1;

public final class DirectionKeyFilter implements Function1 {
    public static final DirectionKeyFilter INSTANCE = new DirectionKeyFilter();

    @Override
    public final Object invoke(Object input) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) input).unbox_impl();
        // Dereferencing the unboxed event makes a null one fail here with a NullPointerException.
        event.getClass();
        boolean isKeyDown = KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY());
        return isKeyDown
                && (Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionUp_EK5gGoQ())
                || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionDown_EK5gGoQ())
                || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionLeft_EK5gGoQ())
                || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionRight_EK5gGoQ()));
    }
}
