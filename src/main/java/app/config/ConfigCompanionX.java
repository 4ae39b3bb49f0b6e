/*
 * Returns the shared WallpaperConfigSerializer instance on every serializer() call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanionX {
    public final KSerializer serializer() {
        return WallpaperConfigSerializer.INSTANCE;
    }
}
