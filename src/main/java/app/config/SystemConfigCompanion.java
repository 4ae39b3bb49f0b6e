/*
 * Returns the shared SystemConfigSerializer instance on every serializer() call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SystemConfigCompanion {
    public final KSerializer serializer() {
        return SystemConfigSerializer.INSTANCE;
    }
}
