/*
 * Companion accessor that returns the single ThemeShelfSpineSerializer instance for
 * ThemeShelfSpine.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeShelfSpineCompanion {
   public final KSerializer serializer() {
      return ThemeShelfSpineSerializer.INSTANCE;
   }
}
