/*
 * Returns the shared FeatureSerializer instance for its serializable type.
 */
package config;
import kotlinx.serialization.KSerializer;

public final class FeatureSerializerCompanion {

   public final KSerializer serializer() {
      return FeatureSerializer.INSTANCE;
   }
}
