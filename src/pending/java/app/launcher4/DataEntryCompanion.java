package app.launcher4;

public final class DataEntryCompanion {

    /**
     * Hands out the single serializer held by BoundsUtils rather than a new one.
     */
    public final ed.a_2 serializer() {

        return BoundsUtils.dataEntrySerializer;
    }
}
