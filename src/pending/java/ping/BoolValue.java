/*
 * A serializable PingValue that holds one boolean. It has value equality, a hash taken from that
 * boolean and the text form Bool(value=...). Its companion supplies the serializer.
 */
package ping;

import kotlinx.serialization.Serializable;

@Serializable
public final class BoolValue extends PingValue {
   public static final BoolValueCompanion Companion = new BoolValueCompanion();
   public boolean value;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BoolValue)) {
         return false;
      } else {
         BoolValue otherValue = (BoolValue)other;
         // Equal only when the other object is also a BoolValue with the same flag.
         return this.value == otherValue.value;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return "Bool(value=" + this.value + ")";
   }
}
