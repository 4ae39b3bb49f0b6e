package app.config;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {
    /**
     * Hands out BrirevanConfigSerializer.INSTANCE rather than building a serializer per call.
     */
    public final KSerializer serializer() {
        return BrirevanConfigSerializer.INSTANCE;
    }
}
