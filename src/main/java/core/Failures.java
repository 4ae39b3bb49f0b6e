package core;

/**
 * Raises the failures that the helpers treat as unreachable states.
 */
public final class Failures {
    private Failures() {
    }

    /** Always throws; a caller reaches it only in a state that must not occur. */
    public static void fail() {
        throw new IllegalStateException();
    }
}
