package collections;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Set helpers for the Java classes.
 */
public final class ArraySets {
    private ArraySets() {
    }

    /** A read-only set of the given elements, in their order, without duplicates. */
    public static <T> Set<T> setOf(T[] elements) {
        return SetsKt.setOf(elements);
    }
}
