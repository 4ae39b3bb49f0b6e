/*
 * Static list helpers for reordering: one moves a single element by an offset, the other puts enum
 * entries in the order given by a list of keys.
 */
package app.editor;

import kotlin.enums.EnumEntries;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class ListUtils {
    public static final List moveItem(int index, int offset, List list) {
        int target = offset + index;
        // An out-of-range source or target returns the same list instance unchanged; for example,
        // index 0 with offset -1 gives target -1, so nothing moves.
        if (index < 0 || index >= list.size() || target < 0 || target >= list.size()) {
            return list;
        }
        // The list is copied, so the input is not modified. Removing the item and then inserting
        // it at target shifts the items in between by one place; for example, [a,b,c] with index 0
        // and offset 2 gives [b,c,a].
        ArrayList arrayList = new ArrayList(list);
        arrayList.add(target, arrayList.remove(index));
        return arrayList;
    }

    // Entries whose keys appear in list come first in that order, the rest follow in their own order.
    public static final List orderByKeys(List list, EnumEntries enumEntries, Function1 keyProvider) {
        // The lookup map is sized for the number of enum entries, with a floor of 16, and keyed by
        // keyProvider; if two entries share a key, the later one wins.
        int capacityFor = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(enumEntries, 10));
        if (capacityFor < 16) {
            capacityFor = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacityFor);
        for (Object entry : enumEntries) {
            linkedHashMap.put(keyProvider.invoke(entry), entry);
        }
        // toMutableSet keeps the first occurrence of each key in order and drops duplicates, so a
        // repeated key places its entry only once.
        Iterable keys = CollectionsKt.toList(CollectionsKt.toMutableSet(list));
        ArrayList arrayList = new ArrayList();
        for (String key : (Iterable<String>) keys) {
            Object entry = linkedHashMap.get(key);
            if (entry != null) {
                arrayList.add(entry);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object entry : enumEntries) {
            // Entries not placed by a key keep their enum order after the keyed ones; for example,
            // keys [C, A] over entries A, B, C whose keys are their names give C, A, B.
            if (!CollectionsKt.contains(arrayList, entry)) {
                arrayList2.add(entry);
            }
        }
        return CollectionsKt.plus(arrayList, arrayList2);
    }
}
