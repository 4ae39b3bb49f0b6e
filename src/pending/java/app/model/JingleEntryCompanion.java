package app.model;

import kotlinx.serialization.KSerializer;

public final class JingleEntryCompanion {
    
    /**
     * Returns the shared JingleEntrySerializer instance; no serializer is created per call.
     */
    public final KSerializer serializer() {
        return JingleEntrySerializer.INSTANCE;
    }
}
