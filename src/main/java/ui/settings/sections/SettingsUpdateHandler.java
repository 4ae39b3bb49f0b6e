/*
 * Applies one settings change per call. The fixed id chosen at construction picks which setting
 * the incoming value belongs to. invoke casts the value and clamps numeric ones to a range. It
 * then puts a copy of the current PrefsState, with only that field replaced, into the loader's
 * dispatcher flow, and after that persists the value through the loader's preferences. Every
 * branch reads settingsLoader, so it must be assigned before the first call, and ids outside 0 to
 * 28 fall through to the game blur level.
 */
package ui.settings.sections;

import kotlin.ranges.RangesKt;
import android.content.SharedPreferences;

import app.animation3.LayoutModifiers;

import app.text.HashCombinerKt;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.launcher.SettingsLoader;

import options.ExclusiveOptions;

import app.prefs.BackgroundScaleMode;

import app.prefs.MusicVideoBehavior;

import app.prefs.OverlayMediaType;

import app.prefs.PrefsState;

import app.prefs.ScreensaverBehavior;

import util.AppUtils;

import kotlin.Unit;

import kotlin.collections.SetsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;

// Handles one settings change, chosen by $id: updates the state and stores the value in the preferences.
public final class SettingsUpdateHandler implements Function1 {
    /**
     * Not set by the constructor and not final, so whoever creates the handler must assign it
     * before the first invoke. Every branch dereferences it, and a null here ends in a
     * NullPointerException before any state changes. Its dispatcher holds the PrefsState that each
     * branch replaces, and its preferences receive the persisted value. Reassigning it between
     * calls sends later updates to a different loader.
     */
    public SettingsLoader settingsLoader;
    /**
     * Read only by the switch in invoke, so it fixes which single setting this instance edits for
     * its whole life. Ids 0 to 28 each have a named branch. Every other value, negative ones
     * included, reaches the default branch and changes the game blur level.
     */
    public final int $id;

    /**
     * Takes only the id. Each setting needs its own instance, and settingsLoader still has to be
     * assigned after construction before the handler can be invoked.
     */
    public SettingsUpdateHandler(int id) {
        this.$id = id;
    }

