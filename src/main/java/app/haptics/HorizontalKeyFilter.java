/*
 * Stateless predicate that returns true only for a key-down of Left or Right. Up, Down, other keys
 * and every key-up give false. INSTANCE is shared because the class holds no fields.
 */
package app.haptics;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function1;

public final class HorizontalKeyFilter implements Function1 {
   public static final HorizontalKeyFilter INSTANCE = new HorizontalKeyFilter();

   @Override
   public final Object invoke(Object keyEvent) {
      KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent)keyEvent).unbox_impl();
      boolean isHorizontal = false;
      // The key-down test guards the whole OR, so a Left key-up yields false.
      if(KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && (Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionLeft_EK5gGoQ()) || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionRight_EK5gGoQ()))) {
         isHorizontal = true;
      }

      return Boolean.valueOf(isHorizontal);
   }
}
