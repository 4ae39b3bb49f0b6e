/*
 * Hands out the shared VideoSerializer instance as this accessor's serializer.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeFontSerializers {
   public final KSerializer serializer() {
      return VideoSerializer.INSTANCE;
   }
}
