/*
 * Reads a map of tree URIs stored as one JSON object string under saf_tree_uris in the esde_prefs
 * SharedPreferences. The preferences object is opened on first use and shared by prefs and
 * readTreeUris, and readTreeUris decodes the JSON afresh on every call.
 */
package app.esde;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;

/**
 * SharedPreferences-backed store for ES-DE tree URIs.
 */
public final class SafTreeUriStore {
    /**
     * Renaming this key would stop readTreeUris finding maps already stored.
     */
    private static final String KEY_SAF_TREE_URIS = "saf_tree_uris";

    public final Context context;
    /**
     * The first getValue opens the preferences file; later calls reuse that same instance.
     */
    public final Lazy preferences$delegate;

    public SafTreeUriStore(Context context) {
        this.context = context;
        // The map is kept in the ES-DE settings' file, where the settings code reads "saf_tree_uris" too.
        this.preferences$delegate = LazyKt.lazy(() -> context.getSharedPreferences("esde_prefs", Context.MODE_PRIVATE));
    }

    /** The ES-DE settings' preferences, where LegacyMigrator reads the legacy ROM paths and folder mappings. */
    public final SharedPreferences prefs() {
        return (SharedPreferences)this.preferences$delegate.getValue();
    }

    /**
     * E.g. stored text {"a":"u1","b":""} yields a read-only map holding only a=u1; missing or
     * undecodable text yields an empty map.
     */
    public final Map<String, String> readTreeUris() {
        String raw = ((SharedPreferences)this.preferences$delegate.getValue()).getString(KEY_SAF_TREE_URIS, null);
        Map empty = MapsKt.emptyMap();
        if (raw == null) {
            return empty;
        } else {
            try {
                JSONObject json = new JSONObject(raw);
                MapBuilder entries = new MapBuilder();
                Iterator<String> keys = json.keys();

                while(keys.hasNext()) {
                    String key = keys.next();
                    // optString gives an empty string for a missing key and text for non-string
                    // values, and the length check drops empty values.
                    String value = json.optString(key);
                    if (value.length() > 0) {
                        entries.put(key, value);
                    }
                }

                return entries.build();
            } catch (Exception err) {
                Log.w("EsdeLegacyPrefs", "Failed to decode string map from " + raw, err);
                return empty;
            }
        }
    }
}
