package app.theme5;

public final class ThemeTintSerializers {
   /**
    * Returns ThemeTintSerializer.INSTANCE as the serializer this accessor hands out.
    */
   public final ed.a_2 serializer() {
      return ThemeTintSerializer.INSTANCE;
   }
}
