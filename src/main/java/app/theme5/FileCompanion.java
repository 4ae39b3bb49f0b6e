/*
 * Returns the shared FileSerializer instance, which reads and writes FilePath values.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class FileCompanion {
    public final KSerializer serializer() {
        return FileSerializer.INSTANCE;
    }
}
