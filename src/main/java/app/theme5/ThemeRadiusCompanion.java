package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeRadiusCompanion {
    public final KSerializer serializer() {
        // Returns the single ThemeRadiusSerializer2 instance; every call yields the same object.
        return ThemeRadiusSerializer2.INSTANCE;
    }
}
