package app.model;

import kotlinx.serialization.KSerializer;

public final class GitHubContentEntryCompanion {
    
    /**
     * Returns GitHubContentEntry's own shared serializer; no serializer is created per call.
     */
    public final KSerializer serializer() {
        return GitHubContentEntry.Companion.serializer();
    }
}
