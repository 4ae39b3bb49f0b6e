package app.model;

import kotlinx.serialization.KSerializer;

public final class GitHubContentEntryCompanion {
    
    /**
     * Returns the shared GitHubContentEntrySerializer instance; no serializer is created per call.
     */
    public final KSerializer serializer() {
        return GitHubContentEntrySerializer.INSTANCE;
    }
}
