package app.theme5;

public final class ThemeBorderCompanion {
    public final ed.a_2 serializer() {
        // Returns the single ThemeBorderSerializer instance; every call yields the same object.
        return ThemeBorderSerializer.INSTANCE;
    }
}
