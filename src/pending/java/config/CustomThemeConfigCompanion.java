package config;

public final class CustomThemeConfigCompanion {

    /**
     * Always returns the same static instance; no serializer is created per call.
     */
    public final ed.a_2 serializer() {
        return CustomThemeConfigSerializer.instance;
    }
}
