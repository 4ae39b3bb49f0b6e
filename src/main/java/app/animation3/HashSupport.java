package app.animation3;

/** Steps of a data class hash, as the generated hashCode of a Kotlin data class takes them. */
public final class HashSupport {
    private HashSupport() {
    }

    /** Adds the hash of {@code value} to the hash so far and multiplies by {@code factor}. */
    public static int combineString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}
