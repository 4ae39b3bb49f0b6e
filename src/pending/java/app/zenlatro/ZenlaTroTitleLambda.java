/*
 * Holds the title, color, click callback, modifier, elevation and changed bitmask handed to
 * ZenlaTroButton; it has no variant, so every invoke makes the same call.
 */
package app.zenlatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-enters zenlaTroButton with the arguments captured at its first call.
 */
public final class ZenlaTroTitleLambda implements Function2 {
   /**
    * The caller's original changed bitmask.
    */
   public int changed;
   public long color;
   public float elevation;
   public Function0 onClick;
   public Modifier modifier;
   public String title;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The changed value passed to invoke is dropped, and updateChangedFlags(changed | 1) is sent
      // instead.
      ZenlaTroScreenKt.ZenlaTroButton(this.title, this.color, this.onClick, this.modifier, this.elevation, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
