/*
 * Hands out the shared ThemeTextStyleSerializer instance as this accessor's serializer.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeSizeSerializers {
   public final KSerializer serializer() {
      return ThemeTextStyleSerializer.INSTANCE;
   }
}
