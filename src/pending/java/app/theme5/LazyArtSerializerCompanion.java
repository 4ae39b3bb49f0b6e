/*
 * Returns the serializer held by a shared Lazy, creating it on first access.
 */
package app.theme5;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class LazyArtSerializerCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) CachedSerializerType.cachedSerializer).getValue();
    }
}
