package app.parcel;

/** Steps of a value type's field-by-field hash. */
public final class CompatUtils {
    private CompatUtils() {
    }

    /** Adds the hash of {@code value} to the hash so far and multiplies by {@code multiplier}. */
    public static int hashCode(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
