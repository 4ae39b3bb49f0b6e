package config;

public final class SearchLayoutConfigCompanion {

    /**
     * Always returns the same static INSTANCE; no serializer is created per call.
     */
    public final ed.a_2 serializer() {
        return SearchLayoutConfigSerializer.INSTANCE;
    }
}
