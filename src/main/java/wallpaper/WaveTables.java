/*
 * Constant tables for the wallpaper animation: an eight-point polyline, its running arc lengths,
 * four alpha levels and 150 seeded particles. The static initializer builds the length table first
 * and then the particle table. The renderer reads these arrays directly each frame.
 */
package wallpaper;

import java.util.NoSuchElementException;

public final class WaveTables {
    public static final WaveTables INSTANCE = new WaveTables();

    public static final float[] alphaLevels = new float[]{0.26f, 0.46f, 0.7f, 1.0f};

    public static final float[] xs = new float[]{-560.0f, -390.0f, -470.0f, -205.0f, -40.0f, 175.0f, 370.0f, 585.0f};

    public static final float[] ys = new float[]{250.0f, 395.0f, 610.0f, 690.0f, 455.0f, 575.0f, 345.0f, 470.0f};

    public static final float[] cumulativeLengths;

    public static final float totalLength;

    public static final float[] particles;

    //
    // Static initializer: pre-computes cumulative arc-lengths along the polyline,
    // then fills the particle table (x, y, phase, size per particle)
    // from a fixed seed, so every run produces the same field.
    static {
        // distance[i] is the path length from point 0 to point i, and index 0 stays 0. For
        // example, the first segment is hypot(170, 145) ≈ 223.4.
        final double[] distance = new double[xs.length];
        int i = 1;
        int size = xs.length;
        while (i < size) {
            int j = i - 1;
            distance[i] = (Math.hypot(xs[i] - xs[j],
                    ys[i] - ys[j]) + distance[j]);
            i += 1;
        }
        int count = xs.length;
        float[] lengths = new float[count];
        i = 0;
        int j = 0;
        while (j < count) {
            lengths[j] = ((float) distance[j]);
            j += 1;
        }
        cumulativeLengths = lengths;
        // The last running length is the whole polyline length, which scales trace progress.
        if (cumulativeLengths.length != 0) {
            totalLength = cumulativeLengths[cumulativeLengths.length - 1];
            final LcgRandom random = new LcgRandom(4242L);
            // Four floats per particle hold x, y, phase and size. The fixed seed gives the same
            // field on every run, and i was left at 0 above, so it now counts particles.
            float[] values = new float[600];
            while (i < 150) {
                int k = i * 4;
                values[k] = (float) (random.next() * 1920.0D - 960.0D);
                values[k + 1] = (float) (random.next() * 2160.0D);
                values[k + 2] = (float) (random.next() * 6.283D);
                double first = random.next();
                values[k + 3] = (float) (random.next() * first * 4.6D + 2.4D);
                i += 1;
            }
            particles = values;
        } else {
            throw new NoSuchElementException("Array is empty.");
        }
    }
}
