/*
 * Zero-argument action that turns the int in value into a stepped result and passes it to
 * callback. The caller must set both fields before invoke.
 */
package canvas.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class IntStepAction implements Function0 {
   public int value;
   public Function1 callback;
   public final int kind;

   public IntStepAction(int kind) {
      this.kind = kind;
   }

   // kind 0 steps down (not below 3), 1 steps up (not above 10), 2 steps up while below 12, others pass the value on
   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         int decreased = this.value - 1;
         // With value 3 the step gives 2, which is clamped back up to 3.
         this.callback.invoke(decreased < 3 ? 3 : decreased);
         break;
      case 1:
         int increased = this.value + 1;
         // With value 10 the step gives 11, which is clamped back down to 10.
         this.callback.invoke(increased > 10 ? 10 : increased);
         break;
      case 2:
         int current = this.value;
         Function1 target = this.callback;
         // At 12 or above, callback is not called at all.
         if (current < 12) {
            current = current + 1;
            target.invoke(current);
         }
         break;
      default:
         this.callback.invoke(this.value);
      }

      // Returns Unit in every case, as a Kotlin zero-argument function must.
      return Unit.INSTANCE;
   }
}
