/*
 * Key-event callback that turns the left and right direction keys into a boolean callback, true
 * for right and false for left. It returns TRUE to mark the event consumed and FALSE to let other
 * handlers see it.
 */
package app.library5;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function1;

public final class DirectionKeyHandler implements Function1 {
   public boolean enabled;
   public Function1 onDirection;

   @Override
   public final Object invoke(Object p1) {
      KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent)p1).unbox_impl();
      // While disabled, every key passes through unconsumed.
      if (!this.enabled) {
         return Boolean.FALSE;
      } else {
         long key = KeyEvent_androidKt.getKey_ZmokQxo(event);
         Key.Companion companion = Key.Companion;
         boolean right;
         if (Key.equals_impl0(key, companion.getDirectionRight_EK5gGoQ())) {
            right = true;
         } else {
            if (!Key.equals_impl0(key, companion.getDirectionLeft_EK5gGoQ())) {
               // Any key other than left or right is left for other handlers.
               return Boolean.FALSE;
            }

            right = false;
         }

         // Only key-down fires the callback, but the matching key-up is still consumed and returns
         // TRUE.
         if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            this.onDirection.invoke(right);
         }

         return Boolean.TRUE;
      }
   }
}
