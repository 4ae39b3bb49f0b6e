/*
 * Returns the shared SettingsSerializer instance for its serializable type.
 */
package config;
import kotlinx.serialization.KSerializer;

public final class SettingsCompanion {

   public final KSerializer serializer() {
      return SettingsSerializer.INSTANCE;
   }
}
