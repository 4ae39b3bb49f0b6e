/*
 * Returns the shared UserMetadataConfigSerializer instance for UserMetadataConfig lookups.
 */
package config;
import kotlinx.serialization.KSerializer;

public final class UserMetadataConfigCompanion {

   public final KSerializer serializer() {
      return UserMetadataConfigSerializer.INSTANCE;
   }
}
