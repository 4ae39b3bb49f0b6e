package config;

public final class JarnPreviewConfigCompanion {

    public final ed.a_2 serializer() {
        // Always returns the same static INSTANCE; no serializer is created per call.
        return JarnPreviewConfigSerializer.INSTANCE;
    }
}
