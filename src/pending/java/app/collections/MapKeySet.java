/*
 * Set of keys whose storage is a MapBuilder: add, contains, remove, clear and size all act on the
 * map's keys, and iteration uses MapIterator type 1. Bulk add, remove and retain call
 * backingMap.c() and then run the inherited loops. Single remove also calls c() before it looks up
 * the key's slot.
 */
package app.collections;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.AbstractMutableSet;

import kotlin.collections.builders.MapBuilder;

public final class MapKeySet extends AbstractMutableSet implements Serializable {
    public static final MapKeySet EMPTY;
    public MapBuilder backingMap;

    static {
        // EMPTY wraps the shared MapBuilder.o. The two-int constructor leaves backingMap for this block
        // to assign.
        MapBuilder emptyMap = MapBuilder.o;
        MapKeySet set = new MapKeySet(0, 0);
        set.backingMap = emptyMap;
        EMPTY = set;
    }

    /**
     * Each of the one-argument and no-argument constructors creates its own fresh MapBuilder,
     * unlike the two-int constructor.
     */
    public MapKeySet() {
        super(0);
        backingMap = new MapBuilder();
    }

    public MapKeySet(int initialCapacity) {
        super(0);
        backingMap = new MapBuilder(initialCapacity);
    }

    /** Leaves {@code backingMap} unset; used to build the shared empty instance. */
    public MapKeySet(int first, int second) {
        super(0);
    }

    @Override
    public final boolean add(Object o) {
        // Returns true exactly when a(o) gives a non-negative result.
        return backingMap.a(o) >= 0;
    }

    @Override
    public final boolean addAll(Collection elements) {
        backingMap.c();
        // The inherited addAll calls add once per element, so each element passes through a(o).
        return super.addAll(elements);
    }

    @Override
    public final void clear() {
        backingMap.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return backingMap.containsKey(o);
    }

    @Override
    public final int getSize() {
        // Size is read from the map's j field, which MapValues also reads, so both views report
        // the same count.
        return backingMap.j;
    }

    @Override
    public final boolean isEmpty() {
        return backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapIterator(backingMap, 1);
    }

    @Override
    public final boolean remove(Object o) {
        MapBuilder map = this.backingMap;
        map.c();
        // A negative slot from g(o) returns false with the map untouched; otherwise that slot is
        // passed to k.
        int index = map.g(o);
        if (index < 0) {
            return false;
        }
        map.k(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        backingMap.c();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        backingMap.c();
        return super.retainAll(elements);
    }
}
