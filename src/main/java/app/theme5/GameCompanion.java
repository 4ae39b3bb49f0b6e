/*
 * Returns GameSerializer's shared INSTANCE, the serializer that Game.Companion hands out.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class GameCompanion {
    public final KSerializer serializer() {
        return GameSerializer.INSTANCE;
    }
}
