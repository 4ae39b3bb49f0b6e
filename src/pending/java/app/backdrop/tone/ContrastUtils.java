/*
 * Contrast helpers: a lookup table from 8-bit sRGB to linear light, a theme switch over a
 * ColorScheme, and the weakest contrast ratio of a color against a set of luminances.
 */
package app.backdrop.tone;

import kotlin.NoWhenBranchMatchedException;
import app.ixtelor.theme.ColorContrastKt;
import app.ixtelor.theme.ColorScheme;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ContrastUtils {
    // Linear-light value for each 8-bit sRGB channel value
    public static final double[] srgbToLinear;

    static {
        double[] table = new double[256];
        for (int i = 0; i < 256; i++) {
            double d = i / 255.0d;
            // Follows the sRGB transfer curve: values up to 0.04045 are divided by 12.92, and the
            // rest are raised to 2.4. For example, i = 255 gives d = 1 and exactly 1.0, and i = 5
            // gives about 0.00152.
            table[i] = d <= 0.04045d ? d / 12.92d : Math.pow((0.055d + d) / 1.055d, 2.4d);
        }
        srgbToLinear = table;
    }

    public static final ColorScheme applyMode(ColorScheme colorScheme, AdaptiveTheme theme) {
        colorScheme.getClass();
        theme.getClass();
        int ordinal = theme.ordinal();
        if (ordinal == 0) {
            return colorScheme;
        }
        if (ordinal == 1) {
            // Ordinal 1 returns a new scheme built from the accent, primary, secondary and
            // tertiary colors, while ordinal 0 hands back the input itself; later ordinals throw.
            return ColorScheme.copy(colorScheme, colorScheme.getAccent_0d7_KjU(), colorScheme.getPrimary_0d7_KjU(), colorScheme.getSecondary_0d7_KjU(), colorScheme.getTertiary_0d7_KjU(), 0L, 0L, 0L, 32651);
        }
        throw new NoWhenBranchMatchedException();
    }

    // Lowest contrast ratio between the color and any of the given luminances
    public static final double minContrast(long color, ArrayList luminances) {
        double luminance = ColorContrastKt.relativeLuminance_VKZWuLQ(color);
        Iterator iterator = luminances.iterator();
        Double minRatio;
        if (!iterator.hasNext()) {
            minRatio = null;
        } else {
            double other = ((Number) iterator.next()).doubleValue();
            // Ratio is (lighter + 0.05) / (darker + 0.05), so luminances 1.0 and 0.0 give 1.05 /
            // 0.05 = 21, and equal ones give 1.
            double ratio = (Math.max(luminance, other) + 0.05d) / (Math.min(luminance, other) + 0.05d);
            while (iterator.hasNext()) {
                double next = ((Number) iterator.next()).doubleValue();
                ratio = Math.min(ratio, (Math.max(luminance, next) + 0.05d) / (Math.min(luminance, next) + 0.05d));
            }
            minRatio = ratio;
        }
        if (minRatio != null) {
            return minRatio;
        }
        // An empty list yields Double.MAX_VALUE, which no finite ratio exceeds.
        return Double.MAX_VALUE;
    }
}
