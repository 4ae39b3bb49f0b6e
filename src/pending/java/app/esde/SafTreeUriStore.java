package app.esde;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyMap;
import kotlin.collections.builders.MapBuilder;

/**
 * SharedPreferences-backed store for ES-DE tree URIs.
 */
public final class SafTreeUriStore {
    /**
     * One preference holds the whole map as a single JSON object string.
     */
    private static final String KEY_SAF_TREE_URIS = "saf_tree_uris";

    public final Context context;
    public final Lazy preferences$delegate;

    /**
     * SharedPreferences are obtained through the delegate on first use, not in the constructor.
     */
    public SafTreeUriStore(Context context) {
        this.context = context;
        a7.p_2 preferencesInit = new a7.p_2(27);
        preferencesInit.c = this;
        VarHandle.storeStoreFence();
        this.preferences$delegate = LazyKt.lazy(preferencesInit);
    }

    /**
     * Returns an empty map when nothing is stored or the JSON cannot be read. Keys whose value is
     * the empty string are dropped.
     */
    public final Map readTreeUris() {
        String raw = ((SharedPreferences)this.preferences$delegate.getValue()).getString(KEY_SAF_TREE_URIS, null);
        EmptyMap empty = EmptyMap.INSTANCE;
        if (raw == null) {
            return empty;
        } else {
            try {
                JSONObject json = new JSONObject(raw);
                MapBuilder entries = new MapBuilder();
                Iterator<String> keys = json.keys();

                while(keys.hasNext()) {
                    String key = keys.next();
                    // optString returns the string form of non-string values, so numbers and
                    // booleans are kept as text.
                    String value = json.optString(key);
                    if (value.length() > 0) {
                        entries.put(key, value);
                    }
                }

                return entries.build();
            } catch (Exception err) {
                // On failure the stored text is written to the log in full.
                Log.w("EsdeLegacyPrefs", "Failed to decode string map from " + raw, err);
                return empty;
            }
        }
    }
}
