/*
 * Computes once, at class load, a width and height from the focus ring geometry of a 150 by 150
 * item drawn with the float border style.
 */
package app.options;

import app.refresh.indicator.BorderStyle;
import app.refresh.indicator.FocusDefaults;
import app.refresh.indicator.FocusReach;

public abstract class BorderSizes {
    public static final float width;
    public static final float height;
    static {
        float f = FocusDefaults.INSTANCE.getRingStrokeWidth_D9Ej5fM();
        FocusReach it = FocusDefaults.INSTANCE.computeRingGeometry(150.0f, 150.0f, BorderStyle.FloatBorder);
        // ring reach plus a 2px margin, rounded up
        width = (float) Math.ceil(it.sides + 2.0f);
        // The larger of the top and bottom reach is used, so one value covers both edges; for top
        // 3.2 and bottom 5.5 it gives ceil(7.5) = 8.
        height = (float) Math.ceil(Math.max(it.top, it.bottom) + 2.0f);
    }
}
