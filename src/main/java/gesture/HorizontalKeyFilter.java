/*
 * Stateless predicate over Compose key events, shared through INSTANCE, that returns true only for
 * a key-down of the left or right direction key, so up, down and key-up events give false.
 */
package gesture;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function1;

public final class HorizontalKeyFilter implements Function1 {
    public static final HorizontalKeyFilter INSTANCE = new HorizontalKeyFilter();

    @Override
    public final Object invoke(Object input) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) input).unbox_impl();
        // A null unboxed event throws here before any key test.
        event.getClass();
        boolean isKeyDown = KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY());
        return isKeyDown
                && (Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionLeft_EK5gGoQ())
                || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionRight_EK5gGoQ()));
    }
}
