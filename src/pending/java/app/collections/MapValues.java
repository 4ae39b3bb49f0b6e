/*
 * Live view of a MapBuilder's values: contains, size, clear and remove act on the map, and
 * iteration uses MapIterator type 2. Adding is refused because there is no key to store a value
 * under.
 */
package app.collections;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;
import kotlin.collections.AbstractMutableCollection;

/**
 * A collection of values contained in the given map.
 */
public final class MapValues extends AbstractMutableCollection {
    public final MapBuilder map;

    public MapValues(MapBuilder map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object o) {
        // A value alone has no key, so adding one is rejected.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return map.containsValue(o);
    }

    @Override
    public final int getSize() {
        // Shares the map's j field with MapKeySet, so the two views always agree on size.
        return map.j;
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapIterator(map, 2);
    }

    @Override
    public final boolean remove(Object o) {
        MapBuilder map = this.map;
        map.c();
        // h(o) gives a slot holding this value, and a negative result returns false. Only one slot
        // goes to k, so with duplicate values a single call affects one entry.
        int index = map.h(o);
        if (index < 0) {
            return false;
        }
        map.k(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        // Calls c() before the inherited loop, the same order MapKeySet uses.
        map.c();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        map.c();
        return super.retainAll(elements);
    }
}
