/*
 * Immutable record of a measured segment from a start point to an end point, carrying its distance
 * value and whether it runs horizontally, compared and hashed field by field.
 */
package app.jingle.model;

import app.nodes.ComposeHelpers;

public final class DistanceMeasurement {
   public final float startX;
   public final float startY;
   public final float endX;
   public final float endY;
   public final float distance;
   public final boolean isHorizontal;

   /**
    * Stores the arguments exactly as given; distance is taken as passed and is never recomputed
    * from the coordinates here.
    */
   public DistanceMeasurement(float startX, float startY, float endX, float endY, float distance, boolean isHorizontal) {
      this.startX = startX;
      this.startY = startY;
      this.endX = endX;
      this.endY = endY;
      this.distance = distance;
      this.isHorizontal = isHorizontal;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DistanceMeasurement) {
            DistanceMeasurement measurement = (DistanceMeasurement)other;
            // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, so two
            // measurements that differ only in a signed zero are unequal.
            if (Float.compare(this.startX, measurement.startX) != 0
               || Float.compare(this.startY, measurement.startY) != 0
               || Float.compare(this.endX, measurement.endX) != 0
               || Float.compare(this.endY, measurement.endY) != 0
               || Float.compare(this.distance, measurement.distance) != 0
               || this.isHorizontal != measurement.isHorizontal) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Chains startX, startY, endX, endY and distance with multiplier 31 through
      // combineFloatHash, then adds the boolean hash, covering exactly the fields equals compares.
      return Boolean.hashCode(this.isHorizontal)
         + ComposeHelpers.combineFloatHash(
            this.distance,
            ComposeHelpers.combineFloatHash(this.endY, ComposeHelpers.combineFloatHash(this.endX, ComposeHelpers.combineFloatHash(this.startY, Float.hashCode(this.startX) * 31, 31), 31), 31),
            31
         );
   }

   @Override
   public String toString() {
      // The labels handed to the helpers cover startX through distance; the distance value,
      // isHorizontal and the closing parenthesis are appended directly below.
      StringBuilder builder = ComposeHelpers.newBuilderWithFloats("DistanceMeasurement(startX=", this.startX, ", startY=", this.startY, ", endX=");
      ComposeHelpers.appendFloatPair(builder, this.endX, ", endY=", this.endY, ", distance=");
      builder.append(this.distance);
      builder.append(", isHorizontal=");
      builder.append(this.isHorizontal);
      builder.append(")");
      return builder.toString();
   }
}
