package app.theme5;

public final class ThemeSizeCompanion {
   public final ed.a_2 serializer() {
      // Returns ThemeSizeSerializer.INSTANCE, the serializer ThemeSize.Companion exposes.
      return ThemeSizeSerializer.INSTANCE;
   }
}
