/*
 * A Function1 that takes a numeric index, converts it to an int, reads that element of items and
 * returns null; every kind runs the same steps. items must be set before invoke, and an index
 * outside 0 until items.size() throws IndexOutOfBoundsException.
 */
package app.ui.dialog;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class IndexedGetter implements Function1 {
   public ArrayList items;
   public final int kind;

   public IndexedGetter(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object index) {
      switch (this.kind) {
         case 0:
            {
               // Any Number is accepted: intValue truncates, so 2.9 reads index 2.
               int intValue = ((Number) index).intValue();
               this.items.get(intValue);
               break;
            }
         case 1:
            {
               int intValue = ((Number) index).intValue();
               this.items.get(intValue);
               break;
            }
         case 2:
            {
               int intValue = ((Number) index).intValue();
               this.items.get(intValue);
               break;
            }
         default:
            {
               int intValue = ((Number) index).intValue();
               this.items.get(intValue);
               break;
            }
      }

      return null;
   }
}
