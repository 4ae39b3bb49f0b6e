package app.launcher;

import o9.KSerializer;

public final class SerializerCompanion {
    /**
     * Always returns the single FocusStateSetter instance.
     */
    public final KSerializer serializer() {
        return FocusStateSetter.INSTANCE;
    }
}
