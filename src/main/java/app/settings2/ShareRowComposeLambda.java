/*
 * Replays a call to MatchCommandPanelCard as a two-argument function. invoke takes the Composer as
 * its first argument, ignores the second, and passes on the stored modifier, content and flags.
 * Both branches make the identical call, so $id has no effect.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.commandpanel.JarnMatchCard;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ShareRowComposeLambda implements Function2 {
   /**
    * Holds a JarnMatchCard, passed as the first argument of MatchCommandPanelCard.
    */
   public JarnMatchCard modifier;
   public Function1 content;
   public int changedFlags;
   public final int $id;

   public ShareRowComposeLambda(int i) {
      this.$id = i;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.$id) {
         case 0: {
            JarnMatchCard modifier = this.modifier;
            Function1 content = this.content;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            // Bit 0 is ORed into the stored flags before updateChangedFlags, so the callee sees a
            // forced call, as with the other replay lambdas in this package.
            MatchCommandPanelCardKt.MatchCommandPanelCard(modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
         default: {
            JarnMatchCard modifier = this.modifier;
            Function1 content = this.content;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            MatchCommandPanelCardKt.MatchCommandPanelCard(modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
