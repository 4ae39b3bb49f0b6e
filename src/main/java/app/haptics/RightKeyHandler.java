/*
 * Runs onRight for a key-down of the Right arrow and reports the event consumed. Any other event
 * returns false and is not handled.
 */
package app.haptics;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RightKeyHandler implements Function1 {
   public Function0 onRight;

   @Override
   public final Object invoke(Object keyEvent) {
      KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent)keyEvent).unbox_impl();
      boolean handled;
      if(KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionRight_EK5gGoQ())) {
         // onRight must be set before a Right key-down arrives, because it is invoked without a
         // null check.
         this.onRight.invoke();
         handled = true;
      } else {
         handled = false;
      }

      return Boolean.valueOf(handled);
   }
}
