package app.model;

import kotlinx.serialization.KSerializer;

public final class JingleEntryCompanion {
    
    /**
     * Returns JingleEntry's own shared serializer; no serializer is created per call.
     */
    public final KSerializer serializer() {
        return JingleEntry.Companion.serializer();
    }
}
