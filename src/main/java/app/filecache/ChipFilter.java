package app.filecache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An LRU (least-recently-used) [LinkedHashMap] capped at a fixed size. It
 * uses access order and overrides `removeEldestEntry`, which LinkedHashMap
 * calls after inserting a new entry; returning `true` there drops the
 * least-recently-used entry, so the map never grows past `maxSize`.
 */
public final class ChipFilter extends LinkedHashMap {
    /**
     * Upper bound on entries; with 0 or less, every insert is dropped at once.
     */
    public final int maxSize;

    public ChipFilter(int maxSize) {
        // accessOrder=true: get/put move the entry to the end; the
        // eldest is the least-recently-used entry, evicted first.
        super(maxSize, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // Called after each insert. With maxSize 3, the fourth put makes size 4 and the eldest
        // entry goes.
        return super.size() > maxSize;
    }
}
