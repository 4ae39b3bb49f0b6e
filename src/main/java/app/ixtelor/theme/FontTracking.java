/*
 * Holds letter-spacing values for the display, title, heading and label text roles as an immutable
 * value, with body tracking held at zero. The constructor zeroes the fields selected by a bitmask,
 * and equals and hashCode cover all four fields plus that constant body slot.
 */
package app.ixtelor.theme;

public final class FontTracking {
   /**
    * Mask 31 includes bits 1, 2, 4 and 16, so all four stored values become zero.
    */
   public static final FontTracking DEFAULT = new FontTracking(0.0F, 0.0F, 0.0F, 0.0F, 31);
   public final float display;
   public final float title;
   public final float heading;
   public final float label;

   // Each set bit of defaultMask replaces the matching value with zero
   public FontTracking(float display, float title, float heading, float label, int defaultMask) {
      if ((defaultMask & 1) != 0) {
         display = 0.0F;
      }

      if ((defaultMask & 2) != 0) {
         title = 0.0F;
      }

      if ((defaultMask & 4) != 0) {
         heading = 0.0F;
      }

      // Label uses bit 16, not 8; for example mask 5 zeroes display and heading but keeps title
      // and label.
      if ((defaultMask & 16) != 0) {
         label = 0.0F;
      }

      this.display = display;
      this.title = title;
      this.heading = heading;
      this.label = label;
   }

   // Body tracking is fixed at zero
   @Override
   public final String toString() {
      return "JarnFontTracking(display=" + this.display + ", title=" + this.title + ", heading=" + this.heading + ", body=0.0, label=" + this.label + ")";
   }

   @Override
   public final int hashCode() {
      int result = Float.hashCode(this.display);
      result = result * 31 + Float.hashCode(this.title);
      result = result * 31 + Float.hashCode(this.heading);
      // Body is hashed as the constant 0.0, so it shifts every hash equally and never separates
      // two instances.
      result = result * 31 + Float.hashCode(0.0F);
      return result * 31 + Float.hashCode(this.label);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FontTracking)) {
         return false;
      } else {
         FontTracking tracking = (FontTracking)other;
         if (Float.compare(this.display, tracking.display) != 0) {
            return false;
         } else if (Float.compare(this.title, tracking.title) != 0) {
            return false;
         } else if (Float.compare(this.heading, tracking.heading) != 0) {
            return false;
         } else if (Float.compare(0.0F, 0.0F) != 0) {
            return false;
         } else {
            return Float.compare(this.label, tracking.label) == 0;
         }
      }
   }
}
