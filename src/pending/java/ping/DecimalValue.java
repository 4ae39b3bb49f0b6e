/*
 * A serializable PingValue that holds one double. It has value equality, a matching hash and the
 * text form Decimal(value=...). Its companion supplies the serializer.
 */
package ping;

import kotlinx.serialization.Serializable;

@Serializable
public final class DecimalValue extends PingValue {
   public static final DecimalValueCompanion Companion = new DecimalValueCompanion();
   public double value;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DecimalValue)) {
         return false;
      } else {
         DecimalValue otherValue = (DecimalValue)other;
         // Double.compare treats NaN as equal to itself and keeps 0.0 and -0.0 apart, which stays
         // consistent with Double.hashCode.
         return Double.compare(this.value, otherValue.value) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Double.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return "Decimal(value=" + this.value + ")";
   }
}
