/*
 * Returns the single shared JarnPreviewConfigSerializer.INSTANCE from serializer().
 */
package config;
import kotlinx.serialization.KSerializer;

public final class JarnPreviewConfigCompanion {

    public final KSerializer serializer() {
        return JarnPreviewConfigSerializer.INSTANCE;
    }
}
