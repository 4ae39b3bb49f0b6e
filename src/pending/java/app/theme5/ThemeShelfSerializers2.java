/*
 * Hands out EditorBlock's shared instance as this accessor's serializer.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeShelfSerializers2 {
   public final KSerializer serializer() {
      return EditorBlock.INSTANCE;
   }
}
