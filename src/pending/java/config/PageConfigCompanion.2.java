/*
 * Returns the shared JarnArtChoicesConfigSerializer instance as this companion's serializer.
 */
package config;

import serialization.KSerializer;

public final class PageConfigCompanion {
    public final KSerializer serializer() {
        return JarnArtChoicesConfigSerializer.INSTANCE;
    }
}
