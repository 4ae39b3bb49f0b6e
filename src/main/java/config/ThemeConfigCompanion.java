/*
 * Returns the shared FloatyModeConfigSerializer instance as this companion's serializer.
 */
package config;

import kotlinx.serialization.KSerializer;

public final class ThemeConfigCompanion {
    public final KSerializer serializer() {
        return FloatyModeConfigSerializer.INSTANCE;
    }
}
