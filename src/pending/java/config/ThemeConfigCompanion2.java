/*
 * Returns the shared ThemeConfigSerializer instance for its serializable type.
 */
package config;
import kotlinx.serialization.KSerializer;

public final class ThemeConfigCompanion2 {

   public final KSerializer serializer() {
      return ThemeConfigSerializer.INSTANCE;
   }
}
