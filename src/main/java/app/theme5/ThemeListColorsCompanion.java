/*
 * Returns the single ThemeListColorsSerializer instance shared by every caller.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeListColorsCompanion {
    public final KSerializer serializer() {
        return ThemeListColorsSerializer.INSTANCE;
    }
}
