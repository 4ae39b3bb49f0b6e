/*
 * Keeps app settings in two places at once: an in-memory PrefsState held in stateHolder, which
 * observers collect, and SharedPreferences, which keeps values across restarts. Most setters
 * follow one order: read the current state, build a copy with one or two fields replaced, publish
 * it with setValue, then write the matching preference key with apply. Nullable string settings
 * delete their key instead of storing null. Map and list settings are stored as JSON strings, and
 * an empty map removes its key. getStoredValue reads through stateSource rather than stateHolder,
 * so it sees whichever flow that field points to.
 */
package app.core2;

import android.content.SharedPreferences;

import app.display.FocusUtilsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.launcher.ComposeUtils;
import app.prefs.LaunchTrigger;
import app.prefs.PrefsState;
import app.uwb.TraceHelper;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.StateFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only putSafTreeUri reads from SharedPreferences; every other method takes current values from
 * stateHolder, and only toggleMarqueePositionLocked calls another method here.
 */
public final class SettingsStore {
    /**
     * Backing preference file; each setter writes it only after the new state has been published.
     */
    public SharedPreferences prefs;
    /**
     * Setters do an unsynchronised read, copy and setValue on this flow, so callers must keep
     * setters from running at the same time on different threads, or one of two near-simultaneous
     * updates is overwritten by the other.
     */
    public MutableStateFlow stateHolder;
    /**
     * Read-only view handed out by getStateSource and read by getStoredValue.
     */
    public StateFlow stateSource;

    /**
     * Appends a path to romsPaths unless it is already present, keeping insertion order, then
     * stores the whole list as a JSON array string under roms_paths. Example: with ["/a"] and
     * "/b", both state and preference become ["/a","/b"]; a second call with "/a" returns early
     * and writes nothing.
     */
    public final void addRomPath(String path) {
        List currentPaths = ((PrefsState) this.stateHolder.getValue()).romsPaths;
        // Exact equals comparison, so "/a/" and "/a" count as different paths and both can be
        // stored.
        if (currentPaths.contains(path)) {
            return;
        }
        // plus builds a new list, leaving the list inside the previous state untouched for anyone
        // still holding that state.
        ArrayList plus = (ArrayList) CollectionsKt.plus(currentPaths, path);
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState prefsState = (PrefsState) mutableStateFlow2.getValue();
        // copy$default takes every field positionally; the int masks at the end tell it which
        // arguments to use, and all other fields are carried over from prefsState, so only
        // romsPaths changes here.
        PrefsState newState = PrefsState.copy$default(prefsState, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, plus, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1, -5, -1, 15, null);
        mutableStateFlow2.setValue(newState);
        SharedPreferences.Editor edit = this.prefs.edit();
        // The JSONArray is built from the same list that went into state, so the stored array and
        // the published list hold the same paths in the same order.
        JSONArray jSONArray = new JSONArray(plus);
        String string = jSONArray.toString();
        edit.putString("roms_paths", string);
        // apply writes to disk in the background; reads through this SharedPreferences object see
        // the new value at once.
        edit.apply();
    }

    /**
     * Looks str up in the gameEmulatorMap of the current state; returns null both when the key is
     * absent and when it maps to null, and never consults SharedPreferences.
     */
    public final String getStoredValue(String str) {
        PrefsState state = (PrefsState) this.stateSource.getValue();
        Map map = state.gameEmulatorMap;
        return (String) map.get(str);
    }

    public final StateFlow getStateSource() {
        return stateSource;
    }

