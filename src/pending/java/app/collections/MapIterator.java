/*
 * Walks the slots of a MapBuilder in index order and returns an entry, a key or a value depending
 * on type. Field b is the next slot to read, and field c is the slot just returned, which is -1
 * before the first next(). Each next() calls b(), reads slot b if it is below map.g, advances b,
 * records the slot in c and then calls c(). Reads follow the map's slot arrays directly, with keys
 * in map.b and values in map.c at the same index.
 */
package app.collections;

import errors.ErrorReporter;

import java.util.Iterator;

import app.collections.e_2;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterator over a map: type 0 yields entries, type 1 keys, any other type values.
 */
public final class MapIterator extends m2.c_2 implements Iterator, KMappedMarker {
    public final int type;

    /**
     * Sets c to -1 and copies map.i into d, then calls c() once before any next() can run.
     */
    public MapIterator(MapBuilder map, int type) {
        super(0);
        this.type = type;
        this.e = map;
        this.c = -1;
        d = map.i;
        c();
    }

    @Override
    public final Object next() {
        Object result = null;
        switch (type) {
            case 0: {
                b();
                int index = this.b;
                MapBuilder map = (MapBuilder) this.e;
                // A slot at or past map.g leaves nothing to return, so
                // ErrorReporter.throwNoSuchElement is reached and result stays null.
                if (index < map.g) {
                    this.b = index + 1;
                    this.c = index;
                    // The entry records the map, its slot index and the current map.i, which is
                    // the same value the constructor copied into d.
                    e_2 entry = new e_2();
                    result = entry;
                    entry.b = map;
                    entry.c = index;
                    entry.d = map.i;
                    c();
                } else {
                    ErrorReporter.throwNoSuchElement();
                }
                return result;
            }
            case 1: {
                b();
                int index = this.b;
                MapBuilder map = (MapBuilder) this.e;
                if (index < map.g) {
                    this.b = index + 1;
                    this.c = index;
                    // Keys are read from map.b at the slot just claimed.
                    result = map.b[index];
                    c();
                } else {
                    ErrorReporter.throwNoSuchElement();
                }
                return result;
            }
            default: {
                b();
                int index = this.b;
                MapBuilder map = (MapBuilder) this.e;
                if (index < map.g) {
                    this.b = index + 1;
                    this.c = index;
                    Object[] values = map.c;
                    // Values come from map.c at the slot stored in c, which is the index read a
                    // line earlier.
                    result = values[this.c];
                    c();
                } else {
                    ErrorReporter.throwNoSuchElement();
                }
                return result;
            }
        }
    }
}
