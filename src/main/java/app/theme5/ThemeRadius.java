/*
 * Holds four float corner-radius sizes, defaulting to 8, 12, 16 and 24, and compares, hashes and
 * prints them field by field. The int constructor leaves all four at 0 so ThemeRadiusSerializer2
 * can set each one itself.
 */
package app.theme5;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;

@Serializable(with = ThemeRadiusSerializer2.class)
@StabilityInferred(parameters = 1)
public final class ThemeRadius {
   public static final ThemeRadiusCompanion2 Companion = new ThemeRadiusCompanion2();
   public float sm;
   public float md;
   public float lg;
   public float xl;

   public ThemeRadius() {
      this.sm = 8.0F;
      this.md = 12.0F;
      this.lg = 16.0F;
      this.xl = 24.0F;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ThemeRadius)) {
         return false;
      } else {
         ThemeRadius radius = (ThemeRadius) other;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
         // equals in line with Float.hashCode.
         if (Float.compare(this.sm, radius.sm) != 0) {
            return false;
         } else if (Float.compare(this.md, radius.md) != 0) {
            return false;
         } else if (Float.compare(this.lg, radius.lg) != 0) {
            return false;
         } else {
            return Float.compare(this.xl, radius.xl) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // A 31-based combination of the four float hashes in sm, md, lg, xl order.
      int hash = Float.hashCode(this.sm);
      int withMd = 31 * hash + Float.hashCode(this.md);
      int withLg = 31 * withMd + Float.hashCode(this.lg);
      hash = Float.hashCode(this.xl);
      return withLg * 31 + hash;
   }

   @Override
   public final String toString() {
      float sm = this.sm;
      float md = this.md;
      float lg = this.lg;
      float xl = this.xl;
      return "ThemeRadius(sm=" + sm + ", md=" + md + ", lg=" + lg + ", xl=" + xl + ")";
   }

   /**
    * Leaves every field at 0; callers must assign all four.
    */
   public ThemeRadius(int i) {}
}
