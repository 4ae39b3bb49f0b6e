/*
 * Recomposition callback that calls librarySystemShelfCard again with the captured item, style,
 * selected flag and changed bits, using the composer it is handed. Both lambdaId branches make the
 * same call, so the id does not change the result.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SectionComposable implements Function2 {
   public LibrarySystem item;
   public LibraryCardConfig style;
   public boolean selected;
   public int changed;
   public final int lambdaId;

   public SectionComposable(int lambdaId) {
      this.lambdaId = lambdaId;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      LibrarySystem item;
      LibraryCardConfig style;
      boolean selected;
      int changed;
      Composer composer;
      switch(this.lambdaId) {
      case 0:
         item = this.item;
         style = this.style;
         selected = this.selected;
         changed = this.changed;
         composer = (Composer)p1;
         ((Integer)p2).intValue();
         // Sets bit 1 on the captured changed flags, then passes them through updateChangedFlags
         // before the card is composed again.
         LibrarySystemCards.librarySystemShelfCard(item, style, selected, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         break;
      default:
         item = this.item;
         style = this.style;
         selected = this.selected;
         changed = this.changed;
         composer = (Composer)p1;
         ((Integer)p2).intValue();
         // Same call as case 0.
         LibrarySystemCards.librarySystemShelfCard(item, style, selected, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      }

      return Unit.INSTANCE;
   }
}
