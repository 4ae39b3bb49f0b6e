/*
 * Returns the single shared ThemeSystemSerializer.INSTANCE instead of building a new one.
 */
package app.theme5;

import kotlinx.serialization.KSerializer;

public final class ThemeSystemCompanion {
   public final KSerializer serializer() {
      return ThemeSystemSerializer.INSTANCE;
   }
}
