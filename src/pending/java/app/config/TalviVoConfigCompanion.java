package app.config;

import kotlinx.serialization.KSerializer;

public final class TalviVoConfigCompanion {
    /**
     * Hands out TalviVoConfigSerializer.INSTANCE rather than building a serializer per call.
     */
    public final KSerializer serializer() {
        return TalviVoConfigSerializer.INSTANCE;
    }
}
