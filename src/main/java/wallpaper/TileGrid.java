/*
 * Square grid of size×size tile values in one flat array; any other array length is rejected.
 */
package wallpaper;

public final class TileGrid {
    public final int size;
    public final int[] tiles;
    public final float cellSize;

    public TileGrid(int size, int[] tiles) {
        this.size = size;
        this.tiles = tiles;
        if (tiles.length != size * size) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // 45 units per cell, so size 4 gives 180.
        this.cellSize = size * 45.0F;
    }
}
