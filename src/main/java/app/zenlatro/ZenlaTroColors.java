/*
 * Immutable pair of packed Compose colors, primary and background, compared by value, so two
 * instances built from the same colors are equal and hash alike.
 */
package app.zenlatro;

import app.library.ComposeHelpers;

import androidx.compose.ui.graphics.Color;

public final class ZenlaTroColors {
   public final long background;
   public final long primary;

   /**
    * Arguments come primary first, then background, which is the reverse of the field declaration
    * order.
    */
   public ZenlaTroColors(long primary, long background) {
      this.primary = primary;
      this.background = background;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof ZenlaTroColors)) {
         return false;
      } else {
         ZenlaTroColors other = (ZenlaTroColors)o;
         if(!Color.equals_impl0(this.primary, other.primary)) {
            return false;
         } else if(!Color.equals_impl0(this.background, other.background)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Primary is weighted by 31, so swapping the two colors usually changes the hash.
      return Color.hashCode_impl(this.background) + Color.hashCode_impl(this.primary) * 31;
   }

   @Override
   public final String toString() {
      return ComposeHelpers.concatFive("ZenlaTroColors(primary=", Color.toString_impl(this.primary), ", background=", Color.toString_impl(this.background), ")");
   }
}
