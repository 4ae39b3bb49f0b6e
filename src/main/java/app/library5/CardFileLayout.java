/*
 * Value type for a card layout: width, height, strip count, top and left side, plus a fixed side
 * top of 22.0 that appears in the text form. equals, hashCode and toString all read the same five
 * mutable fields. A layout changed after being used as a hash key is therefore no longer found
 * under its old hash.
 */
package app.library5;

import app.nodes.ComposeHelpers;
import app.animation3.LayoutModifiers;
import app.ui2.FocusRequesterFactory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardFileLayout {
   public float sideLeft;
   public float cardTop;
   public int strips;
   public float cardHeight;
   public float cardWidth;

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CardFileLayout)) {
         return false;
      } else {
         CardFileLayout layout = (CardFileLayout) other;
         // Float.compare is used rather than == so that NaN equals NaN and 0.0 differs from -0.0,
         // which keeps equals consistent with Float.hashCode.
         if (Float.compare(this.cardWidth, layout.cardWidth) != 0) {
            return false;
         } else if (Float.compare(this.cardHeight, layout.cardHeight) != 0) {
            return false;
         } else if (this.strips != layout.strips) {
            return false;
         } else if (Float.compare(this.cardTop, layout.cardTop) != 0) {
            return false;
         } else if (Float.compare(this.sideLeft, layout.sideLeft) != 0) {
            return false;
         } else {
            return Float.compare(22.0F, 22.0F) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields through the combine helpers with factor 31, in the same order that equals
      // compares them. The hash of the constant 22.0 is then added to every result.
      int result = Float.hashCode(this.cardWidth);
      result = ComposeHelpers.combineFloatHash(this.cardHeight, result * 31, 31);
      result = LayoutModifiers.combineIntHash(this.strips, result, 31);
      return ComposeHelpers.combineFloatHash(this.sideLeft, ComposeHelpers.combineFloatHash(this.cardTop, result, 31), 31) + Float.hashCode(22.0F);
   }

   @NotNull
   @Override
   public final String toString() {
      // Builds text such as CardFileLayout(cardWidth=..., cardHeight=..., strips=..., cardTop=...,
      // sideLeft=..., sideTop=22.0). The closing literal supplies the fixed side top.
      StringBuilder sb = ComposeHelpers.newBuilderWithFloats("CardFileLayout(cardWidth=", cardWidth, ", cardHeight=", cardHeight, ", strips=");
      sb.append(strips);
      sb.append(", cardTop=");
      sb.append(cardTop);
      sb.append(", sideLeft=");
      return FocusRequesterFactory.appendLastFloat(sideLeft, ", sideTop=22.0)",
              sb);
   }
}
