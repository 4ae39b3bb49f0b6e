package app.launcher4;
import kotlinx.serialization.KSerializer;

public final class RecentlyPlayedCompanion {

    /**
     * Returns the shared singleton, never a new serializer.
     */
    public final KSerializer serializer() {

        return RecentlyPlayedEntrySerializer.INSTANCE;
    }
}
