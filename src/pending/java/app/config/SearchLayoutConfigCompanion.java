/*
 * Returns the shared SearchLayoutConfigCompanionSerializer instance on every serializer() call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SearchLayoutConfigCompanion {
    public final KSerializer serializer() {
        return SearchLayoutConfigCompanionSerializer.INSTANCE;
    }
}
