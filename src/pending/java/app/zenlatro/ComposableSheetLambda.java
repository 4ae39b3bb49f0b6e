/*
 * Holds the arguments of zenlaTroDialog so the Compose runtime can call it again when its scope
 * needs recomposing.
 */
package app.zenlatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.shell.util.ScreenHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for zenlaTroDialog; both variants make the same call, so the variant does not
 * change behaviour.
 */
public final class ComposableSheetLambda implements Function2 {
   /**
    * Original changed bitmask; each replay sends updateChangedFlags(changed | 1), and the changed
    * value handed to invoke is only unboxed and dropped.
    */
   public int changed;
   /**
    * Passed through unchanged as the last argument of zenlaTroDialog.
    */
   public int flags;
   public Function0 onDismiss;
   public ZenlaTroDialogState state;
   /**
    * Set once by the constructor and read only by the switch in invoke.
    */
   public final int switching_field;

   public ComposableSheetLambda(int variant) {
      this.switching_field = variant;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.switching_field) {
      case 0:
         ((Integer)changedArg).intValue();
         ScreenHelpers.zenlaTroDialog(this.state, this.onDismiss, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
         return Unit.INSTANCE;
      default:
         ((Integer)changedArg).intValue();
         ScreenHelpers.zenlaTroDialog(this.state, this.onDismiss, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
         return Unit.INSTANCE;
      }
   }
}
