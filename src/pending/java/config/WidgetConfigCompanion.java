/*
 * Returns the shared WidgetConfigSerializer instance for its serializable type.
 */
package config;
import kotlinx.serialization.KSerializer;

public final class WidgetConfigCompanion {

   public final KSerializer serializer() {
      return WidgetConfigSerializer.INSTANCE;
   }
}
