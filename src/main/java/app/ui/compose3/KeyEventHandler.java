/*
 * Key listener for onKeyEvent that acts on the release of the gamepad SELECT or START button. It
 * plays a long-press haptic, runs one of two callbacks and returns true so the event counts as
 * consumed.
 */
package app.ui.compose3;

import android.view.KeyEvent;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyEventHandler implements Function1 {

    /**
     * haptics, onLongPressUp and onLongPressDown must be set before the first key event, or invoke
     * throws NullPointerException.
     */
    public HapticFeedback haptics;
    public Function0 onLongPressUp, onLongPressDown;

    @Override
    public Object invoke(Object $this$onKeyEvent/*unbox-impl androidx.compose.ui.input.key.KeyEvent*/) {
        KeyEvent $this$nativeKeyEvent/*$this$onKeyEvent.unbox-impl*/;
        HapticFeedback $haptics;
        boolean z;
        $this$nativeKeyEvent = ((androidx.compose.ui.input.key.KeyEvent) $this$onKeyEvent).unbox_impl();
        $haptics = haptics;
        // Only key-up events match, so a press and release fires each callback once. Key-down
        // events for the same buttons return false and are left to other handlers.
        if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo($this$nativeKeyEvent), KeyEventType.Companion.getKeyUp_CS__XNY()) && $this$nativeKeyEvent.getKeyCode() == KeyEvent.KEYCODE_BUTTON_SELECT) {
            $haptics.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
            onLongPressUp.invoke();
            z = true;
        } else if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo($this$nativeKeyEvent), KeyEventType.Companion.getKeyUp_CS__XNY()) && $this$nativeKeyEvent.getKeyCode() == KeyEvent.KEYCODE_BUTTON_START) {
            $haptics.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
            onLongPressDown.invoke();
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
