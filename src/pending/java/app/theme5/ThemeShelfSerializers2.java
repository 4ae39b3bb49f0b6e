package app.theme5;

public final class ThemeShelfSerializers2 {
   public final ed.a_2 serializer() {
      // Returns EditorBlock.INSTANCE as the serializer this accessor hands out.
      return EditorBlock.INSTANCE;
   }
}
