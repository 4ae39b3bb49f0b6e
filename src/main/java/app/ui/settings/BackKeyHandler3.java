/*
 * Consumes a Compose key event: a key-down of KEYCODE_BACK or KEYCODE_BUTTON_B calls onBack and
 * returns true. Every other event returns false so it passes on.
 */
package app.ui.settings;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackKeyHandler3 implements Function1 {
    /**
     * Must be set before a matching key-down arrives, because it is invoked without a null check.
     */
    public Function0 onBack;

    @Override
    public final Object invoke(Object p0) {
        KeyEvent down = ((androidx.compose.ui.input.key.KeyEvent) p0).unbox_impl();
        if (!KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(down), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            return false;
        }
        int keyCode = down.getKeyCode();
        boolean isBackKey = false;
        // KEYCODE_BACK or KEYCODE_BUTTON_B
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_BUTTON_B) {
            this.onBack.invoke();
            isBackKey = true;
        }
        return isBackKey;
    }
}
