/*
 * Handles only the Up arrow. A key-down of Up with onUp set runs the callback and reports the
 * event consumed. Every other event returns false and is left for other handlers.
 */
package app.haptics;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DpadUpKeyHandler implements Function1 {
   public Function0 onUp;

   @Override
   public final Object invoke(Object keyEvent) {
      KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent)keyEvent).unbox_impl();
      Function0 callback;
      // A null onUp makes even an Up key-down return false, so the press is not swallowed.
      if(KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionUp_EK5gGoQ()) && (callback = this.onUp) != null) {
         callback.invoke();
         return Boolean.valueOf(true);
      } else {
         // Down and Enter are checked but not handled.
         if(KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionDown_EK5gGoQ());
         }

         if(KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getEnter_EK5gGoQ());
         }

         // Key-ups, Down, Enter and every other key all end here with false.
         return Boolean.valueOf(false);
      }
   }
}
