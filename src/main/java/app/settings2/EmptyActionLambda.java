/*
 * Supplies no-argument callbacks that do nothing: invoke returns Unit for every $id.
 */
package app.settings2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmptyActionLambda implements Function0 {
   /**
    * Shared instances for ids 0 and 1, so callers can reuse them instead of allocating.
    */
   public static final EmptyActionLambda EMPTY = new EmptyActionLambda(0);
   public static final EmptyActionLambda EMPTY_ALT = new EmptyActionLambda(1);
   public final int $id;

   public EmptyActionLambda(int i) {
      this.$id = i;
   }

   @Override
   public final Object invoke() {
      switch (this.$id) {
         case 0:
            return Unit.INSTANCE;
         default:
            return Unit.INSTANCE;
      }
   }
}
