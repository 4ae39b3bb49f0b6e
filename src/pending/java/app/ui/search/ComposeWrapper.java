/*
 * Replays a call to ComposeItemData.composeWrapper with the nine arguments kept in its fields and
 * the composer passed to invoke, so every field must be set before it runs. The flags passed on
 * are the stored changedBits with bit 0 set, run through updateChangedFlags.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.prefs.AnimationStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart block for ComposeItemData.composeWrapper. kind only tells instances apart, because all
 * three branches make the same call.
 */
public final class ComposeWrapper implements Function2 {
   public String title;
   public Modifier modifier;
   public boolean enabled;
   public AnimationStyle style;
   public int maxLines;
   public float weight;
   public Function0 onClick;
   public Function0 onLongClick;
   public Function0 onFocus;
   /**
    * Flags recorded for the call being replayed. With changedBits 6, the call receives
    * updateChangedFlags(7).
    */
   public int changedBits;
   /**
    * Set only in the constructor and read only by the switch in invoke.
    */
   public final int kind;

   public ComposeWrapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer $composer = (Composer)composer;
      String title = this.title;
      Modifier modifier = this.modifier;
      boolean enabled = this.enabled;
      AnimationStyle style = this.style;
      int maxLines = this.maxLines;
      float weight = this.weight;
      Function0 onClick = this.onClick;
      Function0 onLongClick = this.onLongClick;
      Function0 onFocus = this.onFocus;
      int changedBits = this.changedBits;
      switch(this.kind) {
         case 0:
            // The changed argument is ignored. ORing bit 0 into the captured changedBits forces
            // the body to run instead of skipping.
            ComposeItemData.composeWrapper(title, modifier, enabled, style, maxLines, weight, onClick, onLongClick, onFocus, $composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
            break;
         case 1:
            ComposeItemData.composeWrapper(title, modifier, enabled, style, maxLines, weight, onClick, onLongClick, onFocus, $composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
            break;
         default:
            ComposeItemData.composeWrapper(title, modifier, enabled, style, maxLines, weight, onClick, onLongClick, onFocus, $composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
      }

      // Function2 must return an Object, so invoke returns the Unit singleton.
      return Unit.INSTANCE;
   }
}
