/*
 * Mutable value object for a piece of text placed at integer x, y coordinates with a rotation
 * angle, giving value equality, a matching hash and a string form.
 */
package app.jingle.model;

import app.animation3.LayoutModifiers;

public final class ComicPopMessage {
   public String text;
   public int x;
   public int y;
   public float rotation;

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ComicPopMessage) {
            ComicPopMessage message = (ComicPopMessage)other;
            // Float.compare is used for rotation, so NaN equals NaN and 0.0f differs from -0.0f,
            // unlike the == operator.
            if (!this.text.equals(message.text) || this.x != message.x || this.y != message.y || Float.compare(this.rotation, message.rotation) != 0) {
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
      // Starts from text's hash times 31, mixes in x and then y through combineIntHash with
      // multiplier 31, and adds rotation's hash last; text must be non-null.
      return Float.hashCode(this.rotation)
         + LayoutModifiers.combineIntHash(this.y, LayoutModifiers.combineIntHash(this.x, this.text.hashCode() * 31, 31), 31);
   }

   @Override
   public String toString() {
      String text = this.text;
      int x = this.x;
      int y = this.y;
      float rotation = this.rotation;
      StringBuilder builder = new StringBuilder("ComicPopMessage(text=");
      builder.append(text);
      builder.append(", x=");
      builder.append(x);
      builder.append(", y=");
      builder.append(y);
      builder.append(", rotation=");
      builder.append(rotation);
      builder.append(")");
      return builder.toString();
   }
}
