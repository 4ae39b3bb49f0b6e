/*
 * Keeps a string-to-string sort map in a StateFlow. The map is loaded once from a JSON object
 * stored under system_sorts and rewritten after every change. The constructor falls back to an
 * empty map when the stored text is missing, blank or not valid JSON. updateSorts applies a
 * transform atomically to the flow and then persists whatever value the flow holds.
 */
package app.library;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.util2.CommonUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameSortPreferences {
    public final SharedPreferences prefs;
    public final MutableStateFlow sorts;
    public final StateFlow sortsFlow;

    public GameSortPreferences(Context context) {
        Map map;
        this.prefs = context.getSharedPreferences("calvivio_game_sort_prefs", 0);
        String string = this.prefs.getString("system_sorts", null);
        Map emptyMap = MapsKt.emptyMap();
        if (string == null || StringsKt.isBlank(string)) {
            map = emptyMap;
        } else {
            try {
                JSONObject json = new JSONObject(string);
                Iterator<String> keys = json.keys();
                Sequence keySequence = SequencesKt.asSequence(keys);
                Iterator it = keySequence.iterator();
                map = new LinkedHashMap();
                while (it.hasNext()) {
                    Object next = it.next();
                    // optString turns each value into text, and the LinkedHashMap keeps the order
                    // in which the JSON yields its keys.
                    map.put(next, json.optString((String) next));
                }
                map = CommonUtils.filterBlankEntries(map);
            } catch (JSONException ignored) {
                map = emptyMap;
            }
        }
        MutableStateFlow sortsState = StateFlowKt.MutableStateFlow(map);
        this.sorts = sortsState;
        this.sortsFlow = FlowKt.asStateFlow(sortsState);
    }

    public final void updateSorts(Function1 transform) {
        MutableStateFlow mutableValueFlow;
        Object value;
        // The compare-and-set retries whenever another thread changed the value between the read
        // and the write, so transform may run more than once under contention.
        do {
            mutableValueFlow = this.sorts;
            value = mutableValueFlow.getValue();
        } while (!mutableValueFlow.compareAndSet(value, transform.invoke(value)));
        // Persists the flow's current value, which may already include a later concurrent update.
        // An empty map removes the key, so the next load takes the blank path and starts empty.
        // Otherwise, for example, {"snes":"title"} is stored as that JSON text.
        synchronized (this) {
            SharedPreferences.Editor edit = this.prefs.edit();
            Map map = (Map) mutableValueFlow.getValue();
            if (map.isEmpty()) {
                edit.remove("system_sorts");
            } else {
                edit.putString("system_sorts", new JSONObject(map).toString());
            }
            edit.apply();
        }
    }
}
