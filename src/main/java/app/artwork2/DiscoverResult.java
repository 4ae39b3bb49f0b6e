/*
 * Mutable pair of lists, medias and errors, with equality and hashing taken from both lists.
 */
package app.artwork2;

import java.util.List;

public final class DiscoverResult {
   /**
    * Both lists start null. equals and hashCode dereference them, so both must be assigned before
    * either is called.
    */
   public List errors;
   public List medias;

   public final boolean equals(Object other) {
      boolean equal;
      // Falling out of this block means both lists matched. Any non-identical object that fails
      // either check returns false.
      label30: {
         if (this != other) {
            if (other instanceof DiscoverResult) {
               DiscoverResult result = (DiscoverResult)other;
               if (this.medias.equals(result.medias) && this.errors.equals(result.errors)) {
                  break label30;
               }
            }

            equal = false;
            return equal;
         }

         return true;
      }

      equal = true;
      return equal;
   }

   public final int hashCode() {
      int mediasHash = this.medias.hashCode();
      return this.errors.hashCode() + mediasHash * 31;
   }

   public final String toString() {
      List medias = this.medias;
      List errors = this.errors;
      StringBuilder builder = new StringBuilder("DiscoverResult(medias=");
      builder.append(medias);
      builder.append(", errors=");
      builder.append(errors);
      builder.append(")");
      return builder.toString();
   }
}
