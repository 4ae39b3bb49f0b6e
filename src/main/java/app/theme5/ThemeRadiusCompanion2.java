/*
 * Returns the single shared ThemeRadiusSerializer2.INSTANCE instead of building a new one.
 */
package app.theme5;

import kotlinx.serialization.KSerializer;

public final class ThemeRadiusCompanion2 {
   public final KSerializer serializer() {
      return ThemeRadiusSerializer2.INSTANCE;
   }
}
