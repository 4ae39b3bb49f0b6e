/*
 * Stateless predicate over Compose key events. It answers true only for a key-down of Up, Down,
 * Left or Right, and false for other keys and for every key-up. The answer is boxed as a Boolean
 * to fit Function1, and the shared INSTANCE can be reused because it holds no state.
 */
package app.haptics;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function1;

public final class DirectionKeyFilter implements Function1 {
   public static final DirectionKeyFilter INSTANCE = new DirectionKeyFilter();

   @Override
   public final Object invoke(Object keyEvent) {
      KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent)keyEvent).unbox_impl();
      boolean isDirection;
      // The type test comes first, so releasing an arrow gives false. The chained ternaries stop
      // at the first direction that matches.
      if(KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
         isDirection = Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionUp_EK5gGoQ())?true:(Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionDown_EK5gGoQ())?true:(Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionLeft_EK5gGoQ())?true:Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionRight_EK5gGoQ())));
      } else {
         isDirection = false;
      }

      return Boolean.valueOf(isDirection);
   }
}
