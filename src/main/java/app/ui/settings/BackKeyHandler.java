package app.ui.settings;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackKeyHandler implements Function1 {
    public Function0 onBackPressed;

    /**
     * Only the down event of key code 97 is consumed and runs onBackPressed. Its up event and all
     * other keys return false and propagate.
     */
    @Override
    public final Object invoke(Object keyEvent) {
        KeyEvent nativeEvent = ((androidx.compose.ui.input.key.KeyEvent) keyEvent).unbox_impl();
        nativeEvent.getClass();
        // Key code 97 is the gamepad B button.
        if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(nativeEvent), KeyEventType.Companion.getKeyDown_CS__XNY()) && nativeEvent.getKeyCode() == KeyEvent.KEYCODE_BUTTON_B) {
            this.onBackPressed.invoke();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
