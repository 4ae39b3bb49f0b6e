package app.theme5;

public final class ThemeTintColorsSerializers {
   public final ed.a_2 serializer() {
      // Returns ThemeTintColorsSerializer.INSTANCE as the serializer this accessor hands out.
      return ThemeTintColorsSerializer.INSTANCE;
   }
}
