/*
 * Compose key listener that acts only on key-down of Back or the gamepad B button. A match goes to
 * the back-press dispatcher of menu when menu is set, otherwise to onBack, and returns true to
 * consume the event. Every other event returns false and passes on.
 */
package ui.frontend;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.activity.OnBackPressedDispatcherOwner;

/**
 * Handles Back and the B button: goes to the menu when one is set, otherwise calls onBack.
 */
public final class BackKeyHandler implements Function1 {
    public OnBackPressedDispatcherOwner menu;
    public Function0 onBack;

    @Override
    public Object invoke(Object o) {
        androidx.compose.ui.input.key.KeyEvent keyEvent = (androidx.compose.ui.input.key.KeyEvent) o;
        KeyEvent event = keyEvent.unbox_impl();
        int type = KeyEvent_androidKt.getType_ZmokQxo(event);
        KeyEventType.Companion companion = KeyEventType.Companion;
        if (!KeyEventType.equals_impl0(type, companion.getKeyDown_CS__XNY())) return false;
        int code = event.getKeyCode();
        if (code != KeyEvent.KEYCODE_BUTTON_B && code != KeyEvent.KEYCODE_BACK) return false;
        if (menu != null) {
            menu.getOnBackPressedDispatcher().onBackPressed();
        } else {
            // Reached only when menu is null, so onBack must be assigned by then.
            onBack.invoke();
        }
        return true;
    }
}
