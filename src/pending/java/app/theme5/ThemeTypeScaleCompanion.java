package app.theme5;

public final class ThemeTypeScaleCompanion {
    public final ed.a_2 serializer() {
        // Returns the single ThemeTypeScaleSerializer instance; every call yields the same object.
        return ThemeTypeScaleSerializer.INSTANCE;
    }
}
