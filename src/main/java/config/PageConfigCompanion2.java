/*
 * Returns the shared PowerSettingsConfigSerializer instance from app.config as this companion's
 * serializer.
 */
package config;

import app.config.PowerSettingsConfigSerializer;
import kotlinx.serialization.KSerializer;

public final class PageConfigCompanion2 {
    public final KSerializer serializer() {
        return PowerSettingsConfigSerializer.INSTANCE;
    }
}
