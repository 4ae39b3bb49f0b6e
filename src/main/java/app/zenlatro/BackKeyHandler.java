/*
 * Compose key handler that treats gamepad B, Back and Escape as a back action. It returns true for
 * those keys on every event type, so presses and releases are both reported as handled. All other
 * keys return false, and onBack runs only on the release.
 */
package app.zenlatro;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackKeyHandler implements Function1 {
   /**
    * Must be assigned before the first matching key arrives, because invoke calls it with no null
    * check.
    */
   public Function0 onBack;

   // Gamepad B, Back and Escape are consumed; the callback fires on key up.
   @Override
   public final Object invoke(Object keyEventArg) {
      KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent)keyEventArg).unbox_impl();
      long key = KeyEvent_androidKt.getKey_ZmokQxo(event);
      boolean handled = true;
      if(!Key.equals_impl0(key, Key.Companion.getButtonB_EK5gGoQ()) && !Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getBack_EK5gGoQ()) && !Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getEscape_EK5gGoQ())) {
         handled = false;
      }

      if(handled) {
         if(KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyUp_CS__XNY())) {
            this.onBack.invoke();
         }
      }

      return Boolean.valueOf(handled);
   }
}
