/*
 * A serializable SystemBase value holding one LazyRegistryThree field; equals tests that field by
 * reference with ==, while hashCode calls the field's own hashCode.
 */
package app.theme5;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class ThemeSystem implements SystemBase {
   public static final ThemeSystemCompanion Companion = new ThemeSystemCompanion();
   /**
    * PUBLICATION mode may run the SerializerProvider initializer on several threads, but all
    * readers get the first stored value.
    */
   public static final Lazy[] $cachedSerializers$delegate = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(26))};
   public LazyRegistryThree field;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ThemeSystem)) {
         return false;
      }
      ThemeSystem system = (ThemeSystem) other;
      return this.field == system.field;
   }

   @Override
   public final int hashCode() {
      return this.field.hashCode();
   }

   @Override
   public final String toString() {
      // The printed label is "System", not the class name.
      return "System(field=" + this.field + ")";
   }
}
