/*
 * Holds the window metrics calculator that DeviceSetup chooses, exposed as a SettingsSource.
 */
package app.windowing;

import app.windowmetrics.BasicWindowMetricsCalculator;

public final class ModeHolder implements SettingsSource {
    public BasicWindowMetricsCalculator platform;
}
