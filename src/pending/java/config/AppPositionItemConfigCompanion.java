package config;

public final class AppPositionItemConfigCompanion {

    /**
     * Always returns the same static INSTANCE; no serializer is created per call.
     */
    public final ed.a_2 serializer() {
        return AppPositionItemConfigSerializer.INSTANCE;
    }
}
