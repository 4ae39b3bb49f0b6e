package app.launcher4;
import kotlinx.serialization.KSerializer;

public final class RecentlyPlayedCompanion {

    /**
     * Returns RecentlyPlayedEntry's own shared serializer, never a new serializer.
     */
    public final KSerializer serializer() {

        return RecentlyPlayedEntry.Companion.serializer();
    }
}
