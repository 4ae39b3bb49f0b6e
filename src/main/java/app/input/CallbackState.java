package app.input;

/**
 * State of a press tracker that JarnInputState keeps per screen; resetHints puts it back to
 * INITIAL.
 */
public enum CallbackState {
    INITIAL
}
