package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeEdgeCompanion {
    public final KSerializer serializer() {
        // Returns ThemeEdge's own serializer, which the serialization plugin caches.
        return ThemeEdge.Companion.serializer();
    }
}
