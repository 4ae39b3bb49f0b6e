/*
 * Keeps per-key display names in SharedPreferences under keys prefixed with "name_" and mirrors
 * them into the names state flow. After each write or removal, getNames rebuilds the full map from
 * all preferences and publishes it as a new value.
 */
package app.launcher;

import android.content.SharedPreferences;

import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.text.StringsKt;

public final class NameStore {

    public SharedPreferences preferences;

    /**
     * Replaced with a freshly built map after every setName or removeName.
     */
    public MutableStateFlow names;

    public StateFlow namesFlow;

    // Collects every "name_"-prefixed preference, keyed without the prefix.
    public final LinkedHashMap getNames() {
        // Builds the map in three passes: keep keys starting with "name_" (case-sensitive), strip
        // the prefix, then cast each value to String. For example, "name_com.x" becomes key
        // "com.x". A non-String value under such a key throws ClassCastException.
        Map<String, ?> all = this.preferences.getAll();
        all.getClass();
        LinkedHashMap prefixedEntries = new LinkedHashMap();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            key.getClass();
            if (StringsKt.startsWith(key, "name_", false)) {
                prefixedEntries.put(entry.getKey(), entry.getValue());
            }
        }
        LinkedHashMap strippedEntries = new LinkedHashMap(MapsKt.mapCapacity(prefixedEntries.size()));
        Iterator it = prefixedEntries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            Object key2 = entry2.getKey();
            key2.getClass();
            strippedEntries.put(StringsKt.removePrefix((String) key2, "name_"), entry2.getValue());
        }
        LinkedHashMap result = new LinkedHashMap(MapsKt.mapCapacity(strippedEntries.size()));
        for (Object item : strippedEntries.entrySet()) {
            Map.Entry entry3 = (Map.Entry) item;
            Object key3 = entry3.getKey();
            Object value = entry3.getValue();
            value.getClass();
            result.put(key3, (String) value);
        }
        return result;
    }

    public final void removeName(String str) {
        // A null key fails here before anything is written.
        str.getClass();
        this.preferences.edit().remove("name_".concat(str)).apply();
        this.names.setValue(getNames());
    }

    public final void setName(String str, String str2) {
        str.getClass();
        str2.getClass();
        // When the new name is blank, the entry is removed instead of stored.
        if (StringsKt.isBlank(str2)) {
            removeName(str);
        } else {
            // The stored name is trimmed, e.g. "  Music  " is saved as "Music"; the key is "name_"
            // plus the given key.
            this.preferences.edit().putString("name_".concat(str), StringsKt.trim(str2).toString()).apply();
            this.names.setValue(getNames());
        }
    }
}
