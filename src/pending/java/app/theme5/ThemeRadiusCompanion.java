package app.theme5;

public final class ThemeRadiusCompanion {
    public final ed.a_2 serializer() {
        // Returns the single ThemeRadiusSerializer instance; every call yields the same object.
        return ThemeRadiusSerializer.INSTANCE;
    }
}
