package app.errors;

/** Failures the helpers raise for a value they cannot handle. */
public final class Failures {
    private Failures() {
    }

    /** A state that must not occur: always throws IllegalStateException with message. */
    public static void unexpected(String message) {
        throw new IllegalStateException(message);
    }

    /** An argument outside its allowed range: always throws IllegalArgumentException with message. */
    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
