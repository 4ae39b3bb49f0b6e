/*
 * Routes Compose key-down events for the four direction keys, Enter and Menu to optional
 * callbacks, returning true when one ran so the caller can treat the event as handled. The keys
 * are tested one after another against the same event, at most one callback runs per event, and
 * key-up events never match.
 */
package gesture;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DpadKeyDispatcher implements Function1 {
    /**
     * Every callback may stay null; a null one makes its key report false instead of throwing.
     */
    public Function0 onUp;
    public Function0 onDown;
    public Function0 onLeft;
    public Function0 onRight;
    public Function0 onEnter;
    public Function0 onMenu;

    @Override
    public final Object invoke(Object input) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) input).unbox_impl();
        event.getClass();
        // When the key matches but onUp is null, control falls through; the later checks test
        // other keys, so the event ends as false.
        if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionUp_EK5gGoQ())) {
            Function0 action = onUp;
            if (action != null) {
                action.invoke();
                return true;
            }
        }
        if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionDown_EK5gGoQ())) {
            Function0 action = onDown;
            if (action != null) {
                action.invoke();
                return true;
            }
        }
        if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionLeft_EK5gGoQ())) {
            Function0 action = onLeft;
            if (action != null) {
                action.invoke();
                return true;
            }
        }
        if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionRight_EK5gGoQ())) {
            Function0 action = onRight;
            if (action != null) {
                action.invoke();
                return true;
            }
        }
        if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getEnter_EK5gGoQ())) {
            Function0 action = onEnter;
            if (action != null) {
                action.invoke();
                return true;
            }
        }
        // Menu is checked last with inverted tests: anything that is not a key-down of Menu
        // returns false here, which covers every key no earlier branch handled.
        if (!KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) || !Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getMenu_EK5gGoQ())) {
            return false;
        }
        Function0 action = onMenu;
        if (action == null) {
            return false;
        }
        action.invoke();
        return true;
    }
}
