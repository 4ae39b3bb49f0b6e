/*
 * Builds three static lookup tables once, when the class is initialized. lengthByByte maps five
 * marker bytes to sizes, and indexByByte maps three other bytes to sizes. knownBytes joins the key
 * sets of both, and all three are shared, mutable collections.
 */
package app.bytes;

import animation.AndroidUtils;

import kotlin.Pair;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class ByteTables {
    public static final HashMap indexByByte;
    public static final LinkedHashSet knownBytes;
    public static final HashMap lengthByByte;
    static {
        Pair[] lengthPairs = new Pair[]{
                new Pair((byte)-44, 1),
                new Pair((byte)-43, 2),
                new Pair((byte)-42, 4),
                new Pair((byte)-41, 8),
                new Pair((byte)-40, 16)
        };
        // mapCapacity sizes the map for the five expected entries; for example,
        // lengthByByte.get((byte)-42) returns 4.
        var map = new HashMap(MapsKt.mapCapacity(5));
        MapsKt.putAll(map, lengthPairs);
        lengthByByte = map;
        Pair[] indexPairs = new Pair[]{
                new Pair((byte)-57, 1),
                new Pair((byte)-56, 2),
                new Pair((byte)-55, 4)
        };
        map = new HashMap(MapsKt.mapCapacity(3));
        MapsKt.putAll(map, indexPairs);
        indexByByte = map;
        // The result holds the five length keys followed by the three index bytes, eight in all,
        // and the cast relies on Kotlin's Set.plus returning a LinkedHashSet.
        knownBytes = (LinkedHashSet) SetsKt.plus(lengthByByte.keySet(), AndroidUtils.listOfAll(new Byte[]{(byte)-57, (byte)-56, (byte)-55}));
    }
}
