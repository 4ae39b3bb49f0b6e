/*
 * Walks the values of the owner's SparseMap by position. Removal detaches the destination and
 * marks its slot deleted instead of shifting the array. index holds the position of the last value
 * returned.
 */
package app.nav;


import java.util.Iterator;

import app.collect.SparseMap;
import app.collect.SparseMaps;

import errors.ErrorReporter;

import navigation.NavDestination;

public final class EntryIterator implements Iterator, markers.MappedMarker {
    public boolean canRemove;
    public int index;
    public ValueProvider owner;

    @Override
    public final boolean hasNext() {
        // A next element exists while the following position is below the map's size.
        return this.index + 1 < ((SparseMap) owner.nodes).size();
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            canRemove = true;
            // index advances before the read, so it always points at the value just returned,
            // which remove relies on.
            index = index + 1;
            return ((SparseMap) owner.nodes).valueAt(index);
        }
        ErrorReporter.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (canRemove) {
            SparseMap map = (SparseMap) owner.nodes;
            int idx = index;
            ((NavDestination) map.valueAt(idx)).parent = null;
            idx = index;
            Object deleted = SparseMaps.DELETED;
            Object[] arr = map.values;
            // A slot that is already deleted is left alone; otherwise it gets the shared marker
            // and the map is flagged as holding garbage.
            if (arr[idx] != deleted) {
                arr[idx] = deleted;
                map.garbage = true;
            }
            index -= 1;
            // Clearing canRemove makes a second remove without next throw.
            canRemove = false;
            return;
        }
        throw new IllegalStateException("You must call next() before you can remove an element");
    }
}
