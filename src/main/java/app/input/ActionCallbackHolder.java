package app.input;

/**
 * Holds the state of one of JarnInputState's press trackers.
 */
public final class ActionCallbackHolder {
    public CallbackState state = CallbackState.INITIAL;
}
