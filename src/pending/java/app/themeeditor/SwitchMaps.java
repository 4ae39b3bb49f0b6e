/*
 * Builds, once at class initialization, lookup tables that turn an enum constant's ordinal into a
 * small case number for switch dispatch, one table per imported enum. Each table is sized by
 * values().length, so any slot that is not written keeps 0, which lies outside the 1-based case
 * numbers. Every write has its own try that swallows NoSuchFieldError, so one failed entry does
 * not stop the rest. Only the header layout table is stored, in $EnumSwitchMapping$0; the others
 * are local to the static block.
 */
package app.themeeditor;

import app.style.FontChoice;
import app.theme5.AccentPalette;
import app.theme5.CardDensity;
import app.theme5.ClockFormat;
import app.theme5.CornerStyle;
import app.theme5.DockPosition;
import app.theme5.GridColumns;
import app.theme5.HeaderLayout;
import app.theme5.IconStyle;
import app.theme5.LabelVisibility;
import app.theme5.SearchPlacement;
import app.theme5.WallpaperMode;

public abstract class SwitchMaps {
    /**
     * Header layout table: a HeaderLayout ordinal indexes it, and the entry is the case number, 1
     * to 4 for ordinals 0 to 3 and 0 for any other. The field is final but the array is not, so
     * any code holding it can still overwrite its entries.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // WallpaperMode does not map ordinals to case numbers in order: ordinals 6 and 7 come
        // first as 1 and 2, ordinals 3 to 5 keep their own numbers, and ordinals 2, 1 and 0 become
        // 6, 7 and 8. For example, a constant with ordinal 0 reads wallpaperModeMap[0] and gets 8.
        // The highest index written is 7, so the enum needs at least eight constants; a shorter
        // array throws ArrayIndexOutOfBoundsException, which these catch blocks do not handle, and
        // class initialization fails.
        int[] wallpaperModeMap = new int[WallpaperMode.values().length];
        try {
            wallpaperModeMap[6] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            wallpaperModeMap[7] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            wallpaperModeMap[3] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            wallpaperModeMap[4] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            wallpaperModeMap[5] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            wallpaperModeMap[2] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            wallpaperModeMap[1] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            wallpaperModeMap[0] = 8;
        } catch (NoSuchFieldError ignored) {}
        // Accent palettes follow the plain rule that ordinal n gives case n + 1, for ordinals 0 to
        // 8; ordinal 4, for example, gives 5. The enum needs at least nine constants, or the write
        // to index 8 goes out of bounds.
        int[] accentPaletteMap = new int[AccentPalette.values().length];
        try {
            accentPaletteMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            accentPaletteMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            accentPaletteMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            accentPaletteMap[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            accentPaletteMap[4] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            accentPaletteMap[5] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            accentPaletteMap[6] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            accentPaletteMap[7] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            accentPaletteMap[8] = 9;
        } catch (NoSuchFieldError ignored) {}
        // Corner styles: ordinals 0 to 4 give cases 1 to 5, so at least five constants are needed.
        int[] cornerStyleMap = new int[CornerStyle.values().length];
        try {
            cornerStyleMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cornerStyleMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            cornerStyleMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            cornerStyleMap[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            cornerStyleMap[4] = 5;
        } catch (NoSuchFieldError ignored) {}
        // Card densities: ordinals 0 to 2 give cases 1 to 3.
        int[] cardDensityMap = new int[CardDensity.values().length];
        try {
            cardDensityMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cardDensityMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            cardDensityMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        // Font choices come from a separate style package: ordinals 0 to 7 give cases 1 to 8.
        int[] fontChoiceMap = new int[FontChoice.values().length];
        try {
            fontChoiceMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            fontChoiceMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            fontChoiceMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            fontChoiceMap[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            fontChoiceMap[4] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            fontChoiceMap[5] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            fontChoiceMap[6] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            fontChoiceMap[7] = 8;
        } catch (NoSuchFieldError ignored) {}
        // Icon styles have the largest table: ordinals 0 to 9 give cases 1 to 10, so IconStyle
        // needs at least ten constants.
        int[] iconStyleMap = new int[IconStyle.values().length];
        try {
            iconStyleMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            iconStyleMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            iconStyleMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            iconStyleMap[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            iconStyleMap[4] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            iconStyleMap[5] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            iconStyleMap[6] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            iconStyleMap[7] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            iconStyleMap[8] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            iconStyleMap[9] = 10;
        } catch (NoSuchFieldError ignored) {}
        // Clock formats: ordinals 0 to 2 give cases 1 to 3.
        int[] clockFormatMap = new int[ClockFormat.values().length];
        try {
            clockFormatMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            clockFormatMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            clockFormatMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        int[] labelVisibilityMap = new int[LabelVisibility.values().length];
        try {
            labelVisibilityMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            labelVisibilityMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            labelVisibilityMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        // Grid columns: ordinals 0 to 4 give cases 1 to 5.
        int[] gridColumnsMap = new int[GridColumns.values().length];
        try {
            gridColumnsMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            gridColumnsMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            gridColumnsMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            gridColumnsMap[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            gridColumnsMap[4] = 5;
        } catch (NoSuchFieldError ignored) {}
        // Header layouts: ordinals 0 to 3 give cases 1 to 4.
        int[] headerLayoutMap = new int[HeaderLayout.values().length];
        try {
            headerLayoutMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            headerLayoutMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            headerLayoutMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            headerLayoutMap[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        // The table is published only after all four entries are written. Because this happens
        // inside static initialization, any thread that reads the field sees the filled table.
        $EnumSwitchMapping$0 = headerLayoutMap;
        // Dock positions have two cases: ordinals 0 and 1 give 1 and 2.
        int[] dockPositionMap = new int[DockPosition.values().length];
        try {
            dockPositionMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            dockPositionMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        // Search placements: ordinals 0 to 2 give cases 1 to 3. This is the last table built.
        int[] searchPlacementMap = new int[SearchPlacement.values().length];
        try {
            searchPlacementMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            searchPlacementMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            searchPlacementMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
