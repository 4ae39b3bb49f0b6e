/*
 * Returns the single ThemeBorderSerializer instance on every call.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeBorderCompanion {
    public final KSerializer serializer() {
        return ThemeBorderSerializer.INSTANCE;
    }
}
