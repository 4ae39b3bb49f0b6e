/*
 * Companion accessor that returns the single ThemeSizeSerializer instance for ThemeSize objects.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeSizeCompanion {
   public final KSerializer serializer() {
      return ThemeSizeSerializer.INSTANCE;
   }
}
