/*
 * Handles a hardware key event for the search screen: a Y-button press first closes the search
 * options if they are open, and only when they are closed runs the back callback. It returns a
 * Boolean telling the caller whether the event was used.
 */
package app.ui.search;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackKeyHandler implements Function1 {
    public Function0 $onBack;
    public MutableState $searchOptionsShown;

    @Override
    public final Object invoke(Object obj) {
        boolean consumed;
        KeyEvent nativeKeyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        MutableState mutableState = this.$searchOptionsShown;
        // Only the key-down of the Y button is handled. Its key-up and every other key return
        // false, so they pass on to other handlers.
        if (nativeKeyEvent.getKeyCode() != KeyEvent.KEYCODE_BUTTON_Y || !KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(nativeKeyEvent), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            consumed = false;
        } else {
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                mutableState.setValue(Boolean.FALSE);
            } else {
                this.$onBack.invoke();
            }
            // Both branches count as consumed, so a single press never both closes the options and
            // navigates back.
            consumed = true;
        }
        return Boolean.valueOf(consumed);
    }
}
