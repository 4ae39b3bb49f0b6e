/*
 * Returns the single shared ThemePrimaryPatchSerializer.INSTANCE instead of building a new one.
 */
package app.theme5;

import kotlinx.serialization.KSerializer;

public final class ThemePrimaryPatchCompanion {
   public final KSerializer serializer() {
      return ThemePrimaryPatchSerializer.INSTANCE;
   }
}
