/*
 * Changes the color state atomically, then saves the result. The updater is applied with
 * compare-and-set on the state flow, and the resulting colors are written to SharedPreferences
 * under "colors" as one JSON object, or the key is removed when all maps are empty.
 */
package app.colors;

import android.content.SharedPreferences;

import app.launcher.LauncherUtils;

import flow.BooleanFlow;
import flow.MutableStateFlow;

import java.util.Map;

import org.json.JSONObject;

public final class ColorPreferenceStore {
    public SharedPreferences prefs;
    public MutableStateFlow state;
    public BooleanFlow observer;

    public final void update(kotlin.jvm.functions.Function1 updater) {
        try {
            MutableStateFlow flow = this.state;
            Object current;
            do {
                current = flow.getValue();
            } while (!flow.compareAndSet(current, updater.invoke(current)));

            // The value is read again after the loop, so it can include an update made after this
            // one.
            current = flow.getValue();
            JarnBoxColors colors = (JarnBoxColors) current;
            SharedPreferences prefs = this.prefs;
            SharedPreferences.Editor editor = prefs.edit();

            Map games = colors.getGames();
            Map assigned = colors.getAssigned();
            Map systems = colors.getSystems();
            // With all three maps empty the stored key is removed rather than writing an empty
            // object, and the method returns early.
            if (games.isEmpty() && systems.isEmpty() && assigned.isEmpty()) {
                editor.remove("colors");
                // apply commits in memory right away and writes to disk asynchronously.
                editor.apply();
                return;
            }

            // Stores the three color maps as one JSON object.
            JSONObject json = new JSONObject()
                    .put("games", LauncherUtils.toJsonColors(colors.getGames()))
                    .put("systems", LauncherUtils.toJsonColors(systems))
                    .put("assigned", LauncherUtils.toJsonColors(assigned));

            editor.putString("colors", json.toString());
            editor.apply();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
