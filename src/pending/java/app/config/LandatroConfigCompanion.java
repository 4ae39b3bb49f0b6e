/*
 * Supplies a serializer through one method, which hands back a shared static instance rather than
 * building a new one per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class LandatroConfigCompanion {
    /**
     * Returns LandatroConfigCompanionSerializer.INSTANCE, not LandatroConfigSerializer.
     */
    public final KSerializer serializer() {
        return LandatroConfigCompanionSerializer.INSTANCE;
    }
}
