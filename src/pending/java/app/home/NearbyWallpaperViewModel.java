/*
 * Hilt view model whose one method saves a map as a single string in shared preferences.
 * continueSearch formats each entry with ItemFormatter variant 26 and joins the results with
 * "|||". It stores the string under "nearby_wallpapers" in the private "gaming_launcher_prefs"
 * file. The flow and repository fields are not read here.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.launcher.ThemeRepository;

import app.ui.compose2.ItemFormatter;

import dagger.hilt.android.lifecycle.HiltViewModel;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Map;

@HiltViewModel
@StabilityInferred(parameters = 0)
public final class NearbyWallpaperViewModel extends ViewModel {

    public MutableStateFlow stateFlow;
    public StateFlow updateFlow;
    public ThemeRepository wallpaperRepository;
    public Context context;
    public StateFlow wallpaperFlow;

    public final void continueSearch(Map map) {
        // A limit of -1 turns truncation off, so the "..." marker never appears; an empty map
        // gives an empty string.
        String joinToString = CollectionsKt.joinToString((Iterable) map.entrySet(), "|||", "", "", -1, "...", new ItemFormatter(26));
        // context must be set before this call or it throws a NullPointerException.
        SharedPreferences sharedPrefs = context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("nearby_wallpapers", joinToString);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