    /**
     * Replaces the custom media path in state, then stores it under custom_media_path, or removes
     * that key when the argument is null so no earlier path stays behind.
     */
    public final void setCustomMediaPath(String customMediaPath) {
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState state = (PrefsState) mutableStateFlow2.getValue();
        // Only the customMediaPath argument is taken by the masks; the rest of the state is kept.
        PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, customMediaPath, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -16777217, -1, -1, 15, null);
        // State is published before the preference is written, so a collector can see the new path
        // while the key still holds the old one.
        mutableStateFlow2.setValue(s);
        if (customMediaPath != null) {
            SharedPreferences prefs = this.prefs;
            SharedPreferences.Editor edit = prefs.edit();
            String k = "custom_media_path";
            edit.putString(k, customMediaPath);
            edit.apply();
        } else {
            String key = "custom_media_path";
            ComposeUtils.removePreference(this.prefs, key);
        }
    }

    /**
     * Same null handling as setCustomMediaPath, under custom_system_images_path; a null argument
     * clears both the state field and the key.
     */
    public final void setCustomSystemImagesPath(String customSystemImagesPath) {
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState state = (PrefsState) mutableStateFlow2.getValue();
        PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, customSystemImagesPath, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -268435457, -1, -1, -1, 15, null);
        mutableStateFlow2.setValue(s);
        if (customSystemImagesPath != null) {
            SharedPreferences prefs = this.prefs;
            SharedPreferences.Editor edit = prefs.edit();
            String k = "custom_system_images_path";
            edit.putString(k, customSystemImagesPath);
            edit.apply();
        } else {
            String key = "custom_system_images_path";
            ComposeUtils.removePreference(this.prefs, key);
        }
    }

    /**
     * Same pattern for the system logos path under custom_system_logos_path: store on non-null,
     * remove the key on null.
     */
    public final void setCustomSystemLogosPath(String customSystemLogosPath) {
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState state = (PrefsState) mutableStateFlow2.getValue();
        PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, customSystemLogosPath, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -134217729, -1, -1, -1, 15, null);
        mutableStateFlow2.setValue(s);
        if (customSystemLogosPath != null) {
            SharedPreferences prefs = this.prefs;
            SharedPreferences.Editor edit = prefs.edit();
            String k = "custom_system_logos_path";
            edit.putString(k, customSystemLogosPath);
            edit.apply();
        } else {
            String key = "custom_system_logos_path";
            ComposeUtils.removePreference(this.prefs, key);
        }
    }

    /**
     * Both coordinates change in one state copy and one editor, so collectors never see x updated
     * without y, and both keys are applied together.
     */
    public final void setLogoOffset(float x, float y) {
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState state = (PrefsState) mutableStateFlow2.getValue();
        PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, x, y, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -3145729, -1, -1, -1, 15, null);
        mutableStateFlow2.setValue(s);
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor edit = prefs.edit();
        edit.putFloat("logo_offset_x", x);
        edit.putFloat("logo_offset_y", y);
        edit.apply();
    }

    /**
     * Publishes the lock flag and persists it under marquee_position_locked;
     * toggleMarqueePositionLocked relies on this method for both halves.
     */
    public final void setMarqueePositionLocked(boolean isLocked) {
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState state = (PrefsState) mutableStateFlow2.getValue();
        PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, isLocked, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -134217729, -1, -1, 15, null);
        mutableStateFlow2.setValue(s);
        String key = "marquee_position_locked";
        TraceHelper.putBoolean(this.prefs, key, isLocked);
    }

    /**
     * Stores the marquee height after bounding it, and writes the same bounded number to state and
     * to marquee_height.
     */
    public final void setMarqueeHeight(int marqueeHeight) {
        // The value kept is the result of coerceIn with 40 and 600 as bounds, not the raw
        // argument, so state and preference never disagree.
        int clamped = FocusUtilsKt.coerceIn(marqueeHeight, 40, 600);
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState state = (PrefsState) mutableStateFlow2.getValue();
        PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, clamped, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -5, -1, -1, 15, null);
        mutableStateFlow2.setValue(s);
        String key = "marquee_height";
        ComposeUtils.putIntPreference(this.prefs, key, clamped);
    }

    /**
     * Mirror of setMarqueeHeight for the width, with the same 40 and 600 bounds, under
     * marquee_width.
     */
    public final void setMarqueeWidth(int marqueeWidth) {
        int clamped = FocusUtilsKt.coerceIn(marqueeWidth, 40, 600);
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState state = (PrefsState) mutableStateFlow2.getValue();
        PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, clamped, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -3, -1, -1, 15, null);
        mutableStateFlow2.setValue(s);
        String key = "marquee_width";
        ComposeUtils.putIntPreference(this.prefs, key, clamped);
    }

    /**
     * Replaces the music path in state and stores it under music_path, removing the key when null.
     */
    public final void setMusicPath(String musicPath) {
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState state = (PrefsState) mutableStateFlow2.getValue();
        PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, musicPath, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -4097, -1, -1, 15, null);
        mutableStateFlow2.setValue(s);
        if (musicPath != null) {
            SharedPreferences prefs = this.prefs;
            SharedPreferences.Editor edit = prefs.edit();
            String k = "music_path";
            edit.putString(k, musicPath);
            edit.apply();
        } else {
            String key = "music_path";
            ComposeUtils.removePreference(this.prefs, key);
        }
    }

    /**
     * Volume goes through coerceIn with 0 and 100 as bounds, and that result is what both state
     * and music_volume receive.
     */
    public final void setMusicVolume(int volume) {
        int clamped = FocusUtilsKt.coerceIn(volume, 0, 100);
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState state = (PrefsState) mutableStateFlow2.getValue();
        PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, clamped, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -131073, -1, -1, 15, null);
        mutableStateFlow2.setValue(s);
        String key = "music_volume";
        ComposeUtils.putIntPreference(this.prefs, key, clamped);
    }

    /**
     * Publishes the flag, then persists it under persist_on_game_launch.
     */
    public final void setPersistOnGameLaunch(boolean isEnabled) {
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState state = (PrefsState) mutableStateFlow2.getValue();
        PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, isEnabled, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -16777217, -1, -1, -1, 15, null);
        mutableStateFlow2.setValue(s);
        String key = "persist_on_game_launch";
        TraceHelper.putBoolean(this.prefs, key, isEnabled);
    }

    /**
     * Publishes the flag, then persists it under power_events_enabled.
     */
    public final void setPowerEventsEnabled(boolean isEnabled) {
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState state = (PrefsState) mutableStateFlow2.getValue();
        PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, isEnabled, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -8388609, -1, -1, -1, 15, null);
        mutableStateFlow2.setValue(s);
        String key = "power_events_enabled";
        TraceHelper.putBoolean(this.prefs, key, isEnabled);
    }

    /**
     * Persists the flag under rom_search_hints_kb_visible only; the state object is left as it
     * was.
     */
    public final void setPriteNexHintsKbVisible(boolean visible) {
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState state = (PrefsState) mutableStateFlow2.getValue();
        // This PrefsState holds no hints-keyboard flag, so the state stays as it is and the preference alone records it.
        PrefsState s = state;
        // StateFlow skips a value equal to the current one, so collectors are not notified here;
        // only the preference write below changes anything.
        mutableStateFlow2.setValue(s);
        String key = "rom_search_hints_kb_visible";
        TraceHelper.putBoolean(this.prefs, key, visible);
    }

    /**
     * Replaces the platform images folder URI in state and under
     * rom_search_platform_images_folder_uri.
     */
    public final void setPriteNexPlatformImagesFolderUri(String uri) {
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState state = (PrefsState) mutableStateFlow2.getValue();
        PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, uri, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1, -536870913, -1, 15, null);
        mutableStateFlow2.setValue(s);
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor edit = prefs.edit();
        String key = "rom_search_platform_images_folder_uri";
        // Unlike the path setters above, a null uri removes the key inside the same editor, so
        // both cases end in a single apply.
        if (uri != null) {
            edit.putString(key, uri);
        } else {
            edit.remove(key);
        }
        edit.apply();
    }

    /**
     * Merges one key and uri pair into the JSON object stored under saf_tree_uris, keeping the
     * other entries; stateHolder is not touched, so collectors learn nothing of this change.
     */
    public final void putSafTreeUri(String key, String uri) {
        try {
            SharedPreferences prefs = this.prefs;
            JSONObject jSONObject;
            try {
                String existing = prefs.getString("saf_tree_uris", null);
                String string = existing;
                // A missing preference starts from an empty object, so the first call stores
                // {"key":"uri"}.
                if (string == null) {
                    string = "{}";
                }
                jSONObject = new JSONObject(string);
            } catch (Exception e) {
                JSONObject object = new JSONObject();
                jSONObject = object;
            }
            JSONObject obj = jSONObject;
            // put replaces any existing entry for the same key; on Android a null uri removes the
            // key instead of storing it.
            obj.put(key, uri);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("saf_tree_uris", obj.toString());
            edit.apply();
        } catch (Throwable throwable) {
            // Any JSON error is rethrown unchanged, so callers get the original exception type.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Replaces the single game image path in state and under single_game_image_path, removing the
     * key when null.
     */
    public final void setSingleGameImagePath(String path) {
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState state = (PrefsState) mutableStateFlow2.getValue();
        PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, path, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, 2147483647, -1, -1, -1, 15, null);
        mutableStateFlow2.setValue(s);
        if (path != null) {
            SharedPreferences prefs = this.prefs;
            SharedPreferences.Editor edit = prefs.edit();
            String k = "single_game_image_path";
            edit.putString(k, path);
            edit.apply();
        } else {
            String key = "single_game_image_path";
            ComposeUtils.removePreference(this.prefs, key);
        }
    }

    /**
     * Same pattern for the single game logo path under single_game_logo_path.
     */
    public final void setSingleGameLogoPath(String path) {
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState state = (PrefsState) mutableStateFlow2.getValue();
        PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, path, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -2, -1, -1, 15, null);
        mutableStateFlow2.setValue(s);
        if (path != null) {
            SharedPreferences prefs = this.prefs;
            SharedPreferences.Editor edit = prefs.edit();
            String k = "single_game_logo_path";
            edit.putString(k, path);
            edit.apply();
        } else {
            String key = "single_game_logo_path";
            ComposeUtils.removePreference(this.prefs, key);
        }
    }

    /**
     * Same pattern for the single system image path under single_system_image_path.
     */
    public final void setSingleSystemImagePath(String path) {
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState state = (PrefsState) mutableStateFlow2.getValue();
        PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, path, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -536870913, -1, -1, -1, 15, null);
        mutableStateFlow2.setValue(s);
        if (path != null) {
            SharedPreferences prefs = this.prefs;
            SharedPreferences.Editor edit = prefs.edit();
            String k = "single_system_image_path";
            edit.putString(k, path);
            edit.apply();
        } else {
            String key = "single_system_image_path";
            ComposeUtils.removePreference(this.prefs, key);
        }
    }

    /**
     * Same pattern for the single system logo path under single_system_logo_path.
     */
    public final void setSingleSystemLogoPath(String path) {
        MutableStateFlow mutableStateFlow2 = this.stateHolder;
        PrefsState state = (PrefsState) mutableStateFlow2.getValue();
        PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, path, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1073741825, -1, -1, -1, 15, null);
        mutableStateFlow2.setValue(s);
        if (path != null) {
            SharedPreferences prefs = this.prefs;
            SharedPreferences.Editor edit = prefs.edit();
            String k = "single_system_logo_path";
            edit.putString(k, path);
            edit.apply();
        } else {
            String key = "single_system_logo_path";
            ComposeUtils.removePreference(this.prefs, key);
        }
    }

    /**
     * Puts the caller's map itself into state, then stores it as a JSON object under
     * system_app_map, or removes that key when the map is empty. Because the instance is not
     * copied, callers must not change the map afterwards, or the published state changes without a
     * new emission.
     */
    public final void setSystemAppMap(LinkedHashMap systemAppMap) {
        try {
            SharedPreferences prefs = this.prefs;
            MutableStateFlow mutableStateFlow2 = this.stateHolder;
            PrefsState state = (PrefsState) mutableStateFlow2.getValue();
            PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, systemAppMap, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1, -17, -1, 15, null);
            mutableStateFlow2.setValue(s);
            // The empty check runs after state is published, so an empty map still replaces the
            // old map in state while the key is deleted rather than stored as {}.
            if (systemAppMap.isEmpty()) {
                ComposeUtils.removePreference(prefs, "system_app_map");
                return;
            }
            JSONObject jSONObject = new JSONObject();
            Set entrySet = systemAppMap.entrySet();
            Iterator it = entrySet.iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key3 = (String) entry.getKey();
                String str2 = (String) entry.getValue();
                Object value;
                // JSONObject.put with a Java null would drop the entry, so JSONObject.NULL keeps
                // the key; {snes:"a", nes:null} is stored as {"snes":"a","nes":null}.
                if (str2 != null) {
                    value = str2;
                } else {
                    value = JSONObject.NULL;
                }
                jSONObject.put(key3, value);
            }
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("system_app_map", jSONObject.toString());
            edit.apply();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Edits a copy of systemLaunchTriggerMap for one system folder, publishes it, then stores it
     * as JSON mapping each folder to its trigger's constant name. Example: with {snes: T}, passing
     * snes and NoAction empties the map, so the key is removed rather than written.
     */
    public final void setSystemLaunchTrigger(String systemFolder, LaunchTrigger trigger) {
        try {
            SharedPreferences prefs = this.prefs;
            MutableStateFlow mutableStateFlow2 = this.stateHolder;
            Map existing = ((PrefsState) mutableStateFlow2.getValue()).systemLaunchTriggerMap;
            // Copying leaves the previous state's map unchanged, so the old and new states never
            // share one mutable map.
            LinkedHashMap mutableMap = new LinkedHashMap<>(existing);
            // NoAction is stored as the absence of an entry, so it never appears in the map or in
            // the JSON.
            if (trigger == LaunchTrigger.NoAction) {
                mutableMap.remove(systemFolder);
            } else {
                mutableMap.put(systemFolder, trigger);
            }
            PrefsState state = (PrefsState) mutableStateFlow2.getValue();
            // Only the trigger map argument is taken; the other fields come from the state read
            // just above.
            PrefsState s = PrefsState.copy$default(state, null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, mutableMap, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1, -33, -1, 15, null);
            mutableStateFlow2.setValue(s);
            if (mutableMap.isEmpty()) {
                ComposeUtils.removePreference(prefs, "system_launch_trigger_map");
                return;
            }
            JSONObject jSONObject = new JSONObject();
            Set entrySet = mutableMap.entrySet();
            Iterator it = entrySet.iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                // Values are written with name(), so renaming a LaunchTrigger constant makes
                // earlier stored strings differ from every current name.
                jSONObject.put(key, ((LaunchTrigger) entry.getValue()).name());
            }
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("system_launch_trigger_map", jSONObject.toString());
            edit.apply();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads the flag from stateHolder, not from SharedPreferences, inverts it, and hands it to
     * setMarqueePositionLocked so state and preference change together; true becomes false in
     * both.
     */
    public final void toggleMarqueePositionLocked() {
        boolean isLocked = ((PrefsState) this.stateHolder.getValue()).marqueePositionLocked;
        boolean newLocked = !isLocked;
        setMarqueePositionLocked(newLocked);
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers use this as a RuntimeException, so the cast never fails at run time and the
        // original checked exception propagates; the return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
