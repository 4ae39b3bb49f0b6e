package app.model;

import kotlinx.serialization.KSerializer;

public final class ComicPopMessageSerializer {
    /**
     * Returns the shared ComicPopMessage serializer instance; no serializer is created per call.
     */
    public final KSerializer serializer() {
        return ComicPopMessageFieldsSerializer.INSTANCE;
    }
}
