/*
 * An immutable 128-bit identifier stored as two longs. It orders by unsigned comparison of the
 * high half and then the low half. Equality and hashing use both halves. The text form is 36
 * characters of hex digits split into groups by hyphens.
 */
package uuid;

import app.hex.HexWriter;
import app.text.TextEncoding;

import java.io.Serializable;

public final class Uuid implements Comparable, Serializable {
   public static final Uuid NIL = new Uuid(0L, 0L);
   public final long leastSignificantBits;
   public final long mostSignificantBits;

   public Uuid(long mostSignificantBits, long leastSignificantBits) {
      this.mostSignificantBits = mostSignificantBits;
      this.leastSignificantBits = leastSignificantBits;
   }

   @Override
   public final int compareTo(Object other) {
      Uuid otherUuid = (Uuid)other;
      long most = this.mostSignificantBits;
      // The high halves decide the order unless they are equal, and only then do the low halves.
      // Both comparisons are unsigned: a high half of -1, with all bits set, sorts after 1,
      // although a signed comparison would put it first.
      return most != otherUuid.mostSignificantBits ? Long.compareUnsigned(most, otherUuid.mostSignificantBits) : Long.compareUnsigned(this.leastSignificantBits, otherUuid.leastSignificantBits);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Uuid)) {
         return false;
      } else {
         Uuid otherUuid = (Uuid)other;
         return this.mostSignificantBits == otherUuid.mostSignificantBits && this.leastSignificantBits == otherUuid.leastSignificantBits;
      }
   }

   @Override
   public final int hashCode() {
      // Equal identifiers always give equal hashes. Swapping the two halves also gives the same
      // hash, because XOR does not depend on order.
      return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
   }

   @Override
   public final String toString() {
      // 36 bytes hold 32 hex digits plus four hyphens, byte 45, at positions 8, 13, 18 and 23.
      byte[] bytes = new byte[36];
      // The group widths follow from the byte ranges: 4, 2, 2, 2 and 6 bytes give 8, 4, 4, 4 and
      // 12 digits, and each group starts right after the previous hyphen, so the last one ends
      // exactly at 36.
      HexWriter.writeHex(this.mostSignificantBits, bytes, 0, 0, 4);
      bytes[8] = 45;
      HexWriter.writeHex(this.mostSignificantBits, bytes, 9, 4, 6);
      bytes[13] = 45;
      HexWriter.writeHex(this.mostSignificantBits, bytes, 14, 6, 8);
      bytes[18] = 45;
      HexWriter.writeHex(this.leastSignificantBits, bytes, 19, 0, 2);
      bytes[23] = 45;
      HexWriter.writeHex(this.leastSignificantBits, bytes, 24, 2, 8);
      return new String(bytes, TextEncoding.CHARSET);
   }
}
