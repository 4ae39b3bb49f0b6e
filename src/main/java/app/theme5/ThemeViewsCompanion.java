/*
 * Returns the single shared ThemeViewsSerializer.INSTANCE instead of building a new one.
 */
package app.theme5;

import kotlinx.serialization.KSerializer;

public final class ThemeViewsCompanion {
   public final KSerializer serializer() {
      return ThemeViewsSerializer.INSTANCE;
   }
}
