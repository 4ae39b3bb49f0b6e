package app.theme5;

import kotlinx.serialization.KSerializer;

public final class ThemeFadeCompanion {
    /** Returns ThemeFadeSerializer.INSTANCE, the serializer ThemeFade.Companion exposes. */
    public final KSerializer serializer() {
        return ThemeFadeSerializer.INSTANCE;
    }
}
