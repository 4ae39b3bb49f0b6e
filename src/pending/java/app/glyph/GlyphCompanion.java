package app.glyph;

import o9.KSerializer;

/**
 * Serialization for this type always uses GlyphSerializer.INSTANCE.
 */
public final class GlyphCompanion {
    public final KSerializer serializer() {
        return GlyphSerializer.INSTANCE;
    }
}
