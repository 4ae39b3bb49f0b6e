/*
 * Captured arguments for the Compose restart of the zenlaTro screen composables, kept in the
 * callee's order: changed flags, second flags, composer, modifier, onClick, onBack, colors, state,
 * then the DragState.
 */
package app.zenlatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda: variant 0 re-enters zenlaTroScreen and any other variant re-enters zenlaTroCopy,
 * with the same captured arguments.
 */
public final class ZenlaTroHostLambda implements Function2 {
   /**
    * Only this bitmask is ORed with 1 and run through updateChangedFlags before each replay.
    */
   public int changed;
   /**
    * Forwarded unchanged as the callee's second argument.
    */
   public int changedFlags;
   public ZenlaTroColors colors;
   public Function0 onBack;
   public Function0 onClick;
   public Modifier modifier;
   public ZenlaTroContent state;
   /**
    * A DragState passed to the callee, separate from switching_field, which picks the callee.
    */
   public DragState variant;
   public final int switching_field;

   public ZenlaTroHostLambda(int switchingField) {
      this.switching_field = switchingField;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int switchingField = this.switching_field;
      Unit result;
      switch(switchingField) {
      case 0:
         ((Integer)changedArg).intValue();
         // The incoming changed value is only unboxed; the captured one drives the call.
         ZenlaTroScreenKt.ZenlaTroScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags, (Composer)composerArg, this.modifier, this.onClick, this.onBack, this.colors, this.state, this.variant);
         result = Unit.INSTANCE;
         break;
      default:
         ((Integer)changedArg).intValue();
         ZenlaTroScreenKt.ZenlaTroCopy(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags, (Composer)composerArg, this.modifier, this.onClick, this.onBack, this.colors, this.state, this.variant);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
