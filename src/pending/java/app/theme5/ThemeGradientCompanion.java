/*
 * Returns ThemeGradientSerializer.INSTANCE, the same serializer object on each call.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeGradientCompanion {
    public final KSerializer serializer() {
        return ThemeGradientSerializer.INSTANCE;
    }
}
