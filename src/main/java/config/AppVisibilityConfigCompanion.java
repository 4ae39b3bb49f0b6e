/*
 * Returns the single shared AppVisibilityConfigSerializer.INSTANCE from serializer().
 */
package config;
import kotlinx.serialization.KSerializer;

public final class AppVisibilityConfigCompanion {

    public final KSerializer serializer() {
        return AppVisibilityConfigSerializer.INSTANCE;
    }
}
