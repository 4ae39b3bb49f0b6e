/*
 * Function0 callback that sets a MutableTransitionState's target to false, which starts the hide
 * side of any transition that reads that state; every switch branch does the same, so the variant
 * passed in does not change the effect.
 */
package app.zenlatro;

import androidx.compose.animation.core.MutableTransitionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
   /**
    * Assigned after construction; invoke dereferences it, so it must be set before the first call.
    */
   public MutableTransitionState visible;
   public final int switching_field;

   public ResetFlagAction(int variant) {
      this.switching_field = variant;
   }

   @Override
   public final Object invoke() {
      int variant = this.switching_field;
      MutableTransitionState visible = this.visible;
      Unit result;
      switch(variant) {
      case 0:
         visible.setTargetState(Boolean.valueOf(false));
         result = Unit.INSTANCE;
         return result;
      case 1:
         visible.setTargetState(Boolean.valueOf(false));
         result = Unit.INSTANCE;
         return result;
      default:
         visible.setTargetState(Boolean.valueOf(false));
         result = Unit.INSTANCE;
         return result;
      }
   }
}
