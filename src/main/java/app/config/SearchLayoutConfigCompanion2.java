/*
 * Returns the shared SearchLayoutConfigSerializer instance on every serializer() call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SearchLayoutConfigCompanion2 {
    public final KSerializer serializer() {
        return SearchLayoutConfigSerializer.INSTANCE;
    }
}
