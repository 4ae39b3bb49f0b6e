/*
 * Returns the single shared ThemeBoxSerializer.INSTANCE instead of building a new one.
 */
package app.theme5;

import kotlinx.serialization.KSerializer;

public final class ThemeBoxCompanion {
   public final KSerializer serializer() {
      return ThemeBoxSerializer.INSTANCE;
   }
}
