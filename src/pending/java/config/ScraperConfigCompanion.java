package config;

public final class ScraperConfigCompanion {

    /**
     * Always returns the same static instance; no serializer is created per call.
     */
    public final ed.a_2 serializer() {
        return ScraperConfigSerializer.instance;
    }
}
