/*
 * Returns the shared ConfigSerializer instance for its serializable type.
 */
package config;
import kotlinx.serialization.KSerializer;

public final class ConfigSerializerCompanion {

   public final KSerializer serializer() {
      return ConfigSerializer.INSTANCE;
   }
}
