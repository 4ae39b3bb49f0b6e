package config;

public final class FeatureConfigCompanion {

    public final ed.a_2 serializer() {
        // Always returns the same static INSTANCE; no serializer is created per call.
        return FeatureConfigSerializer.INSTANCE;
    }
}
