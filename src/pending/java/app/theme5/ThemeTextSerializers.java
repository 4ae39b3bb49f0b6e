/*
 * Hands out FolderRepository's shared instance as this accessor's serializer.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeTextSerializers {
   public final KSerializer serializer() {
      return FolderRepository.INSTANCE;
   }
}
