/*
 * A no-argument function that passes its stored CrashLog to a one-argument callback and returns
 * Unit. Both switch branches do the same thing, so variant does not change the result.
 */
package ui.crashlogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.model.CrashLog;

public final class ParamCallback implements Function0 {
   public final int variant;
   /**
    * Set after construction, together with value; both must be assigned before invoke is called.
    */
   public Function1 callback;
   public CrashLog value;

   public ParamCallback(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         this.callback.invoke(this.value);
         return Unit.INSTANCE;
      default:
         this.callback.invoke(this.value);
         return Unit.INSTANCE;
      }
   }
}
