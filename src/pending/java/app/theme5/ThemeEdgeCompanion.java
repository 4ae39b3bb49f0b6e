package app.theme5;

public final class ThemeEdgeCompanion {
    public final ed.a_2 serializer() {
        // Returns ThemeTokensSerializer's shared instance; every call yields the same object.
        return ThemeTokensSerializer.INSTANCE;
    }
}
