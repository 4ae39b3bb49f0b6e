/*
 * Returns the single shared GlyphSerializer instance as a KSerializer.
 */
package app.glyph;

import kotlinx.serialization.KSerializer;

public final class GlyphCompanion {
    public final KSerializer serializer() {
        return GlyphSerializer.INSTANCE;
    }
}
