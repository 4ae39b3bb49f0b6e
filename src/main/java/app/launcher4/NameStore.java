/*
 * Stores user-chosen display names in SharedPreferences under keys of the form name_<id>. After
 * each change it republishes the full id-to-name map through namesFlow, re-reading that map from
 * preferences instead of patching the old one.
 */
package app.launcher4;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class NameStore {

    /**
     * Mutable source behind namesStore; setName and removeName replace its whole value.
     */
    public MutableStateFlow namesFlow;
    public StateFlow namesStore;
    public SharedPreferences prefs;

    /** The names by id, as the app search reads them (customNames): namesStore. */
    public final StateFlow<Map<String, String>> getCustomNames() {
        return (StateFlow<Map<String, String>>) this.namesStore;
    }

    // Collects every "name_"-prefixed preference, keyed by the part after the prefix.
    public final LinkedHashMap getNames() {
        // getAll returns every preference, so keys that are not names are filtered out below.
        Map<String, ?> all = this.prefs.getAll();
        LinkedHashMap prefixed = new LinkedHashMap();
        for (Map.Entry entry : all.entrySet()) {
            String key = (String) entry.getKey();
            // The prefix match is case-sensitive, so a key such as Name_x is skipped.
            if (StringsKt.startsWith(key, "name_", false)) {
                prefixed.put(entry.getKey(), entry.getValue());
            }
        }
        LinkedHashMap stripped = new LinkedHashMap(MapsKt.mapCapacity(prefixed.size()));
        for (Map.Entry entry : (Set<Map.Entry>) prefixed.entrySet()) {
            Object key = entry.getKey();
            // A key such as name_42 becomes the id 42.
            stripped.put(StringsKt.removePrefix((String) key, "name_"), entry.getValue());
        }
        LinkedHashMap names = new LinkedHashMap(MapsKt.mapCapacity(stripped.size()));
        for (Map.Entry entry : (Set<Map.Entry>) stripped.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Each value is cast to String, so every name_ entry is expected to hold a string.
            names.put(key, (String) value);
        }
        return names;
    }

    public final void removeName(String str) {
        // apply writes in the background but updates the in-memory preferences at once, so
        // getNames already sees the removal.
        this.prefs.edit().remove("name_".concat(str)).apply();
        MutableStateFlow flow = this.namesFlow;
        LinkedHashMap names = getNames();

        flow.setValue(names);
    }

    public final void setName(String str, String str2) {

        // A blank name, including one made only of spaces, deletes the entry; any other name is
        // trimmed, so "  Kitchen " is stored as "Kitchen".
        if (StringsKt.isBlank(str2)) {
            removeName(str);
            return;
        }
        this.prefs.edit().putString("name_".concat(str), StringsKt.trim(str2).toString()).apply();
        MutableStateFlow flow = this.namesFlow;
        LinkedHashMap names = getNames();

        flow.setValue(names);
    }
}
