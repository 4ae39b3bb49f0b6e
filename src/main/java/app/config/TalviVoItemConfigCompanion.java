package app.config;

import kotlinx.serialization.KSerializer;

public final class TalviVoItemConfigCompanion {
    /**
     * Hands out TalviVoItemConfigSerializer.INSTANCE rather than building a serializer per
     * call.
     */
    public final KSerializer serializer() {
        return TalviVoItemConfigSerializer.INSTANCE;
    }
}
