package app.theme5;

public final class ThemeFontSerializers {
   public final ed.a_2 serializer() {
      // Returns VideoSerializer.INSTANCE as the serializer this accessor hands out.
      return VideoSerializer.INSTANCE;
   }
}
