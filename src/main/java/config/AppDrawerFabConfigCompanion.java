/*
 * Returns the single shared AppDrawerFabConfigSerializer.INSTANCE from serializer().
 */
package config;
import kotlinx.serialization.KSerializer;

public final class AppDrawerFabConfigCompanion {

    public final KSerializer serializer() {
        return AppDrawerFabConfigSerializer.INSTANCE;
    }
}
