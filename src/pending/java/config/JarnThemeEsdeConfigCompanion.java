/*
 * Returns the shared UiConfigSerializer instance as this companion's serializer.
 */
package config;

import kotlinx.serialization.KSerializer;

public final class JarnThemeEsdeConfigCompanion {
    public final KSerializer serializer() {
        return UiConfigSerializer.INSTANCE;
    }
}
