package app.settings2;

import java.util.LinkedHashMap;

/**
 * Holds a mutable map that keeps insertion order.
 */
public final class OrderedMapHolder {
    /**
     * Iteration follows insertion order. The field is null until assigned.
     */
    public LinkedHashMap entries;
}
