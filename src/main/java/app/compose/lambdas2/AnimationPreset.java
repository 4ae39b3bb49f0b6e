/*
 * Immutable value that pairs a name, tag and description with a two-argument function, compared
 * field by field, so two presets built from the same four values are equal and hash alike.
 */
package app.compose.lambdas2;

import app.library.ComposeHelpers;
import helpers.ComposeNodeHelpers;

import kotlin.jvm.functions.Function2;

public final class AnimationPreset {
   public final String description;
   public final String name;
   public final Function2 modifier;
   public final String tag;

   public AnimationPreset(String name, String tag, String description, Function2 modifier) {
      super();
      this.name = name;
      this.tag = tag;
      this.description = description;
      this.modifier = modifier;
   }

   public int hashCode() {
      // Folds name, tag and description through ComposeNodeHelpers.combine with multiplier 31,
      // then adds the function's hash; a null name makes this throw.
      return ComposeNodeHelpers.combine(ComposeNodeHelpers.combine(this.name.hashCode() * 31, 31, this.tag), 31, this.description) + this.modifier.hashCode();
   }

   public boolean equals(Object other) {
      // The same object is equal at once; otherwise all four fields must match by their own
      // equals, so the function is matched by its equals too.
      if (this != other) {
         if (other instanceof AnimationPreset) {
            AnimationPreset preset = (AnimationPreset)other;
            if (!this.name.equals(preset.name) || !this.tag.equals(preset.tag) || !this.description.equals(preset.description) || !this.modifier.equals(preset.modifier)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public String toString() {
      StringBuilder builder = ComposeHelpers.buildFiveParts("AnimationPreset(name=", this.name, ", tag=", this.tag, ", description=");
      builder.append(this.description);
      builder.append(", modifier=");
      return builder.append(this.modifier).append(")").toString();
   }
}
