/*
 * Returns the single shared ScraperConfigSerializer.INSTANCE from serializer().
 */
package config;
import kotlinx.serialization.KSerializer;

public final class ScraperConfigCompanion {

    public final KSerializer serializer() {
        return ScraperConfigSerializer.INSTANCE;
    }
}
