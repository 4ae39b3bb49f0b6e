/*
 * A serializable PingValue that holds one long. It has value equality, a hash taken from that long
 * and the text form Integer(value=...). Its companion supplies the serializer.
 */
package ping;

import kotlinx.serialization.Serializable;

@Serializable
public final class IntegerValue extends PingValue {
   public static final IntegerValueCompanion Companion = new IntegerValueCompanion();
   public long value;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IntegerValue)) {
         return false;
      } else {
         IntegerValue otherValue = (IntegerValue)other;
         return this.value == otherValue.value;
      }
   }

   @Override
   public final int hashCode() {
      // Long.hashCode folds the high and low 32 bits together with XOR.
      return Long.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return "Integer(value=" + this.value + ")";
   }
}
