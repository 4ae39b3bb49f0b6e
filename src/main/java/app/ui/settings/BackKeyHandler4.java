/*
 * Key handler that reacts only to key-down events: the Android back key and the gamepad B button
 * call onBack and return true, marking the event consumed, while any other key, and every key-up,
 * returns false so the event passes on.
 */
package app.ui.settings;

import android.view.KeyEvent;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackKeyHandler4 implements Function1 {
    public Function0 onBack;

    @Override
    public final Object invoke(Object obj) {
        android.view.KeyEvent nativeKeyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        nativeKeyEvent.getClass();
        // Filtering on key-down keeps onBack from firing twice for one press.
        if (!KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(nativeKeyEvent), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            return Boolean.FALSE;
        }
        int keyCode = nativeKeyEvent.getKeyCode();
        boolean isBack = false;
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_BUTTON_B) {
            this.onBack.invoke();
            isBack = true;
        }
        return Boolean.valueOf(isBack);
    }
}
