/*
 * A map from Pair keys to List values that holds at most 20 entries. Lookups and removals whose
 * key is not a Pair, or whose value is not a List, return false, null or the given default without
 * touching the map. Which entry counts as eldest depends on the access-order flag passed to the
 * constructor.
 */
package app.glyph;

import kotlin.Pair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GlyphLruCache extends LinkedHashMap {
    // Evicts the eldest entry once more than 20 are held
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // LinkedHashMap calls this after each put, so the map grows to 21 for a moment and then
        // drops back to 20.
        return super.size() > 20;
    }

    /**
     * The flags pass straight to LinkedHashMap. When z is true, entries are ordered by access, so
     * each get moves an entry to the young end and eviction becomes least-recently-used. When z is
     * false, the earliest inserted entry is evicted.
     */
    public GlyphLruCache(int i, float f, boolean z) {
        super(i, f, z);
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (obj instanceof Pair) {
            return super.containsKey((Pair) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof List) {
            return super.containsValue((List) obj);
        }
        return false;
    }

    @Override
    public final Object get(Object obj) {
        if (obj instanceof Pair) {
            return (List) super.get((Pair) obj);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        return !(obj instanceof Pair) ? obj2 : (List) super.getOrDefault((Pair) obj, (List) obj2);
    }

    @Override
    public final Object remove(Object obj) {
        if (obj instanceof Pair) {
            return (List) super.remove((Pair) obj);
        }
        return null;
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        if (obj instanceof Pair) {
            // Both the key and the value must have the expected types; otherwise nothing is
            // removed.
            return (obj2 instanceof List) && super.remove((Pair) obj, (List) obj2);
        }
        return false;
    }
}
