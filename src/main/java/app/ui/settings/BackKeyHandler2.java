/*
 * Compose key-event handler that calls onBack on the key-down of the Back key or gamepad B button
 * and reports the event as consumed. Key-up events and all other keys return false, so they pass
 * on to other handlers.
 */
package app.ui.settings;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackKeyHandler2 implements Function1 {
    public Function0 onBack;

    @Override
    public final Object invoke(Object keyEvent) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) keyEvent).unbox_impl();
        event.getClass();
        // Only key-down counts, so one press fires onBack once instead of on both press and
        // release.
        if (!KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            return Boolean.FALSE;
        }
        boolean handled = false;
        int keyCode = event.getKeyCode();
        // Back key or gamepad B button
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_BUTTON_B) {
            this.onBack.invoke();
            handled = true;
        }
        return Boolean.valueOf(handled);
    }
}
