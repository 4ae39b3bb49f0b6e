/*
 * Fills a static table, once when the class is initialized, that a switch indexes by a constant's
 * ordinal to find its case number.
 */
package landatro;

// Case table used by switches over LandatroDisplayMode.
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$landatro$LandatroDisplayMode;

    static {
        // The table is sized by the number of constants. Any slot left at 0 matches no case, so a
        // switch reading it takes its default branch.
        int[] mapping = new int[LandatroDisplayMode.values().length];
        // Each store sits in its own try, so a NoSuchFieldError in one step leaves the other
        // stores in place.
        try {
            LandatroDisplayMode mode = LandatroDisplayMode.PACK_NAME;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LandatroDisplayMode mode = LandatroDisplayMode.PACK_NAME;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LandatroDisplayMode mode = LandatroDisplayMode.PACK_NAME;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LandatroDisplayMode mode = LandatroDisplayMode.PACK_NAME;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$landatro$LandatroDisplayMode = mapping;
    }
}
