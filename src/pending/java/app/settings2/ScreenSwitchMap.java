package app.settings2;

/**
 * Builds a static table that maps ScreenType ordinals to the case numbers 1 to 10 used by switch
 * statements over that enum.
 */
public abstract class ScreenSwitchMap {
    // Ordinal lookup table used by switches over the enum
    public static final int[] $SwitchMap$app$settings2$ScreenType;

    static {
        // ScreenType needs at least 10 constants. Index i receives i + 1, so ordinal 3 maps to 4,
        // and any ordinal past 9 keeps the default 0, which matches no case.
        int[] screenMapping = new int[ScreenType.values().length];
        try {
            screenMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        // Each write has its own try, so a NoSuchFieldError raised while reading an enum constant
        // skips just that entry and the rest still fill in.
        try {
            ScreenType screenType = ScreenType.Tools;
            screenMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenType screenType = ScreenType.Tools;
            screenMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenType screenType = ScreenType.Tools;
            screenMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenType screenType = ScreenType.Tools;
            screenMapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenType screenType = ScreenType.Tools;
            screenMapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenType screenType = ScreenType.Tools;
            screenMapping[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenType screenType = ScreenType.Tools;
            screenMapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenType screenType = ScreenType.Tools;
            screenMapping[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenType screenType = ScreenType.Tools;
            screenMapping[9] = 10;
        } catch (NoSuchFieldError e) {}
        // SettingsPage needs at least 2 constants. This table indexes by SettingsPage ordinal:
        // 0 gives 1 and 1 gives 2.
        int[] pageMapping = new int[SettingsPage.values().length];
        try {
            pageMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SettingsPage page = SettingsPage.IconPacks;
            pageMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        // The field is assigned last, after every entry is written, so readers of the field see
        // the filled table.
        $SwitchMap$app$settings2$ScreenType = screenMapping;
    }
}
