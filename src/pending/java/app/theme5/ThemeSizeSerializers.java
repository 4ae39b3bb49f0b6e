package app.theme5;

public final class ThemeSizeSerializers {
   /**
    * Returns ThemeTextStyleSerializer.INSTANCE as the serializer this accessor hands out.
    */
   public final ed.a_2 serializer() {
      return ThemeTextStyleSerializer.INSTANCE;
   }
}
