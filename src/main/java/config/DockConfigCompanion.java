/*
 * Returns the single shared DockConfigSerializer.INSTANCE from serializer().
 */
package config;
import kotlinx.serialization.KSerializer;

public final class DockConfigCompanion {

    public final KSerializer serializer() {
        return DockConfigSerializer.INSTANCE;
    }
}
