package app.input;

/**
 * A controller button event as KeyPressState sees it: when it happened, on the clock that also
 * stamps the press's down time.
 */
public final class ButtonEvent {
    public long timestamp;
}
