/*
 * Holds the chosen art source, the detected art source and the per-system art source, each loaded
 * from SharedPreferences when the object is built. Readers observe the read-only StateFlow views.
 * The setters update the mutable flow first and then write the same value back with apply.
 * initializeArtSource seeds the chosen and detected sources together only on first use, and
 * setArtSource replaces the chosen one while clearing the detected one.
 */
package app.library;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.launcher2.ArtSource;
import app.launcher2.GameRecord;
import app.launcher2.LaunchHelper;

/**
 * Three art-source settings, each kept in a flow and persisted under its own key in
 * "calvivio_art_prefs".
 */
public final class ArtPreferences {
    public final SharedPreferences prefs;
    /**
     * Mutable holder that the setters write; the public artSourceFlow is a read-only view over
     * this same state.
     */
    public final MutableStateFlow artSource;
    public final StateFlow artSourceFlow;
    public final MutableStateFlow detectedArtSource;
    public final StateFlow detectedArtSourceFlow;
    public final MutableStateFlow systemArtSource;
    public final StateFlow systemArtSourceFlow;

    public ArtPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("calvivio_art_prefs", 0);
        this.prefs = sharedPreferences;
        this.artSource = StateFlowKt.MutableStateFlow(LaunchHelper.Companion.findByName(sharedPreferences.getString("art_source", null)));
        this.artSourceFlow = FlowKt.asStateFlow(this.artSource);
        String string = sharedPreferences.getString("detected_art_source", null);
        // The stored name is looked up only when present, so a missing key leaves the detected
        // flow at null.
        this.detectedArtSource = StateFlowKt.MutableStateFlow(string != null ? LaunchHelper.Companion.findByName(string) : null);
        this.detectedArtSourceFlow = FlowKt.asStateFlow(this.detectedArtSource);
        this.systemArtSource = StateFlowKt.MutableStateFlow(LaunchHelper.Companion.findGroupByName(sharedPreferences.getString("system_art_source", null)));
        this.systemArtSourceFlow = FlowKt.asStateFlow(this.systemArtSource);
    }

    public final synchronized void initializeArtSource(GameRecord gameRecord) {
        // Seeding happens once: any stored art_source, including one saved by setArtSource, makes
        // this call a no-op.
        if (this.prefs.contains("art_source")) {
            return;
        }
        this.artSource.setValue(gameRecord);
        this.detectedArtSource.setValue(gameRecord);
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("art_source", gameRecord.name());
        edit.putString("detected_art_source", gameRecord.name());
        edit.apply();
    }

    public final synchronized void setArtSource(GameRecord gameRecord) {
        this.artSource.setValue(gameRecord);
        // A manual choice clears the detected source in both the flow and storage, so the two can
        // no longer agree by accident.
        this.detectedArtSource.setValue(null);
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("art_source", gameRecord.name());
        edit.remove("detected_art_source");
        edit.apply();
    }

    public final void setSystemArtSource(ArtSource artSource) {
        this.systemArtSource.setValue(artSource);
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("system_art_source", artSource.name());
        edit.apply();
    }
}
