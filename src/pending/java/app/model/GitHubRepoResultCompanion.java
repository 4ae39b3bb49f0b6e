package app.model;

import kotlinx.serialization.KSerializer;

public final class GitHubRepoResultCompanion {
    /**
     * Returns the shared GitHubRepoResultSerializer instance; no serializer is created per call.
     */
    public final KSerializer serializer() {
        return GitHubRepoResultSerializer.INSTANCE;
    }
}
