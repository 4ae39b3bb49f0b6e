/*
 * Returns the shared ThemeSettingSerializer instance held in its static field.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeSettingCompanion {
    public final KSerializer serializer() {
        return ThemeSettingSerializer.INSTANCE;
    }
}
