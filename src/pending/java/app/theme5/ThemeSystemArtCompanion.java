package app.theme5;

public final class ThemeSystemArtCompanion {
    public final ed.a_2 serializer() {
        // Returns the single ThemeSystemArtSerializer instance; every call yields the same object.
        return ThemeSystemArtSerializer.INSTANCE;
    }
}
