/*
 * Maps gamepad shoulder buttons to two callbacks: L1 or L2 run onLeftShoulder, and R1 or R2 run
 * onRightShoulder. Only the first key-down of a press counts, so key-ups and auto-repeats return
 * false. A shoulder button whose callback is null, or any other key, is not consumed and goes on
 * to other handlers.
 */
package app.haptics;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShoulderButtonHandler implements Function1 {
   public Function0 onLeftShoulder;
   public Function0 onRightShoulder;

   @Override
   public final Object invoke(Object keyEvent) {
      KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent)keyEvent).unbox_impl();
      if(!KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
         return Boolean.valueOf(false);
      } else if(event.getRepeatCount() != 0) {
         // Held buttons fire only once.
         return Boolean.valueOf(false);
      } else {
         long key = KeyEvent_androidKt.getKey_ZmokQxo(event);
         boolean handled = true;
         boolean result;
         boolean isRightShoulder;
         // The left buttons are tested first, and the right ones only when neither L1 nor L2
         // matched.
         if(!Key.equals_impl0(key, Key.Companion.getButtonL1_EK5gGoQ()) && !Key.equals_impl0(key, Key.Companion.getButtonL2_EK5gGoQ())) {
            if(Key.equals_impl0(key, Key.Companion.getButtonR1_EK5gGoQ())) {
               isRightShoulder = true;
            } else {
               isRightShoulder = Key.equals_impl0(key, Key.Companion.getButtonR2_EK5gGoQ());
            }

            // result is fixed to true before any callback runs, so both paths that reach the final
            // return report the event as handled.
            result = handled;
            // For example, a gamepad A button gets here with isRightShoulder false and returns
            // false.
            if(!isRightShoulder) {
               return Boolean.valueOf(false);
            }

            Function0 rightCallback = this.onRightShoulder;
            if(rightCallback == null) {
               return Boolean.valueOf(false);
            }

            rightCallback.invoke();
         } else {
            Function0 leftCallback = this.onLeftShoulder;
            if(leftCallback == null) {
               return Boolean.valueOf(false);
            }

            leftCallback.invoke();
            result = handled;
         }

         return Boolean.valueOf(result);
      }
   }
}
