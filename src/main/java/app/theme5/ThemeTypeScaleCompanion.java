/*
 * Returns ThemeTypeScaleSerializer.INSTANCE, one shared serializer for ThemeTypeScale values.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeTypeScaleCompanion {
    public final KSerializer serializer() {
        return ThemeTypeScaleSerializer.INSTANCE;
    }
}
