/*
 * Returns the single shared JarnGameKeyConfigSerializer.INSTANCE from serializer().
 */
package config;
import kotlinx.serialization.KSerializer;

public final class JarnGameKeyConfigCompanion {

    public final KSerializer serializer() {
        return JarnGameKeyConfigSerializer.INSTANCE;
    }
}
