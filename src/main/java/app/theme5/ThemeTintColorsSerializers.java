/*
 * Companion accessor that returns the single ThemeTintColorsSerializer instance for
 * ThemeTintColors.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeTintColorsSerializers {
   public final KSerializer serializer() {
      return ThemeTintColorsSerializer.INSTANCE;
   }
}
