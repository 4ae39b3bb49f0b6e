package app.model;

import kotlinx.serialization.KSerializer;

public final class SerializerFactory {
    /**
     * Returns GitHubSearchResponse's own shared serializer; no serializer is created per
     * call.
     */
    public final KSerializer serializer() {
        return GitHubSearchResponse.Companion.serializer();
    }
}
