/*
 * Returns the single shared ThemeFontSerializer.INSTANCE instead of building a new one.
 */
package app.theme5;

import kotlinx.serialization.KSerializer;

public final class ThemeFontCompanion {
   public final KSerializer serializer() {
      return ThemeFontSerializer.INSTANCE;
   }
}
