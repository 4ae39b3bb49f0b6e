/*
 * Shared grids: a 4×4 grid over a constant index table, plus two built by a tiling helper.
 */
package wallpaper;

public abstract class TileGrids {
    public static final TileGrid DefaultGrid = new TileGrid(4, WaveConstants.indices);

    public static final TileGrid WideGrid = PatternConstants.buildTiling(7, 5, 4, 6);

    public static final TileGrid TallGrid = PatternConstants.buildTiling(6, 4, 5, 7);
}
