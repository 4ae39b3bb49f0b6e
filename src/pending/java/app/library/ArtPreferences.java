package app.library;

import android.content.Context;
import android.content.SharedPreferences;

import app.flow.BooleanFlow;
import app.flow.FlagFlowFactory;
import app.flow.MutableValueFlow;
import app.launcher2.ArtSource;
import app.launcher2.GameRecord;
import app.launcher2.LaunchHelper;

/**
 * Three art-source settings, each kept in a flow and persisted under its own key in
 * "calvivio_art_prefs".
 */
public final class ArtPreferences {
    public final SharedPreferences prefs;
    public final MutableValueFlow artSource;
    public final BooleanFlow artSourceFlow;
    public final MutableValueFlow detectedArtSource;
    public final BooleanFlow detectedArtSourceFlow;
    public final MutableValueFlow systemArtSource;
    public final BooleanFlow systemArtSourceFlow;

    public ArtPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("calvivio_art_prefs", 0);
        this.prefs = sharedPreferences;
        LaunchHelper launchHelper = GameRecord.Companion;
        this.artSource = FlagFlowFactory.create(LaunchHelper.Companion.findByName(sharedPreferences.getString("art_source", null)));
        this.artSourceFlow = new BooleanFlow(this.artSource);
        String string = sharedPreferences.getString("detected_art_source", null);
        // The detected source stays null when nothing is saved, without calling findByName.
        this.detectedArtSource = FlagFlowFactory.create(string != null ? LaunchHelper.Companion.findByName(string) : null);
        this.detectedArtSourceFlow = new BooleanFlow(this.detectedArtSource);
        LaunchHelper launchHelper2 = ArtSource.Companion;
        this.systemArtSource = FlagFlowFactory.create(LaunchHelper.Companion.findGroupByName(sharedPreferences.getString("system_art_source", null)));
        this.systemArtSourceFlow = new BooleanFlow(this.systemArtSource);
    }

    /**
     * Seeds only once. When "art_source" already exists, a later detection never overwrites it.
     * Being synchronized keeps two callers from both passing the contains check.
     */
    public final synchronized void initializeArtSource(GameRecord gameRecord) {
        if (this.prefs.contains("art_source")) {
            return;
        }
        // On first seeding, the chosen and the detected source get the same value.
        this.artSource.setValue(gameRecord);
        this.detectedArtSource.setValue(gameRecord);
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("art_source", gameRecord.name());
        edit.putString("detected_art_source", gameRecord.name());
        edit.apply();
    }

    /**
     * An explicit choice clears the detected source, both in its flow and in the saved prefs.
     */
    public final synchronized void setArtSource(GameRecord gameRecord) {
        this.artSource.setValue(gameRecord);
        this.detectedArtSource.setValue(null);
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("art_source", gameRecord.name());
        edit.remove("detected_art_source");
        edit.apply();
    }

    /**
     * Writes only "system_art_source" and leaves the per-game source keys untouched.
     */
    public final void setSystemArtSource(ArtSource artSource) {
        this.systemArtSource.setValue(artSource);
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("system_art_source", artSource.name());
        edit.apply();
    }
}