    /**
     * Handles id 9. The Boolean cast and unboxing come first, so a value of another type throws
     * ClassCastException and a null throws NullPointerException before the flow or the preferences
     * are touched.
     */
    private final Object setMusicGameEnabled(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The flow holds an immutable PrefsState. A field changes only by building a copy and
        // setting it back, and that setValue is what collectors of the flow observe.
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // copy$default takes every field by position, followed by mask ints. A cleared mask bit
        // marks the argument that replaces the current field, and set bits keep the current value.
        // Here the second mask is -16385, which is ~(1 << 14), so only argument 32 + 14 = 46 is
        // taken, and that is where booleanValue sits.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null,
                false, booleanValue, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F,
                0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -1, -16385, -1, -1, 15, null));
        // Runs after setValue, so collectors already see the new value when it is handed on for
        // storage under music_game_enabled. The key string is the only link to a later read of
        // this setting, so changing it here leaves values saved earlier under the old key.
        LayoutModifiers.putBoolean(settingsLoader.preferences, "music_game_enabled", booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles id 10 with the same order as the other Boolean setters: cast, replace the state,
     * then persist. A wrong type or a null fails at the cast and changes nothing.
     */
    private final Object setMusicScreensaverEnabled(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // The second mask -32769 is ~(1 << 15), which clears only the bit for argument 47.
        // booleanValue sits there, one place after the game flag, and every other field keeps its
        // current value.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null,
                false, false, booleanValue, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F,
                0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -1, -32769, -1, -1, 15, null));
        // Stored under music_screensaver_enabled only after the flow holds the new state. A reader
        // of the preferences and a collector of the flow can briefly disagree until this write
        // lands.
        LayoutModifiers.putBoolean(settingsLoader.preferences, "music_screensaver_enabled", booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles id 11. Its layout matches the two setters above it, with booleanValue moved to
     * argument 45, just before the game flag.
     */
    private final Object setMusicSystemEnabled(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // The second mask -8193 equals ~(1 << 13), so only argument 32 + 13 = 45 replaces the
        // current field. Moving booleanValue to another position without changing the mask to
        // match would leave the setting unchanged.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null,
                booleanValue, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F,
                0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -1, -8193, -1, -1, 15, null));
        // Persists under music_system_enabled. The value stored is the same unboxed boolean that
        // went into the state, so both hold the same value after the call.
        LayoutModifiers.putBoolean(settingsLoader.preferences, "music_system_enabled", booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles id 12. Unlike the Boolean setters, the cast alone does not reject null. A null value
     * is written into the state, and the getKey call on it then throws NullPointerException before
     * anything is saved.
     */
    private final Object setMusicVideoBehavior(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        MusicVideoBehavior musicVideoBehavior = (MusicVideoBehavior) obj;
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // The second mask -65537 is ~(1 << 16), which selects argument 48, where
        // musicVideoBehavior sits. All other fields are carried over from the current state.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null,
                false, false, false, musicVideoBehavior, 0, false, false, false, 0, 0, 0, null, null, false, false,
                0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -1, -65537, -1, -1, 15, null));
        SharedPreferences.Editor edit = settingsLoader.preferences.edit();
        // Changing what key holds for a constant changes the string written here, and entries
        // saved earlier will no longer match it.
        edit.putString("music_video_behavior", musicVideoBehavior.getKey());
        // apply commits the edit to the in-memory preferences at once and writes to disk in the
        // background, so this method neither waits for I/O nor reports a failed write.
        edit.apply();
        return Unit.INSTANCE;
    }

    /**
     * Handles id 13 with the same cast, replace, persist order. The boolean is unboxed before any
     * change, so a bad value leaves both state and preferences untouched.
     */
    private final Object setMusicUseSystemSpecific(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // The second mask -262145 is ~(1 << 18), which clears the bit for argument 50.
        // booleanValue sits there, two places after the video behavior argument.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null,
                false, false, false, null, 0, booleanValue, false, false, 0, 0, 0, null, null, false, false, 0.0F,
                0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -1, -262145, -1, -1, 15, null));
        // Persists under music_use_system_specific after the state update, keeping the order used
        // throughout this class.
        LayoutModifiers.putBoolean(settingsLoader.preferences, "music_use_system_specific", booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles id 14. The flow is updated before the preference, so collectors react even if the
     * process ends before the background write finishes.
     */
    private final Object setMusicLoopEnabled(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // The second mask -524289 equals ~(1 << 19) and selects argument 51, where booleanValue
        // sits. Argument 50, the use-system-specific flag, keeps its current value.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null,
                false, false, false, null, 0, false, booleanValue, false, 0, 0, 0, null, null, false, false, 0.0F,
                0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -1, -524289, -1, -1, 15, null));
        // Saved under music_loop_enabled. No check against the current value is made, so setting
        // the same value again still replaces the state and rewrites the key.
        LayoutModifiers.putBoolean(settingsLoader.preferences, "music_loop_enabled", booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles id 15 and follows the same Boolean pattern as ids 9 to 14, with a different field
     * and key.
     */
    private final Object setHideUiForGameBrowsing(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // The second mask -67108865 is ~(1 << 26), so argument 32 + 26 = 58 is the only one taken.
        // booleanValue sits there, after the two null arguments.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null,
                false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, booleanValue, false, 0.0F,
                0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -1, -67108865, -1, -1, 15, null));
        // Persists under hide_ui_for_game_browsing once the new state is already visible in the
        // flow.
        LayoutModifiers.putBoolean(settingsLoader.preferences, "hide_ui_for_game_browsing", booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles id 17. The clamp runs before both the state update and the write, so neither ever
     * holds a value outside 30 to 100. For example, 120 becomes 100, 10 becomes 30, and 55 is
     * kept.
     */
    private final Object setPersistLogoBrightness(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        int coercedValue = RangesKt.coerceIn(((Integer) obj).intValue(), 30, 100);
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // The first mask -67108865 is ~(1 << 26), so argument 26 is replaced, where coercedValue
        // sits. The neighbouring argument 25 belongs to the background brightness setter below.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, coercedValue,
                null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false,
                null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F,
                0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -67108865, -1, -1, -1, 15, null));
        // The clamped value is stored, not the raw input, so a later read of
        // persist_logo_brightness gets a value from 30 to 100.
        HashCombinerKt.putInt(settingsLoader.preferences, "persist_logo_brightness", coercedValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles id 18 with the same 30 to 100 clamp as the logo brightness. For example, 0 is raised
     * to 30 and 250 is lowered to 100 before anything changes.
     */
    private final Object setPersistBackgroundBrightness(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        int coercedValue = RangesKt.coerceIn(((Integer) obj).intValue(), 30, 100);
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // The first mask -33554433 equals ~(1 << 25) and selects argument 25, where coercedValue
        // sits, one place before the logo brightness field.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, coercedValue, 0,
                null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false,
                null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F,
                0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -33554433, -1, -1, -1, 15, null));
        // Saves the clamped integer under persist_background_brightness, matching what the flow
        // now holds.
        HashCombinerKt.putInt(settingsLoader.preferences, "persist_background_brightness", coercedValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles id 20. Counts are clamped to 0 to 100, so a negative request such as -5 stores 0 and
     * 500 stores 100.
     */
    private final Object setScreensaverFloatyAppCount(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        int coercedValue = RangesKt.coerceIn(((Integer) obj).intValue(), 0, 100);
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // The second mask -1025 is ~(1 << 10) and selects argument 42, where coercedValue sits,
        // right after the screensaver behavior argument.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, coercedValue,
                false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false,
                0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -1, -1025, -1, -1, 15, null));
        // Stores the clamped count under screensaver_floaty_app_count.
        HashCombinerKt.putInt(settingsLoader.preferences, "screensaver_floaty_app_count", coercedValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles id 21. As with the video behavior, the cast lets null through, and the name call
     * later throws on it after the state already holds null.
     */
    private final Object setScreensaverBehavior(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        ScreensaverBehavior screensaverBehavior = (ScreensaverBehavior) obj;
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // The second mask -513 equals ~(1 << 9), so only argument 41, screensaverBehavior,
        // replaces the current field.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                null, null, null, null, null, 0, 0, null, null, null, null, false, false, screensaverBehavior, 0,
                false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false,
                0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -1, -513, -1, -1, 15, null));
        SharedPreferences.Editor edit = settingsLoader.preferences.edit();
        // The constant's name is stored, so renaming an enum constant makes values saved under its
        // old name unmatched by the new constants.
        edit.putString("screensaver_behavior", screensaverBehavior.name());
        edit.apply();
        return Unit.INSTANCE;
    }

    /**
     * Handles id 22. Its field sits in the third group of arguments, so the mask that changes here
     * is the third one, not the second.
     */
    private final Object setSystemBgVideoMuted(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // The third mask -129 is ~(1 << 7), which selects argument 64 + 7 = 71, where booleanValue
        // sits.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null,
                false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F,
                null, false, false, null, null, null, null, null, null, booleanValue, false, null, null, null,
                null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -1, -1, -129, -1, 15, null));
        // Persisted under system_bg_video_muted after the state update.
        LayoutModifiers.putBoolean(settingsLoader.preferences, "system_bg_video_muted", booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles id 23. Its field is the one right after the muted flag, and it follows the same
     * pattern.
     */
    private final Object setSystemBgVideoLooping(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // The third mask -257 equals ~(1 << 8) and selects argument 72. The muted flag at 71 is
        // kept from the current state.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null,
                false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F,
                null, false, false, null, null, null, null, null, null, false, booleanValue, null, null, null,
                null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -1, -1, -257, -1, 15, null));
        // Stores under system_bg_video_looping.
        LayoutModifiers.putBoolean(settingsLoader.preferences, "system_bg_video_looping", booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles id 24. No range check is applied, so any int, negative ones included, goes into the
     * state and the preferences unchanged. A null value throws while unboxing, before anything
     * changes.
     */
    private final Object setBackgroundColor(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        int intValue = (Integer) obj;
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // The first mask -129 is ~(1 << 7) and selects argument 7, where intValue sits among the
        // leading int arguments.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, intValue, false, 0, false,
                null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0,
                null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false,
                null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F,
                0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -129, -1, -1, -1, 15, null));
        // Saves the raw integer under background_color, the same value now in the state.
        HashCombinerKt.putInt(settingsLoader.preferences, "background_color", intValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles id 25. The float is clamped to 0.2 to 1.0, so 1.5 becomes 1.0, 0.1 becomes 0.2, and
     * 0.6 is kept.
     */
    private final Object setAndroidGamesBackgroundScale(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        float coercedValue = RangesKt.coerceIn(((Float) obj).floatValue(), 0.2F, 1.0F);
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // The second mask -268435457 equals ~(1 << 28) and selects argument 60, the first of the
        // two adjacent float arguments. The second float is the marquee width used by id 5.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null,
                false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, coercedValue,
                0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -1, -268435457, -1, -1, 15, null));
        SharedPreferences.Editor edit = settingsLoader.preferences.edit();
        // Written with putFloat, so the key holds a float value rather than a string.
        edit.putFloat("android_games_background_scale", coercedValue);
        edit.apply();
        return Unit.INSTANCE;
    }

    /**
     * Handles id 26. A null value gets past the cast into the state and then fails at name, before
     * the preference is written.
     */
    private final Object setSystemBackgroundScaleMode(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        BackgroundScaleMode backgroundScaleMode = (BackgroundScaleMode) obj;
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // The first mask -8193 is ~(1 << 13), which selects argument 13, where backgroundScaleMode
        // sits.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                false, backgroundScaleMode, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false,
                0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0,
                false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false,
                0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -8193, -1, -1, -1, 15, null));
        SharedPreferences.Editor edit = settingsLoader.preferences.edit();
        // Stores the enum constant's name under system_background_scale_mode, so renaming a
        // constant leaves older saved values unmatched.
        edit.putString("system_background_scale_mode", backgroundScaleMode.name());
        edit.apply();
        return Unit.INSTANCE;
    }

    /**
     * Handles id 27. It mirrors the system variant, but targets the next argument and a separate
     * key, so the two modes can differ.
     */
    private final Object setGameBackgroundScaleMode(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        BackgroundScaleMode backgroundScaleMode = (BackgroundScaleMode) obj;
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // The first mask -16385 equals ~(1 << 14) and selects argument 14, one place after the
        // system scale mode.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                false, null, backgroundScaleMode, null, null, null, false, null, 0.0F, 0.0F, false, false, false,
                0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0,
                false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false,
                0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -16385, -1, -1, -1, 15, null));
        SharedPreferences.Editor edit = settingsLoader.preferences.edit();
        // Persists under game_background_scale_mode by constant name.
        edit.putString("game_background_scale_mode", backgroundScaleMode.name());
        edit.apply();
        return Unit.INSTANCE;
    }

    /**
     * Handles id 28. Blur levels are clamped to 0 to 25, so 40 becomes 25 and -3 becomes 0. The
     * default branch uses the same range for the game blur.
     */
    private final Object setSystemBlurLevel(Object obj) {
        SettingsLoader settingsLoader = this.settingsLoader;
        int coercedValue = RangesKt.coerceIn(((Integer) obj).intValue(), 0, 25);
        MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
        // The first mask -17 is ~(1 << 4) and selects argument 4, where coercedValue sits. The
        // game blur at argument 5 stays as it is.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, coercedValue, 0, 0, 0, false, 0, false,
                null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0,
                null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false,
                null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F,
                0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                null, null, null, null, false, null, null, 0, -17, -1, -1, -1, 15, null));
        // Stores the clamped level under system_blur_level.
        HashCombinerKt.putInt(settingsLoader.preferences, "system_blur_level", coercedValue);
        return Unit.INSTANCE;
    }

    /**
     * Called with the new value of the setting this instance stands for. The value's type must
     * match the branch, for example Boolean for ids 3, 4 and 7 to 16 and 19, and Integer for ids 0
     * to 2, 17, 18, 20, 24 and 28, or the cast throws.
     */
    @Override
    public final Object invoke(Object obj) {
        // These locals are assigned only in cases 3, 4, 7 and 8, which end with break and fall to
        // the shared return at the end. Other branches return directly.
        boolean booleanValue;
        SharedPreferences preferences;
        String key;
        // Cases 0 to 8, 16, 19 and the default are written inline, and the remaining ids call
        // private setters. Every path produces Unit.INSTANCE.
        switch (this.$id) {
            case 0:
                // The value is cast but not unboxed, so a null Integer is handed to
                // setMarqueeHeight as is. Clamping and storage, if any, happen inside that call.
                AppUtils.setMarqueeHeight(this.settingsLoader, (Integer) obj);
                break;
            case 1:
                {
                    SettingsLoader settingsLoader = this.settingsLoader;
                    // Kept boxed because it is used as a set element, not as a number.
                    Integer integer = (Integer) obj;
                    MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
                    // Toggles the page: removes it when present, adds it otherwise.
                    Set set = ((PrefsState) mutableStateFlow.getValue()).marqueeVisiblePages;
                    // Kotlin's plus and minus return new sets, so the set inside the current
                    // PrefsState is never modified, and observers holding the old state keep its
                    // old contents. For example, {1, 3} toggled with 3 gives {1}, and toggled with
                    // 2 gives {1, 3, 2}.
                    LinkedHashSet updatedPages = set.contains(integer) ? (LinkedHashSet) SetsKt.minus(set, integer) : (LinkedHashSet) SetsKt.plus(set, integer);
                    // The second mask -33 is ~(1 << 5), which selects argument 37, where
                    // updatedPages sits.
                    PrefsState prefsState = PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                            false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                            null, null, null, null, null, 0, 0, null, null, updatedPages, null, false, false, null, 0, false,
                            null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F,
                            0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                            null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                            false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                            false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                            null, null, null, null, false, null, null, 0, -1, -33, -1, -1, 15, null);
                    Set pages = updatedPages;
                    mutableStateFlow.setValue(prefsState);
                    // Checked on the new set, not the old one. Toggling off the last page empties
                    // the set and takes the removal path.
                    boolean empty = pages.isEmpty();
                    SharedPreferences loaderPreferences = settingsLoader.preferences;
                    if (empty) {
                        // An empty selection removes the key instead of storing an empty string,
                        // so a later read finds no entry at all.
                        HashCombinerKt.remove(loaderPreferences, "marquee_visible_pages");
                    } else {
                        SharedPreferences.Editor edit = loaderPreferences.edit();
                        // The separator is a comma, with no prefix or suffix, and a limit of -1
                        // means no cut-off, so the "..." marker is never added. For example, {0,
                        // 2, 1} is saved as "0,2,1" in set order.
                        edit.putString("marquee_visible_pages", CollectionsKt.joinToString(pages, ",", "", "", -1, "...", null));
                        edit.apply();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SettingsLoader settingsLoader = this.settingsLoader;
                    Integer integer = (Integer) obj;
                    MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
                    // Toggles the page: removes it when present, adds it otherwise.
                    Set set = ((PrefsState) mutableStateFlow.getValue()).descriptionOverlayPages;
                    // Same toggle as case 1, on the description overlay set. Toggling the same
                    // page twice puts the set back to its earlier contents, though a page added
                    // again moves to the end.
                    LinkedHashSet updatedPages = set.contains(integer) ? (LinkedHashSet) SetsKt.minus(set, integer) : (LinkedHashSet) SetsKt.plus(set, integer);
                    // The second mask -65 equals ~(1 << 6) and selects argument 38, where
                    // updatedPages sits, one place after the marquee page set.
                    PrefsState prefsState = PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                            false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                            null, null, null, null, null, 0, 0, null, null, null, updatedPages, false, false, null, 0, false,
                            null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F,
                            0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                            null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                            false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                            false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                            null, null, null, null, false, null, null, 0, -1, -65, -1, -1, 15, null);
                    Set pages = updatedPages;
                    mutableStateFlow.setValue(prefsState);
                    boolean empty = pages.isEmpty();
                    SharedPreferences loaderPreferences = settingsLoader.preferences;
                    if (empty) {
                        // Emptying this set deletes description_overlay_pages rather than writing
                        // an empty value, matching the marquee case.
                        HashCombinerKt.remove(loaderPreferences, "description_overlay_pages");
                    } else {
                        SharedPreferences.Editor edit = loaderPreferences.edit();
                        // Saved in the same comma-joined form, so {4} is stored as "4".
                        edit.putString("description_overlay_pages", CollectionsKt.joinToString(pages, ",", "", "", -1, "...", null));
                        edit.apply();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    SettingsLoader settingsLoader = this.settingsLoader;
                    // Fills the shared local, which is still needed after the break.
                    booleanValue = ((Boolean) obj).booleanValue();
                    MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
                    // The second mask -129 is ~(1 << 7) and selects argument 39, where
                    // booleanValue sits.
                    mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                            false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                            null, null, null, null, null, 0, 0, null, null, null, null, booleanValue, false, null, 0, false,
                            null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F,
                            0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                            null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                            false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                            false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                            null, null, null, null, false, null, null, 0, -1, -129, -1, -1, 15, null));
                    preferences = settingsLoader.preferences;
                    key = "show_marquee_for_system";
                    // Runs before the break, so the write completes inside this case. The shared
                    // return then gives Unit.INSTANCE.
                    LayoutModifiers.putBoolean(preferences, key, booleanValue);
                    break;
                }
            case 4:
                {
                    SettingsLoader settingsLoader = this.settingsLoader;
                    booleanValue = ((Boolean) obj).booleanValue();
                    MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
                    // The second mask -257 equals ~(1 << 8) and selects argument 40, the game
                    // counterpart of the flag set by case 3.
                    mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                            false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                            null, null, null, null, null, 0, 0, null, null, null, null, false, booleanValue, null, 0, false,
                            null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F,
                            0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                            null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                            false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                            false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                            null, null, null, null, false, null, null, 0, -1, -257, -1, -1, 15, null));
                    preferences = settingsLoader.preferences;
                    key = "show_marquee_for_game";
                    // Stores under show_marquee_for_game. This flag and the system one are written
                    // independently, so they can differ.
                    LayoutModifiers.putBoolean(preferences, key, booleanValue);
                    break;
                }
            case 5:
                {
                    SettingsLoader settingsLoader = this.settingsLoader;
                    // The float is clamped to 0.3 to 1.0, so 0.25 becomes 0.3 and 1.2 becomes 1.0
                    // before storage.
                    float coercedValue = RangesKt.coerceIn(((Float) obj).floatValue(), 0.3F, 1.0F);
                    MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
                    // The second mask -536870913 is ~(1 << 29) and selects argument 61, the second
                    // of the two adjacent floats. The first one, argument 60, belongs to the games
                    // background scale.
                    mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                            false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                            null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null,
                            false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F,
                            coercedValue, null, false, false, null, null, null, null, null, null, false, false, null, null,
                            null, null, null, null, null, false, null, null, null, false, false, null, false, false, false,
                            false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null,
                            false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false,
                            false, null, null, null, null, null, false, null, null, 0, -1, -536870913, -1, -1, 15, null));
                    SharedPreferences.Editor edit = settingsLoader.preferences.edit();
                    // Written with putFloat, so the stored value is the clamped float, not an
                    // integer.
                    edit.putFloat("marquee_min_width_percent", coercedValue);
                    edit.apply();
                    break;
                }
            case 6:
                {
                    SettingsLoader settingsLoader = this.settingsLoader;
                    // A null value gets past the cast into the state, and the name call below then
                    // throws before anything is saved.
                    OverlayMediaType overlayMediaType = (OverlayMediaType) obj;
                    MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
                    // The second mask -1073741825 equals ~(1 << 30) and selects argument 62, where
                    // overlayMediaType sits.
                    mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                            false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                            null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null,
                            false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F,
                            overlayMediaType, false, false, null, null, null, null, null, null, false, false, null, null, null,
                            null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                            false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                            false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                            null, null, null, null, false, null, null, 0, -1, -1073741825, -1, -1, 15, null));
                    SharedPreferences.Editor edit = settingsLoader.preferences.edit();
                    // Saved by constant name, so renaming an OverlayMediaType constant leaves
                    // values saved earlier under the old name unmatched.
                    edit.putString("overlay_media_type", overlayMediaType.name());
                    edit.apply();
                    break;
                }
            case 7:
                {
                    SettingsLoader settingsLoader = this.settingsLoader;
                    booleanValue = ((Boolean) obj).booleanValue();
                    MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
                    // The second mask -2049 is ~(1 << 11) and selects argument 43, where
                    // booleanValue sits, just after the floaty app count.
                    mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                            false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                            null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, booleanValue,
                            null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F,
                            0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                            null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                            false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                            false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                            null, null, null, null, false, null, null, 0, -1, -2049, -1, -1, 15, null));
                    preferences = settingsLoader.preferences;
                    key = "music_enabled";
                    // Stores the flag under music_enabled. The narrower music flags of ids 9 to 11
                    // keep their own values whatever is set here.
                    LayoutModifiers.putBoolean(preferences, key, booleanValue);
                    break;
                }
            case 8:
                {
                    SettingsLoader settingsLoader = this.settingsLoader;
                    booleanValue = ((Boolean) obj).booleanValue();
                    MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
                    // The second mask -1048577 equals ~(1 << 20) and selects argument 52, the
                    // field right after the loop flag.
                    mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null,
                            false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null,
                            null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null,
                            false, false, false, null, 0, false, false, booleanValue, 0, 0, 0, null, null, false, false, 0.0F,
                            0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                            null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                            false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                            false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                            null, null, null, null, false, null, null, 0, -1, -1048577, -1, -1, 15, null));
                    preferences = settingsLoader.preferences;
                    key = "music_ignore_audio_focus";
                    // Persists under music_ignore_audio_focus, then breaks to the shared return.
                    LayoutModifiers.putBoolean(preferences, key, booleanValue);
                    break;
                }
            // The delegated branches return the setter's own result, which is Unit.INSTANCE, so
            // they skip the shared return at the end.
            case 9:
                return setMusicGameEnabled(obj);
            case 10:
                return setMusicScreensaverEnabled(obj);
            case 11:
                return setMusicSystemEnabled(obj);
            case 12:
                return setMusicVideoBehavior(obj);
            case 13:
                return setMusicUseSystemSpecific(obj);
            case 14:
                return setMusicLoopEnabled(obj);
            case 15:
                return setHideUiForGameBrowsing(obj);
            case 16:
                {
                    SettingsLoader settingsLoader = this.settingsLoader;
                    // Enabling this option turns it on and only then turns the other off.
                    // Disabling leaves the other untouched, so this branch can leave both off but
                    // never turns both on.
                    boolean enabled = ((Boolean) obj).booleanValue();
                    ExclusiveOptions.setFirstOption(settingsLoader, enabled);
                    // The two options exclude each other.
                    if (enabled) {
                        ExclusiveOptions.setSecondOption(settingsLoader, false);
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                return setPersistLogoBrightness(obj);
            case 18:
                return setPersistBackgroundBrightness(obj);
            case 19:
                {
                    SettingsLoader settingsLoader = this.settingsLoader;
                    boolean enabled = ((Boolean) obj).booleanValue();
                    // Mirrors case 16 with the roles swapped. The value is applied to the second
                    // option before the first is cleared.
                    ExclusiveOptions.setSecondOption(settingsLoader, enabled);
                    // The two options exclude each other.
                    if (enabled) {
                        ExclusiveOptions.setFirstOption(settingsLoader, false);
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                return setScreensaverFloatyAppCount(obj);
            case 21:
                return setScreensaverBehavior(obj);
            case 22:
                return setSystemBgVideoMuted(obj);
            case 23:
                return setSystemBgVideoLooping(obj);
            case 24:
                return setBackgroundColor(obj);
            case 25:
                return setAndroidGamesBackgroundScale(obj);
            case 26:
                return setSystemBackgroundScaleMode(obj);
            case 27:
                return setGameBackgroundScaleMode(obj);
            case 28:
                return setSystemBlurLevel(obj);
            default:
                {
                    SettingsLoader settingsLoader = this.settingsLoader;
                    // Reached by any id not listed above, not only 29. The level is clamped to 0
                    // to 25, so 30 becomes 25.
                    int coercedValue = RangesKt.coerceIn(((Integer) obj).intValue(), 0, 25);
                    MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
                    // The first mask -33 is ~(1 << 5) and selects argument 5, where coercedValue
                    // sits, right after the system blur level at argument 4.
                    mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, coercedValue, 0, 0, false, 0, false,
                            null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0,
                            null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false,
                            null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F,
                            0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null,
                            null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0,
                            false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F,
                            false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null,
                            null, null, null, null, false, null, null, 0, -33, -1, -1, -1, 15, null));
                    // Stores the clamped value under game_blur_level, then breaks to the shared
                    // return.
                    HashCombinerKt.putInt(settingsLoader.preferences, "game_blur_level", coercedValue);
                    break;
                }
        }
        // Reached by cases 0, 3 to 8 and the default after their break. Unit.INSTANCE is the only
        // result that Function1 callers get back.
        return Unit.INSTANCE;
    }
}
