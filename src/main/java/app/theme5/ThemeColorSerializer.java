/*
 * Writes a ThemeColor as its hex string and parses it back, rejecting text without a leading "#"
 * or with other than six or eight hex digits after it. Six-digit input is made opaque, which
 * matches ThemeColor.toHexString dropping the alpha byte for opaque colors, so an opaque color
 * written here reads back as the same argb.
 */
package app.theme5;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlin.text.UStringsKt;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.UInt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

// Encodes/decodes as a #RRGGBB / #AARRGGBB string.
public final class ThemeColorSerializer implements KSerializer<ThemeColor> {

   public static final ThemeColorSerializer INSTANCE;

   public static final PrimitiveSerialDescriptor descriptor;

   static {
      ThemeColorSerializer instance = new ThemeColorSerializer();
      INSTANCE = instance;
      // A primitive STRING descriptor, so formats see the color as a plain string rather than an
      // object.
      descriptor = (PrimitiveSerialDescriptor) SerialDescriptorsKt.PrimitiveSerialDescriptor("jr.brian.core.model.theme.ThemeColor", PrimitiveKind.STRING.INSTANCE);
   }

   @Override
   public final void serialize(Encoder encoder, ThemeColor value) {
      encoder.encodeString(ThemeColor.toHexString(value.argb));
   }

   @Override
   public final ThemeColor deserialize(Decoder decoder) {
      String text = decoder.decodeString();
      String hex = StringsKt.removePrefix(text, "#");
      int i = 0;
      // Checked on the raw text because removePrefix returns the text unchanged when there is no
      // "#", so hex alone cannot tell.
      boolean hasHash = StringsKt.startsWith(text, "#", false);
      ThemeColor color = null;
      parse: {
         if (hasHash && (hex.length() == 6 || hex.length() == 8)) {
            // The first character that is not a radix-16 digit leaves color null and jumps to the
            // error below.
            for (; i < hex.length(); i++) {
               char element = hex.charAt(i);
               CharsKt.checkRadix(16);
               int digit = Character.digit((int) element, 16);
               Integer hexDigit = digit;
               if (digit < 0) {
                  hexDigit = null;
               }
               if (hexDigit == null) {
                  break parse;
               }
            }
            // Eight hex digits fit an unsigned 32-bit value, so "#80FF0000" parses to 0x80FF0000
            // even though that int is negative.
            UInt parsed = UStringsKt.toUIntOrNull(hex, 16);
            if (parsed != null) {
               // For "#FF8000" the bits are 0x00FF8000, and the OR with 0xFF000000 below gives
               // 0xFFFF8000.
               int bits = parsed.unbox_impl();
               // six digits carry no alpha, so the color is made opaque
               color = ThemeColor.fromArgb(hex.length() == 6 ? bits | 0xff000000 : bits);
            }
         }
      }
      if (color == null) {
         // A missing "#", a wrong length and a bad digit all end here.
         throw new SerializationException("Not a #RRGGBB or #AARRGGBB color: ".concat(text));
      }
      return ThemeColor.fromArgb(color.argb);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
