package app.theme5;

public final class ThemeListColorsCompanion {
    public final ed.a_2 serializer() {
        // Returns the single ThemeListColorsSerializer instance; every call yields the same
        // object.
        return ThemeListColorsSerializer.INSTANCE;
    }
}
