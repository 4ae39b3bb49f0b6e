/*
 * Compose restart lambda that replays a hero composable with the content, spacing and modifier
 * captured on its first call: variant 0 calls HeroShelf, and any other variant calls
 * HeroContinueBand.
 */
package app.zenlatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDialogLambda implements Function2 {
   /**
    * The caller's changed bitmask. Each replay ORs it with 1 and passes it through
    * updateChangedFlags, while the changed value the runtime hands to invoke is discarded.
    */
   public int changedFlags;
   public ZenlaTroHeroArt content;
   public Modifier modifier;
   public float spacing;
   public final int switching_field;

   public ComposableDialogLambda(int variant) {
      this.switching_field = variant;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.switching_field) {
      case 0:
         ((Integer)changedArg).intValue();
         ZenlaTroHeroKt.HeroShelf(this.content, this.spacing, this.modifier, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         return Unit.INSTANCE;
      default:
         ((Integer)changedArg).intValue();
         ZenlaTroHeroKt.HeroContinueBand(this.content, this.spacing, this.modifier, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         return Unit.INSTANCE;
      }
   }
}
