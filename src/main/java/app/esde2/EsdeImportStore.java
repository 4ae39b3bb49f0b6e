/*
 * Restores the last saved import summary from a private SharedPreferences file and exposes it as
 * observable state. At construction, if the "saved" flag is true, it rebuilds an EsdeImportSummary
 * from the stored counters and the "unrecognised" string set. Otherwise the state starts as null.
 * Callers read stateStore, a read-only view of importState.
 */
package app.esde2;

import android.content.Context;
import android.content.SharedPreferences;

import app.esde.EsdeImportSummary;
import kotlin.collections.EmptySet;
import collections.ListUtils;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Set;

public final class EsdeImportStore {
    public final SharedPreferences preferences;
    public final MutableStateFlow importState;
    public final StateFlow stateStore;

    public EsdeImportStore(Context context) {
        // MODE_PRIVATE restricts the preferences file to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("jarn_esde_import", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
        Set<String> unrecognised;
        // Missing integer keys default to 0, and a missing unrecognised set becomes an empty list,
        // so a partly written record still yields a summary. One count argument is always a
        // literal 0 because no key is read for it.
        this.importState = StateFlowKt.MutableStateFlow(sharedPreferences.getBoolean("saved", false) ? new EsdeImportSummary(false, false, sharedPreferences.getInt("gamelists", 0), sharedPreferences.getInt("systems", 0),
                ListUtils.toList((Iterable) ((unrecognised = sharedPreferences.getStringSet("unrecognised", null)) == null ? EmptySet.INSTANCE : unrecognised)),
                sharedPreferences.getInt("games", 0), sharedPreferences.getInt("favorites", 0), sharedPreferences.getInt("play_stats", 0), sharedPreferences.getInt("unreadable", 0), 0, sharedPreferences.getInt("emulator_systems", 0), sharedPreferences.getInt("emulator_games", 0), sharedPreferences.getInt("emulator_kept", 0),
                sharedPreferences.getInt("emulator_skipped", 0), sharedPreferences.getInt("collections", 0), sharedPreferences.getInt("collections_created", 0), sharedPreferences.getInt("collection_games", 0), sharedPreferences.getInt("collection_games_added", 0), sharedPreferences.getInt("collection_games_missing", 0), 515, null) : null);
        // asStateFlow hands out a read-only view, so new values can be published only through
        // importState.
        this.stateStore = FlowKt.asStateFlow(importState);
    }
}
