package app.layout2;

/** Failure helpers for layout code whose state must be present. */
public final class LayoutAsserts {
    private LayoutAsserts() {
    }

    /** Throws an IllegalStateException with the message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
