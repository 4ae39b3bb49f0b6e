package app.theme5;

public final class ThemeSettingCompanion {
    public final ed.a_2 serializer() {
        // Returns the single ThemeSettingSerializer instance; every call yields the same object.
        return ThemeSettingSerializer.INSTANCE;
    }
}
