/*
 * Returns the single shared ThemeColorSerializer.INSTANCE instead of building a new one.
 */
package app.theme5;

import kotlinx.serialization.KSerializer;

public final class ThemeColorCompanion {
   public final KSerializer serializer() {
      return ThemeColorSerializer.INSTANCE;
   }
}
