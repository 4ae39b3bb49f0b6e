package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeTintSerializers {
   /**
    * Returns ThemeTintSerializer.INSTANCE as the serializer this accessor hands out.
    */
   public final KSerializer serializer() {
      return ThemeTintSerializer.INSTANCE;
   }
}
