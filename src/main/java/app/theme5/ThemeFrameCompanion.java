/*
 * Returns the shared StaticTextSerializer.INSTANCE as this companion's serializer.
 */
package app.theme5;

import kotlinx.serialization.KSerializer;

public final class ThemeFrameCompanion {
   public final KSerializer serializer() {
      return StaticTextSerializer.INSTANCE;
   }
}
