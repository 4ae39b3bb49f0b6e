/*
 * Persists a map of nearby wallpaper entries as one string in SharedPreferences; context must be
 * set before saveNearbyWallpapers runs, since it is dereferenced there.
 */
package app.coroutines;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.Map;

import app.ui.search.SearchActionLambda;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.CollectionsKt;

@HiltViewModel
@StabilityInferred(parameters = 0)
public final class WallpaperPrefsViewModel extends ViewModel {
    public Context context;
    public StateFlow uiState;
    public MutableStateFlow mutableNearbyWallpapers;
    public StateFlow nearbyWallpapers;

    // Entries are joined with "|||" and stored in the launcher preferences.
    public final void saveNearbyWallpapers(Map entries) {
        // A limit of -1 means no truncation, so "..." is never appended; each entry's text comes
        // from SearchActionLambda(6), and an empty map stores an empty string.
        String serialized = CollectionsKt.joinToString((Iterable) entries.entrySet(), "|||", "", "", -1, "...", new SearchActionLambda(6));
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("nearby_wallpapers", serialized);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // reporting no result.
        edit.apply();
    }
}
