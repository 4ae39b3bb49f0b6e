/*
 * Returns the shared LayoutConfigSerializer instance for its serializable type.
 */
package config;
import kotlinx.serialization.KSerializer;

public final class LayoutConfigCompanion {

   public final KSerializer serializer() {
      return LayoutConfigSerializer.INSTANCE;
   }
}
