package app.launcher4;

public final class RecentlyPlayedCompanion {

    /**
     * Returns the shared singleton, never a new serializer.
     */
    public final ed.a_2 serializer() {

        return RecentlyPlayedEntrySerializer.INSTANCE;
    }
}
