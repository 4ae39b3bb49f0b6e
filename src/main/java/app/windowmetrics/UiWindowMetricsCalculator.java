package app.windowmetrics;

import android.content.Context;
import android.view.WindowManager;

import app.windowing.WindowMetrics;

import java.util.Objects;

/**
 * Calculates window metrics with the context's own WindowManager when it is a UI context,
 * otherwise with the application context's.
 */
public final class UiWindowMetricsCalculator implements WindowMetricsCalculator{
    public static final UiWindowMetricsCalculator instance = new UiWindowMetricsCalculator();

    @Override
    public WindowMetrics computeMetrics(Context context, final BasicWindowMetricsCalculator window) {
        WindowManager windowManager;
        // isUiContext() requires API 31.
        if (context.isUiContext()) {
            windowManager = context.getSystemService(WindowManager.class);
        } else {
            windowManager = context.getApplicationContext().getSystemService(WindowManager.class);
        }

        // Bounds and density come from two separate getCurrentWindowMetrics() calls; getDensity()
        // requires API 34.
        return new WindowMetrics(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), windowManager.getCurrentWindowMetrics().getDensity());
    }
}
