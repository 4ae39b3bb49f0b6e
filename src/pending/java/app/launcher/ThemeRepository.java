/*
 * Serialises a map of theme lists into one prefs string: each theme becomes a ::: separated record
 * led by its map key, and records from every key, in map iteration order, are joined with |||. The
 * result replaces shared_themes in the gaming_launcher_prefs file.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.graphics.ColorKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.theme.ColorStyleSpec;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;

/**
 * Persists shared themes to SharedPreferences.
 */
public final class ThemeRepository {
	public Context context;
	public MutableStateFlow themesState;
	public StateFlow themeSaveState;

	/** Save themes metadata to SharedPreferences */
	public final void saveThemes(Map themes) {
		ArrayList parts = new ArrayList<>();

		for (Map.Entry entry : (Set<Map.Entry>) themes.entrySet()) {
			String key = (String) entry.getKey();
			Iterable themeList = (List) entry.getValue();
			// Capacity comes from the list's size when it is a collection, with 10 as the
			// fallback.
			ArrayList encoded = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(themeList, 10));

			Iterator iterator = themeList.iterator();
			while (iterator.hasNext()) {
				Object[] lightArgs = new Object[1];
				Object[] darkArgs = new Object[1];
				ColorStyleSpec theme = (ColorStyleSpec) iterator.next();
				// Colours become packed ARGB ints printed as eight uppercase hex digits; e.g.
				// opaque red 0xFFFF0000 becomes #FFFF0000.
				darkArgs[0] = ColorKt.toArgb_8_81llA(theme.previewDark);
				String previewDarkHex = String.format("#%08X", Arrays.copyOf(darkArgs, 1));
				lightArgs[0] = ColorKt.toArgb_8_81llA(theme.previewLight);
				String previewLightHex = String.format("#%08X", Arrays.copyOf(lightArgs, 1));
				String name = theme.name;
				String description = theme.description;
				// A null description is written as an empty field, so every record keeps six
				// fields.
				if (description == null) {
					description = "";
				}
				boolean hasNiceFooter = theme.hasNiceFooter;
				// key:::name:::description:::darkHex:::lightHex:::footer
				StringBuilder builder = new StringBuilder();
				builder.append(key);
				builder.append(":::");
				builder.append(name);
				builder.append(":::");
				builder.append(description);
				LauncherUtils.appendAll(builder, ":::", previewDarkHex, ":::", previewLightHex);
				// The footer flag is appended as true or false.
				encoded.add(builder.append(":::").append(hasNiceFooter).toString());
			}

			CollectionsKt.addAll(parts, encoded);
		}

		// An empty map yields an empty string, which still replaces the stored value.
		String joined = CollectionsKt.joinToString(parts, "|||", "", "", -1, "...", null);
		// Mode 0 is MODE_PRIVATE, and apply writes to disk asynchronously.
		SharedPreferences prefs = context.getSharedPreferences("gaming_launcher_prefs", 0);
		android.content.SharedPreferences.Editor editor = prefs.edit();
		editor.putString("shared_themes", joined);
		editor.apply();
	}
}
