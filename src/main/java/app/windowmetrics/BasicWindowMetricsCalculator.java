/*
 * Computes window metrics from the context's WindowManager bounds and the display density of its
 * resources. The three shared instances behave alike, and the calculator argument is not read.
 */
package app.windowmetrics;

import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import app.windowing.WindowMetrics;

import java.util.Objects;

public final class BasicWindowMetricsCalculator implements WindowMetricsCalculator {
    public static final BasicWindowMetricsCalculator basicInstance = new BasicWindowMetricsCalculator();
    public static final BasicWindowMetricsCalculator altInstance = new BasicWindowMetricsCalculator();
    public static final BasicWindowMetricsCalculator fallbackInstance = new BasicWindowMetricsCalculator();

    @Override
    public WindowMetrics computeMetrics(Context context, BasicWindowMetricsCalculator window) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        // Bounds come from the window's current metrics rather than the display, so they reflect
        // the window's own size.
        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        // Density comes from the resources' display metrics, not from the window metrics.
        float density = context.getResources().getDisplayMetrics().density;
        return new WindowMetrics(Objects.requireNonNull(bounds), density);
    }
}
