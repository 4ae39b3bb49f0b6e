package app.settings3;

/**
 * A timeout chosen in settings, in whole seconds; null seconds means no timeout.
 */
public final class TimeoutSetting {
    public Integer seconds;
}
