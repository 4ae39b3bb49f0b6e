package collections;

import java.util.Collection;

/**
 * Size helpers for the Java classes; each does what Kotlin's collectionSizeOrDefault does.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of items when it is a collection, else defaultSize (an iterable's size is not known up front). */
    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }

    /** The same as collectionSizeOrDefault, under the name some callers use. */
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return collectionSizeOrDefault(items, defaultSize);
    }
}
