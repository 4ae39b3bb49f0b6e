/*
 * Fills ordinal-to-case tables once, in the static initializer, for BarPosition, LayoutMode,
 * HomeSection and ShellScreen. Each table maps an enum ordinal to a 1-based case number, and a
 * slot left at 0 means the default branch. Each store is wrapped so a NoSuchFieldError for a
 * missing constant leaves that slot at 0 and the rest still fill.
 */
package app.shell;

import app.input.BarPosition;
import app.input.LayoutMode;

import features.HomeSection;

// Ordinal tables for enum switches; only the last table is stored in the field.
public abstract class EnumSwitchMaps {
    /**
     * Look up with a ShellScreen ordinal: ordinals 0 to 5 give 1 to 6, e.g. ordinal 2 gives 3.
     */
    public static final int[] $SwitchMap$app$input$BarPosition;

    static {
        // Arrays are sized by values().length. An index beyond that throws
        // ArrayIndexOutOfBoundsException, which these catches do not stop, so class initialization
        // would fail.
        int[] positions = new int[BarPosition.values().length];
        try {
            positions[BarPosition.Top.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positions[BarPosition.Bottom.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        int[] modes = new int[LayoutMode.values().length];
        try {
            modes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LayoutMode stage = LayoutMode.Stage;
            modes[1] = 2;
        } catch (NoSuchFieldError e) {}
        // Case numbers here do not follow ordinal order: ordinal 5 maps to 3, 3 to 4, 2 to 5, 4 to
        // 6 and 6 to 7. HomeSection therefore needs at least seven constants.
        int[] sections = new int[HomeSection.values().length];
        try {
            sections[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            HomeSection library = HomeSection.Library;
            sections[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            HomeSection library = HomeSection.Library;
            sections[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            HomeSection library = HomeSection.Library;
            sections[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            HomeSection library = HomeSection.Library;
            sections[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            HomeSection library = HomeSection.Library;
            sections[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            HomeSection library = HomeSection.Library;
            sections[6] = 7;
        } catch (NoSuchFieldError e) {}
        int[] screens = new int[ShellScreen.values().length];
        try {
            screens[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ShellScreen librarySections = ShellScreen.LibrarySections;
            screens[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ShellScreen librarySections = ShellScreen.LibrarySections;
            screens[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ShellScreen librarySections = ShellScreen.LibrarySections;
            screens[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ShellScreen librarySections = ShellScreen.LibrarySections;
            screens[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ShellScreen librarySections = ShellScreen.LibrarySections;
            screens[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$input$BarPosition = screens;
    }
}
