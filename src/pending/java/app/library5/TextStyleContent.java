/*
 * Recomposition callback that calls LibraryThemeListTitle again with the captured text, style,
 * colour, modifier, action and changed bits, using the composer it is handed. Both lambdaId
 * branches make the same call, so the id does not change the result.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import app.theme5.Alignment2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class TextStyleContent implements Function2 {
   public String text;
   public TextStyle style;
   public long color;
   public Alignment2 modifier;
   public Function3 action;
   public int changed;
   public final int lambdaId;

   public TextStyleContent(int lambdaId) {
      this.lambdaId = lambdaId;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer;
      String text;
      TextStyle style;
      long color;
      Alignment2 modifier;
      Function3 action;
      int changed;
      switch(this.lambdaId) {
      case 0:
         text = this.text;
         style = this.style;
         color = this.color;
         modifier = this.modifier;
         action = this.action;
         changed = this.changed;
         composer = (Composer)p1;
         ((Integer)p2).intValue();
         // Sets bit 1 on the captured changed flags, then passes them through updateChangedFlags
         // before the title is composed again.
         LibraryThemeListKt.LibraryThemeListTitle(text, style, color, modifier, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         break;
      default:
         text = this.text;
         style = this.style;
         color = this.color;
         modifier = this.modifier;
         action = this.action;
         changed = this.changed;
         composer = (Composer)p1;
         ((Integer)p2).intValue();
         // Same call as case 0.
         LibraryThemeListKt.LibraryThemeListTitle(text, style, color, modifier, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      }

      return Unit.INSTANCE;
   }
}
