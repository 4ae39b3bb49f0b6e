package app.ui.search;

import android.view.KeyEvent;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Key filter. Key-up of 109 (KEYCODE_BUTTON_SELECT) plays the long-press haptic, calls onLongPress
 * and consumes the event.
 */
public final class KeyLongPressHandler implements Function1 {
   public Function0 onLongPress;
   public HapticFeedback haptic;

   @Override
   public final Object invoke(Object value) {
      KeyEvent kev = ((androidx.compose.ui.input.key.KeyEvent)value).unbox_impl();
      int key = kev.getKeyCode();
      int type = KeyEvent_androidKt.getType_ZmokQxo(kev);
      KeyEventType.Companion companion = KeyEventType.Companion;
      boolean isKeyUp = KeyEventType.equals_impl0(type, companion.getKeyUp_CS__XNY());
      // Starts as consumed and only the branch below clears it. The first key-down and the key-up
      // of A, center or Enter are not consumed, so the ordinary click still fires.
      boolean handled = true;
      if (isKeyUp && key == KeyEvent.KEYCODE_BUTTON_SELECT) {
         this.haptic.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
         this.onLongPress.invoke();
      } else if (!KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(kev), companion.getKeyDown_CS__XNY())
            || kev.getRepeatCount() <= 0 || key != KeyEvent.KEYCODE_BUTTON_A && key != KeyEvent.KEYCODE_DPAD_CENTER && key != KeyEvent.KEYCODE_ENTER) {
         // only repeated presses of A, D-pad center or Enter are swallowed
         handled = false;
      }

      return handled;
   }
}
