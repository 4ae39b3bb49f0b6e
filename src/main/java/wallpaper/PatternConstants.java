/*
 * Precomputed wave phase and channel shifts, plus a builder for a 5 by 5 tiling.
 */
package wallpaper;

public abstract class PatternConstants {

    public static final double timeBase;
    public static final int[] channelShifts;

    static {
        // Starting phase of the highlight wave, as a position in its 8-unit cycle.
        float rawTime = (WaveConstants.xFactor * 0.0f) + (WaveConstants.yFactor * 330.0f);
        // Example: rawTime = 330/√2 ≈ 233.35, giving timeBase ≈ 4.44.
        timeBase = (((rawTime % 420.0f) + 420.0f) % 420.0f) / 420.0f * 8.0d;
        channelShifts = new int[]{16, 8, 0};
    }

    public static final TileGrid buildTiling(int circle, int dot, int line, int cross) {
        int[] variantTable = {-1, dot, line, circle, cross};
        int[] base = new int[25];
        for (int index = 0; index < 25; index++) {
            int col = index % 5;
            // Rows shift the variant by 2, so each row and column holds all five entries once.
            base[index] = variantTable[((index / 5) * 2 + col) % 5];
        }
        return new TileGrid(5, base);
    }
}
