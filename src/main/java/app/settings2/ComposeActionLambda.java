/*
 * Replays a call to MatchCommandPanelSwatches as a two-argument function. invoke takes the
 * Composer as its first argument, ignores the second, and passes on the stored content and flags.
 * Both switch branches make the identical call, so $id does not change what happens.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.commandpanel.JarnMatchCard;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeActionLambda implements Function2 {
   /**
    * Must be assigned before invoke; it is handed to MatchCommandPanelSwatches unchanged.
    */
   public JarnMatchCard content;
   public int changedFlags;
   public final int $id;

   public ComposeActionLambda(int i) {
      this.$id = i;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.$id) {
         case 0: {
            JarnMatchCard content = this.content;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            // Bit 0 is ORed into the stored flags before updateChangedFlags, marking the replayed
            // call as forced, the bit JarnThemeShareRow tests with ($changed & 1).
            MatchCommandPanelCardKt.MatchCommandPanelSwatches(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
         default: {
            JarnMatchCard content = this.content;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            MatchCommandPanelCardKt.MatchCommandPanelSwatches(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
