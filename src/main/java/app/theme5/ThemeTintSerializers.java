package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeTintSerializers {
   /**
    * Returns ThemeTint's own serializer as the serializer this accessor hands out.
    */
   public final KSerializer serializer() {
      return ThemeTint.Companion.serializer();
   }
}
