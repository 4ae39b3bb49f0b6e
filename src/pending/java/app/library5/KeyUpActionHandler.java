/*
 * Key callback that fires onSelect when a confirm key from StacksMapStripKt.confirmKeys is
 * released. Confirm keys are consumed on both down and up; all other keys pass through.
 */
package app.library5;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyUpActionHandler implements Function1 {
   public Function0 onSelect;

   @Override
   public final Object invoke(Object p1) {
      KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent)p1).unbox_impl();
      if (!StacksMapStripKt.confirmKeys.contains(Key.box_impl(KeyEvent_androidKt.getKey_ZmokQxo(event)))) {
         return Boolean.FALSE;
      } else {
         // Key-down of a confirm key is consumed without any action, so only the release triggers
         // onSelect.
         if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyUp_CS__XNY())) {
            this.onSelect.invoke();
         }

         return Boolean.TRUE;
      }
   }
}
