/*
 * Hands out the shared JarnCollectionConfigCompanion instance as this accessor's serializer.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeColorSerializers {
   public final KSerializer serializer() {
      return JarnCollectionConfigCompanion.INSTANCE;
   }
}
