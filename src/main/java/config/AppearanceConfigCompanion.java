/*
 * Hands out the shared AppearanceConfigSerializer instance for AppearanceConfig values.
 */
package config;

import kotlinx.serialization.KSerializer;

public final class AppearanceConfigCompanion {
    public final KSerializer serializer() {
        return AppearanceConfigSerializer.INSTANCE;
    }
}
