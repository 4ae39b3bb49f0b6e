package config;

public final class SystemConfigCompanion {

    public final ed.a_2 serializer() {
        // Always returns the same static instance; no serializer is created per call.
        return SystemConfigSerializer.instance;
    }
}
