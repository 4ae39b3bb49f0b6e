/*
 * Static constants: a 16-entry index table, and equal x and y factors of 1/√2 ≈ 0.7071 that form a
 * unit diagonal direction.
 */
package wallpaper;

public abstract class WaveConstants {
    public static final int[] indices;
    public static final float xFactor;
    public static final float yFactor;

    static {
        indices = new int[]{0, 3, 2, 1, 2, 1, 0, 3, 3, 0, 1, 2, 1, 2, 3, 0};
        xFactor = (float) (1.0d / Math.sqrt(2.0d));
        yFactor = (float) (1.0d / Math.sqrt(2.0d));
    }
}
