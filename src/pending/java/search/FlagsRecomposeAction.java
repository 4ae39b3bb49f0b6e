/*
 * Restart callback that re-runs SearchField with the stored search state, action callback and
 * change mask when Compose recomposes it; the composer comes from the first invoke argument and
 * the second argument is ignored.
 */
package search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagsRecomposeAction implements Function2 {
   public final int variant;
   public SearchState state;
   public Function0 onAction;
   public int changed;

   public FlagsRecomposeAction(int i) {
      this.variant = i;
   }

   @Override
   public final Object invoke(Object obj, Object obj1) {
      switch (this.variant) {
         case 0:
            // Both variants make the same call, ORing 1 into the mask to mark the call as forced.
            SearchFieldKt.SearchField(
               this.state,
               this.onAction,
               (Composer) obj,
               RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            break;
         default:
            SearchFieldKt.SearchField(
               this.state,
               this.onAction,
               (Composer) obj,
               RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
      }

      return Unit.INSTANCE;
   }
}
