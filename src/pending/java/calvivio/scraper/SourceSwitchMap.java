/*
 * Builds, once at class load, a table indexed by SourceKind ordinal that maps the first five
 * ordinals to 1 through 5 for use by switch statements. Each store sits inside its own
 * NoSuchFieldError guard.
 */
package calvivio.scraper;

import art.ScrapeOption;

/**
 * Ordinal lookup tables used by switches over enums.
 */
public abstract class SourceSwitchMap {
    public static final int[] $SwitchMap$scraper$SourceKind;

    static {
        // Sized from SourceKind.values(), so with fewer than five constants a store would throw
        // ArrayIndexOutOfBoundsException, which the NoSuchFieldError catches do not handle.
        int[] sourceKindMap = new int[SourceKind.values().length];
        try {
            sourceKindMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SourceKind kind = SourceKind.Source;
            sourceKindMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SourceKind kind = SourceKind.Source;
            sourceKindMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SourceKind kind = SourceKind.Source;
            sourceKindMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SourceKind kind = SourceKind.Source;
            sourceKindMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        int[] optionMap = new int[ScrapeOption.values().length];
        try {
            optionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$scraper$SourceKind = sourceKindMap;
    }
}
