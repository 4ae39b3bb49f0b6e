package app.model;

import kotlinx.serialization.KSerializer;

public final class GitHubRepoResultCompanion {
    /**
     * Returns GitHubRepoResult's own shared serializer; no serializer is created per call.
     */
    public final KSerializer serializer() {
        return GitHubRepoResult.Companion.serializer();
    }
}
