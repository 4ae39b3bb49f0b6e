package app.ui.search;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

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
            return vb.z_2.a;
         case 1:
            this.state.setValue(false);
            return vb.z_2.a;
         case 2:
            this.state.setValue(true);
            return vb.z_2.a;
         case 3:
            this.state.setValue(false);
            return vb.z_2.a;
         case 4:
            this.state.setValue(false);
            return vb.z_2.a;
         case 5:
            this.state.setValue(false);
            return vb.z_2.a;
         case 6:
            this.state.setValue(false);
            return vb.z_2.a;
         case 7:
            this.state.setValue(true);
            return vb.z_2.a;
         case 8:
            this.state.setValue(true);
            return vb.z_2.a;
         case 9:
            this.state.setValue(true);
            return vb.z_2.a;
         case 10:
            this.state.setValue(false);
            return vb.z_2.a;
         case 11:
            this.state.setValue(null);
            return vb.z_2.a;
         case 12:
            this.state.setValue(true);
            return vb.z_2.a;
         case 13:
            this.state.setValue(true);
            return vb.z_2.a;
         case 14:
            this.state.setValue(null);
            return vb.z_2.a;
         case 15:
            this.state.setValue(true);
            return vb.z_2.a;
         case 16:
            this.state.setValue(true);
            return vb.z_2.a;
         case 17:
            this.state.setValue(false);
            return vb.z_2.a;
         case 18:
            this.state.setValue(false);
            return vb.z_2.a;
         case 19:
            // The negating kinds (19, 20, 21, 25, 28) need state to hold a non-null Boolean. A
            // null throws NullPointerException on unboxing.
            this.state.setValue(!(Boolean)this.state.getValue());
            return vb.z_2.a;
         case 20:
            this.state.setValue(!(Boolean)this.state.getValue());
            return vb.z_2.a;
         case 21:
            this.state.setValue(!(Boolean)this.state.getValue());
            return vb.z_2.a;
         case 22:
            this.state.setValue(false);
            return vb.z_2.a;
         case 23:
            this.state.setValue(true);
            return vb.z_2.a;
         case 24:
            this.state.setValue(false);
            return vb.z_2.a;
         case 25:
            this.state.setValue(!(Boolean)this.state.getValue());
            return vb.z_2.a;
         case 26:
            this.state.setValue(true);
            return vb.z_2.a;
         case 27:
            this.state.setValue(false);
            return vb.z_2.a;
         case 28:
            this.state.setValue(!(Boolean)this.state.getValue());
            return vb.z_2.a;
         // Any kind below 0 or above 28 lands here and writes null, like kinds 0, 11 and 14.
         // Renumbering cases changes what existing callers write.
         default:
            this.state.setValue(null);
            return vb.z_2.a;
      }
   }
}
