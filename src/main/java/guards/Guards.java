package guards;

/**
 * Refuses a value that no registered handler can take.
 */
public final class Guards {
    private Guards() {
    }

    public static void reject() {
        throw new IllegalStateException("Rejected: no registered serializer can handle this value");
    }
}
