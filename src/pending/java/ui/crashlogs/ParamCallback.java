package ui.crashlogs;

import app.functions.Action0;
import app.functions.Action1;
import app.lang.UnitValue;
import app.model.CrashLog;

/**
 * Adapts a one-argument callback to a no-argument action by passing the stored crash log. Both
 * variants behave the same.
 */
public final class ParamCallback implements Action0 {
   public final int variant;
   public Action1 callback;
   public CrashLog value;

   public ParamCallback(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         this.callback.invoke(this.value);
         return UnitValue.INSTANCE;
      default:
         this.callback.invoke(this.value);
         return UnitValue.INSTANCE;
      }
   }
}
