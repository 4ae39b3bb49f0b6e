/*
 * Immutable snapshot of a floating element's position, velocity and size as six floats. Because
 * every field is final, a change means building a new state through the constructor or through
 * copy$default. copy$default replaces only the fields whose mask bit is clear. Equality, hashing
 * and the text form all cover the six fields in declaration order.
 */
package app.floating;

import app.nodes.ComposeHelpers;

public final class FloatingAppState {
   public final float x;
   public final float y;
   public final float vx;
   public final float vy;
   public final float width;
   public final float height;

   public FloatingAppState(float x, float y, float vx, float vy, float width, float height) {
      this.x = x;
      this.y = y;
      this.vx = vx;
      this.vy = vy;
      this.width = width;
      this.height = height;
   }

   // Each set bit in mask keeps the matching value of state instead of the given one.
   public static FloatingAppState copy$default(FloatingAppState state, float x, float y, float vx, float vy, float width, float height, int mask) {
      // Bits run x=1, y=2, vx=4, vy=8, width=16, height=32. For example, mask 3 keeps x and y from
      // state and takes the other four from the arguments. Mask 0 uses every argument, and mask 63
      // returns a copy equal to state.
      if((mask & 1) != 0) {
         x = state.x;
      }

      if((mask & 2) != 0) {
         y = state.y;
      }

      if((mask & 4) != 0) {
         vx = state.vx;
      }

      if((mask & 8) != 0) {
         vy = state.vy;
      }

      if((mask & 16) != 0) {
         width = state.width;
      }

      if((mask & 32) != 0) {
         height = state.height;
      }

      return new FloatingAppState(x, y, vx, vy, width, height);
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FloatingAppState)) {
         return false;
      } else {
         FloatingAppState state = (FloatingAppState)other;
         // Float.compare is used instead of == so a NaN field equals itself and 0.0 differs from
         // -0.0. This keeps equals consistent with Float.hashCode.
         if(Float.compare(this.x, state.x) != 0) {
            return false;
         } else if(Float.compare(this.y, state.y) != 0) {
            return false;
         } else if(Float.compare(this.vx, state.vx) != 0) {
            return false;
         } else if(Float.compare(this.vy, state.vy) != 0) {
            return false;
         } else if(Float.compare(this.width, state.width) != 0) {
            return false;
         } else {
            return Float.compare(this.height, state.height) == 0;
         }
      }
   }

   public int hashCode() {
      // The hash starts from x's hash times 31. Then y, vx, vy and width are folded in one by one
      // through ComposeHelpers.mixFloatHash with factor 31, and height's hash is added last
      // without a multiply.
      int result = Float.hashCode(this.x) * 31;
      result = ComposeHelpers.mixFloatHash(this.y, result, 31);
      result = ComposeHelpers.mixFloatHash(this.vx, result, 31);
      result = ComposeHelpers.mixFloatHash(this.vy, result, 31);
      result = ComposeHelpers.mixFloatHash(this.width, result, 31);
      return Float.hashCode(this.height) + result;
   }

   public String toString() {
      float x = this.x;
      float y = this.y;
      float vx = this.vx;
      float vy = this.vy;
      float width = this.width;
      float height = this.height;
      StringBuilder builder = new StringBuilder("FloatingAppState(x=");
      builder.append(x);
      builder.append(", y=");
      builder.append(y);
      builder.append(", vx=");
      builder.append(vx);
      builder.append(", vy=");
      builder.append(vy);
      builder.append(", width=");
      builder.append(width);
      builder.append(", height=");
      builder.append(height);
      builder.append(')');
      return builder.toString();
   }
}
