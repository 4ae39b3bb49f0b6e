/*
 * Returns the single shared PageConfigSerializer.INSTANCE from serializer().
 */
package config;
import kotlinx.serialization.KSerializer;

public final class PageConfigCompanion {

    public final KSerializer serializer() {
        return PageConfigSerializer.INSTANCE;
    }
}
