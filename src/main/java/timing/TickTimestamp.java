package timing;

/**
 * The last haptic tick's time for app.refresh.indicator.VibrationHaptics, which sets both
 * readings far in the past at start and keeps the last tick's clock reading in first.
 */
public final class TickTimestamp {
    public long first;
    public long second;
}
