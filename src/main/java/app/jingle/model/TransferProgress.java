/*
 * Immutable wrapper around a single float progress fraction, with equality, hash and string form
 * all based only on that value.
 */
package app.jingle.model;

public final class TransferProgress {
   public final float fraction;

   public TransferProgress(float fraction) {
      this.fraction = fraction;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TransferProgress)) {
         return false;
      } else {
         TransferProgress progress = (TransferProgress)other;
         // Float.compare makes a NaN fraction equal to another NaN and 0.0f unequal to -0.0f,
         // which keeps equals in line with Float.hashCode.
         return Float.compare(this.fraction, progress.fraction) == 0;
      }
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.fraction);
   }

   @Override
   public String toString() {
      float fraction = this.fraction;
      StringBuilder builder = new StringBuilder("TransferProgress(fraction=");
      builder.append(fraction);
      builder.append(")");
      return builder.toString();
   }
}
