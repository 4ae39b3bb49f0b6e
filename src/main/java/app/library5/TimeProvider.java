package app.library5;

/**
 * Supplies a long value on demand.
 */
public interface TimeProvider {
    /**
     * The meaning and unit of the returned value are left to implementations.
     */
    long timestamp();
}
