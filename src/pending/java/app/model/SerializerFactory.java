package app.model;

import kotlinx.serialization.KSerializer;

public final class SerializerFactory {
    /**
     * Returns the shared GitHubSearchResponseSerializer instance; no serializer is created per
     * call.
     */
    public final KSerializer serializer() {
        return GitHubSearchResponseSerializer.INSTANCE;
    }
}
