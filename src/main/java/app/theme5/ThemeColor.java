/*
 * Stores one color as a packed 32-bit ARGB int and renders it as an uppercase hex string; equality
 * and hashing use only that int, and toString gives the same text the serializer writes.
 */
package app.theme5;

import kotlin.UnsignedKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import java.lang.invoke.VarHandle;
import java.util.Locale;
import kotlinx.serialization.Serializable;

// reader tolerates both `#RRGGBB` and `#AARRGGBB`.
@Serializable(with = ThemeColorSerializer.class)
public final class ThemeColor {

   public static final ThemeColorCompanion Companion = new ThemeColorCompanion();
   public int argb;

   public static final ThemeColor fromArgb(int argb) {
      ThemeColor color = new ThemeColor();
      color.argb = argb;
      // The store-store fence keeps the argb write ordered before the new object's reference is
      // handed on.
      VarHandle.storeStoreFence();
      return color;
   }

   public static String toHexString(int argb) {
      // fully opaque colors are written without the alpha byte
      if (argb >>> 24 == 255) {
         CharsKt.checkRadix(16);
         // Only the low 24 bits are kept; for example 0xFF00FF00 gives "ff00", padded and
         // uppercased to "#00FF00".
         String rgb = Integer.toString(argb & 0xffffff, 16);
         String hex = StringsKt.padStart(rgb, 6, '0').toUpperCase(Locale.ROOT);
         return "#".concat(hex);
      }
      CharsKt.checkRadix(16);
      // Masking into a long makes the value unsigned, so 0x80FF0000 prints as "#80FF0000" instead
      // of a negative number, and padding keeps a leading zero alpha, as in "#0A123456".
      String hex = StringsKt.padStart(UnsignedKt.ulongToString(argb & 0xffffffffL, 16), 8, '0').toUpperCase(Locale.ROOT);
      return "#".concat(hex);
   }

   @Override
   public final boolean equals(Object other) {
      int argb = this.argb;
      return other instanceof ThemeColor && argb == ((ThemeColor) other).argb;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(argb);
   }

   @Override
   public final String toString() {
      return toHexString(argb);
   }
}
