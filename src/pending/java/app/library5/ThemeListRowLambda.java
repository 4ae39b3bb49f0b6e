/*
 * Restart lambda that calls ThemeListRow again with the index, height and flags it captured when
 * Compose recomposes that scope.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ThemeListRowLambda implements Function2 {
   public int index;
   public float height;
   public int flags;

   @Override
   public final Object invoke(Object composer, Object changed) {
      int index = this.index;
      float height = this.height;
      int flags = this.flags;
      Composer it = (Composer)composer;
      ((Integer)changed).intValue();
      // OR-ing 1 sets the force bit so the replayed call runs its body; the changed value passed
      // to invoke is read but not used.
      ThemeListRowKt.ThemeListRow(index, height, it, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
      return Unit.INSTANCE;
   }
}
