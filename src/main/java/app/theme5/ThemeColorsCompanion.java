/*
 * Hands out the single shared ThemeColorsSerializer instance for ThemeColors.
 */
package app.theme5;

import kotlinx.serialization.KSerializer;

public final class ThemeColorsCompanion {
    public final KSerializer serializer() {
        return ThemeColorsSerializer.INSTANCE;
    }
}
