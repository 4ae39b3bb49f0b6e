/*
 * Returns the serializer held in GlyphCache's lazy delegate, which is created on the first request
 * and reused afterwards.
 */
package app.glyph;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class GlyphCacheCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) GlyphCache.serializerDelegate).getValue();
    }
}
