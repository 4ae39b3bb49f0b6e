/*
 * Hands out the shared RssFeedConfigCompanion instance as this accessor's serializer.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeTintSerializers2 {
   public final KSerializer serializer() {
      return RssFeedConfigCompanion.INSTANCE;
   }
}
