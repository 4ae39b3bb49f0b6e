/*
 * Returns the single shared ThemeMediaSerializer.INSTANCE instead of building a new one.
 */
package app.theme5;

import kotlinx.serialization.KSerializer;

public final class ThemeMediaCompanion {
   public final KSerializer serializer() {
      return ThemeMediaSerializer.INSTANCE;
   }
}
