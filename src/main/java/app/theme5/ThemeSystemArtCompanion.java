/*
 * Returns the single ThemeSystemArtSerializer instance, the same object on each call.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeSystemArtCompanion {
    public final KSerializer serializer() {
        return ThemeSystemArtSerializer.INSTANCE;
    }
}
