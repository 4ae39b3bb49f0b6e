package app.shell;

public final class ToastMetrics {
    public float padding;
    /**
     * A boxed Long, so the duration may be null.
     */
    public Long durationMillis;
    /** The screen dim's target as ScreenDim.rememberScreenDim last animated it. */
    public float value;
}
