/*
 * Contract for turning a Context into window metrics; each call also receives a basic calculator
 * instance.
 */
package app.windowmetrics;

import android.content.Context;

import app.windowing.WindowMetrics;

public interface WindowMetricsCalculator{
    WindowMetrics computeMetrics(Context context, final BasicWindowMetricsCalculator window);
}
