/*
 * Focus callback that records its letter, wrapped in a new Letter, and its label on the shared
 * FocusRequesterMap when its element gains focus.
 */
package app.library5;

import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FocusChangeHandler implements Function1 {
   public FocusRequesterMap target;
   public char letter;
   public String label;

   @Override
   public final Object invoke(Object p1) {
      FocusRequesterMap target = this.target;
      char letter = this.letter;
      String label = this.label;
      FocusState focusState = (FocusState)p1;
      // Losing focus writes nothing, so the last focused letter and name stay recorded.
      if (focusState.isFocused()) {
         target.owner = new Letter(letter);
         target.currentName = label;
      }

      return Unit.INSTANCE;
   }
}
