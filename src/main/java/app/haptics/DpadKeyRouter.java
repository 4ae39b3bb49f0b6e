/*
 * Sends key-down events for Up, Down, Left, Right, Enter and Menu to six optional callbacks held
 * in public fields. It returns true when a callback ran, so the event counts as consumed. The
 * fields are read on each event, so they can be swapped or cleared between calls, and at most one
 * callback runs per event.
 */
package app.haptics;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DpadKeyRouter implements Function1 {
   public Function0 onDown;
   public Function0 onEnter;
   public Function0 onLeft;
   public Function0 onMenu;
   public Function0 onRight;
   public Function0 onUp;

   // Runs the callback of the pressed key; a key without a callback is not consumed.
   @Override
   public final Object invoke(Object keyEvent) {
      KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent)keyEvent).unbox_impl();
      Function0 callback;
      // Each branch checks the event type, the key and a non-null callback. The field is read once
      // into callback, so the null check and the call use the same reference. If Up is pressed
      // while onUp is null, the later branches test other keys and fail, so the method falls
      // through to false.
      if(KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionUp_EK5gGoQ()) && (callback = this.onUp) != null) {
         callback.invoke();
         return Boolean.valueOf(true);
      } else if(KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionDown_EK5gGoQ()) && (callback = this.onDown) != null) {
         callback.invoke();
         return Boolean.valueOf(true);
      } else if(KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionLeft_EK5gGoQ()) && (callback = this.onLeft) != null) {
         callback.invoke();
         return Boolean.valueOf(true);
      } else if(KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionRight_EK5gGoQ()) && (callback = this.onRight) != null) {
         callback.invoke();
         return Boolean.valueOf(true);
      } else if(KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getEnter_EK5gGoQ()) && (callback = this.onEnter) != null) {
         callback.invoke();
         return Boolean.valueOf(true);
      } else if(KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getMenu_EK5gGoQ()) && (callback = this.onMenu) != null) {
         callback.invoke();
         return Boolean.valueOf(true);
      } else {
         // Nothing checks the repeat count, so auto-repeated key-downs of a held arrow run its
         // callback again on each repeat.
         return Boolean.valueOf(false);
      }
   }
}
