/*
 * Hands out the shared JarnThemeConfigSerializer instance for JarnThemeConfig values.
 */
package config;

import kotlinx.serialization.KSerializer;

public final class JarnThemeConfigCompanion {
    public final KSerializer serializer() {
        return JarnThemeConfigSerializer.INSTANCE;
    }
}
