package app.theme5;

public final class ThemeGradientCompanion {
    public final ed.a_2 serializer() {
        // Returns the single ThemeGradientSerializer instance; every call yields the same object.
        return ThemeGradientSerializer.INSTANCE;
    }
}
