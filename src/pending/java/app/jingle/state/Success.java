/*
 * Stateless success result exposed through a shared instance; any two Success objects compare
 * equal, and the fixed hash keeps hashing consistent with that.
 */
package app.jingle.state;

public final class Success extends android.support.v4.media.session.b_2 {
   public static final Success instance = new Success();

   @Override
   public final boolean equals(Object o) {
      boolean equal;
      if(this == o) {
         equal = true;
      } else {
         if(!(o instanceof Success)) {
            equal = false;
            return equal;
         }

         equal = true;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return -10221774;
   }

   @Override
   public final String toString() {
      return "Success";
   }
}
