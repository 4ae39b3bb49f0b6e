/*
 * Wraps a map of actions to KeyBinding and precomputes two lookups in the constructor. codes gives
 * each action's tap count, null included, in the map's iteration order. pressCodes holds only the
 * actions whose hold hint is set. The static block builds an empty registry at class load.
 */
package app.input;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class KeyBindingRegistry {
	
	public final Map bindings;
	
	public final LinkedHashMap codes;
	
	public final Map pressCodes;
	
	static {
		new KeyBindingRegistry(MapsKt.emptyMap());
	}
	
	public KeyBindingRegistry(Map bindings) {
		this.bindings = bindings;
		Set<Map.Entry> setEntrySet = bindings.entrySet();
		int capacity = MapsKt.mapCapacity(bindings.size());
		LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
		for (Map.Entry entry : setEntrySet) {
			linkedHashMap.put(entry.getKey(), ((KeyBinding) entry.getValue()).tapCount);
		}
		this.codes = linkedHashMap;
		Set<Map.Entry> setEntrySet2 = this.bindings.entrySet();
		ArrayList arrayList = new ArrayList();
		for (Map.Entry entry2 : setEntrySet2) {
			ActionType actionType = (ActionType) entry2.getKey();
			Number number = ((KeyBinding) entry2.getValue()).holdHint;
			Pair pair = number != null ? new Pair(actionType, Integer.valueOf(number.intValue())) : null;
			if (pair != null) {
				arrayList.add(pair);
			}
		}
		this.pressCodes = MapsKt.toMap(arrayList);
	}
	
}
