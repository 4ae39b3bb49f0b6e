/*
 * Turns a fixed variant number into a single onMove call whose arguments are a unit step on one
 * axis.
 */
package app.canvas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DirectionPadAction implements Function0 {
   /**
    * Assigned after construction; invoke calls it without a null check.
    */
   public Function2 onMove;
   public final int variant;

   public DirectionPadAction(int variant) {
      this.variant = variant;
   }

   @Override
   public Object invoke() {
      // Each variant moves by one step in a fixed direction (dx, dy).
      switch (this.variant) {
         case 0:
            this.onMove.invoke(1, 0);
            break;
         case 1:
            this.onMove.invoke(0, -1);
            break;
         case 2:
            this.onMove.invoke(0, 1);
            break;
         case 3:
            this.onMove.invoke(-1, 0);
            break;
         // Variants 4 to 6 repeat the steps of 1 to 3, and any variant outside 0 to 6 falls back
         // to the (1, 0) step of variant 0.
         case 4:
            this.onMove.invoke(0, -1);
            break;
         case 5:
            this.onMove.invoke(0, 1);
            break;
         case 6:
            this.onMove.invoke(-1, 0);
            break;
         default:
            this.onMove.invoke(1, 0);
            break;
      }
      return Unit.INSTANCE;
   }
}
