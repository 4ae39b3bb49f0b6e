package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeEdgeCompanion {
    public final KSerializer serializer() {
        // Returns ThemeTokensSerializer's shared instance; every call yields the same object.
        return ThemeTokensSerializer.INSTANCE;
    }
}
