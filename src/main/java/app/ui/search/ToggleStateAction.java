package app.ui.search;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Writes a fixed value into state chosen by kind: null, false, true, or the negation of the
 * current value. state must be assigned before invoke.
 */
public final class ToggleStateAction implements Function0 {
   public MutableState state;
   public final int kind;

   public ToggleStateAction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.state.setValue(null);
            return Unit.INSTANCE;
         case 1:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 2:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 3:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 4:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 5:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 6:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 7:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 8:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 9:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 10:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 11:
            this.state.setValue(null);
            return Unit.INSTANCE;
         case 12:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 13:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 14:
            this.state.setValue(null);
            return Unit.INSTANCE;
         case 15:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 16:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 17:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 18:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 19:
            // The negating kinds (19, 20, 21, 25, 28) need state to hold a non-null Boolean. A
            // null throws NullPointerException on unboxing.
            this.state.setValue(!(Boolean)this.state.getValue());
            return Unit.INSTANCE;
         case 20:
            this.state.setValue(!(Boolean)this.state.getValue());
            return Unit.INSTANCE;
         case 21:
            this.state.setValue(!(Boolean)this.state.getValue());
            return Unit.INSTANCE;
         case 22:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 23:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 24:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 25:
            this.state.setValue(!(Boolean)this.state.getValue());
            return Unit.INSTANCE;
         case 26:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 27:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 28:
            this.state.setValue(!(Boolean)this.state.getValue());
            return Unit.INSTANCE;
         // Any kind below 0 or above 28 lands here and writes null, like kinds 0, 11 and 14.
         // Renumbering cases changes what existing callers write.
         default:
            this.state.setValue(null);
            return Unit.INSTANCE;
      }
   }
}
