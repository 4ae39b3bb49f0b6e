/*
 * Returns the shared DockConfigSerializer instance on every serializer() call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanionY {
    public final KSerializer serializer() {
        return DockConfigSerializer.INSTANCE;
    }
}
