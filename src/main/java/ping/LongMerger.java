package ping;

/**
 * Combines the value already held with the new one, for a map merge.
 */
public interface LongMerger {
    Object invoke(Object first, Object second);
}
