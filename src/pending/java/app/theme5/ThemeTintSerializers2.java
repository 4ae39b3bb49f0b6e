package app.theme5;

public final class ThemeTintSerializers2 {
   public final ed.a_2 serializer() {
      // Returns RssFeedConfigCompanion.INSTANCE as the serializer this accessor hands out.
      return RssFeedConfigCompanion.INSTANCE;
   }
}
