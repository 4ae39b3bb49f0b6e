package app.theme5;

import kotlinx.serialization.KSerializer;

public final class ArtSerializerCompanion {
    public final KSerializer serializer() {
        // Returns the sealed serializer the shared ThemePictureSerializer object builds.
        return ThemePictureSerializer.INSTANCE.serializer();
    }
}
