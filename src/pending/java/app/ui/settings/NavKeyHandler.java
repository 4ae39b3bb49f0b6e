/*
 * Compose key handler that forwards each key-down to navState.onKeyEvent, with index as the entry
 * count and onSelect as the back action, and returns its result. For key-up and other event types
 * it returns whether the key code is in ignoredKeyCodes, so those releases are consumed.
 */
package app.ui.settings;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavKeyHandler implements Function1 {
    public KeyNavState navState;
    public int index;
    public Function0 onSelect;


    @Override
    public final Object invoke(Object keyEvent) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) keyEvent).unbox_impl();
        event.getClass();
        int keyCode = event.getKeyCode();
        boolean contains = FrontendSettingsScreenKt.ignoredKeyCodes.contains(keyCode);
        if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            return Boolean.valueOf(this.navState.onKeyEvent(keyCode, this.index, this.onSelect));
        }
        return Boolean.valueOf(contains);
    }
}
