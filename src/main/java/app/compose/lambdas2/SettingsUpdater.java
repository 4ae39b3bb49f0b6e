/*
 * Turns one value from a settings control into an update of the shared PrefsState held in the
 * store's state flow, then saves the same value under a SharedPreferences key. The int given to
 * the constructor picks one of thirty branches in invoke: types 0 to 28 each have a case, and
 * every other value falls to the default branch. Most branches cast the argument, sometimes clamp
 * or toggle it, and publish a copy of the current state with one property replaced. Cases 21 and
 * 24 call store methods instead, and turning either one on also turns the other off. The store
 * field must be set after construction and before invoke runs, and every path returns
 * Unit.INSTANCE.
 */
package app.compose.lambdas2;

import android.content.SharedPreferences;

import app.core2.SettingsStore;
import app.launcher.ComposeUtils;
import app.launcher2.GameImageType;
import app.prefs.PrefsState;
import app.prefs.BackgroundScaleMode;
import app.prefs.ScreensaverBehavior;
import app.prefs.MusicVideoBehavior;
import app.prefs.VideoScaleMode;
import app.uwb.TraceHelper;

import kotlin.Unit;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.ranges.RangesKt;

/**
 * Callback for a single settings control; {@code type} selects which setting is
 * written into the state flow and persisted to the preferences.
 */
public final class SettingsUpdater implements Function1 {
    /**
     * Store whose stateHolder and prefs every branch reads. The constructor does not set it, so
     * whoever creates the updater must assign it before the first invoke, because each branch
     * dereferences it before anything else.
     */
    public SettingsStore store;
    /**
     * Branch selector read on every invoke call. It is final, so one instance always writes the
     * same setting; a different control needs a separate instance.
     */
    public final int type;

    /**
     * Takes only the branch selector. The store field is left null here and has to be assigned
     * afterwards.
     */
    public SettingsUpdater(int i) {
        this.type = i;
    }

    /**
     * Handles type 12. It casts the argument to GameImageType, publishes it into the state flow,
     * and then stores its constant name under "game_image_type". An argument of another type
     * throws ClassCastException before either write happens.
     */
    private final Object setGameImageType(Object obj) {
        SettingsStore settingsStore = this.store;
        GameImageType gameImageType = (GameImageType) obj;
        // Calling getClass on a null reference throws NullPointerException, so a null argument
        // stops the method here, before the state flow or the preferences change.
        gameImageType.getClass();
        // The new PrefsState is built from the value read on the next line. StateFlow only emits
        // when the new value is not equal to the current one, so setting a property to the value
        // it already holds notifies no collector.
        MutableStateFlow mutableStateFlow2 = settingsStore.stateHolder;
        // The five trailing ints are masks, and every setter here clears exactly one bit in them.
        // A set bit keeps the current value of that property and a cleared bit takes the argument
        // passed here, so all the other nulls, zeros and falses are ignored. For example, -131073
        // is ~0x20000, so only bit 17 of the first mask is clear, and the others are -1 and 15 (0xF),
        // which keep everything in their masks' range. Moving the value to another argument
        // without moving the cleared bit leaves the old value in place.
        mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, gameImageType, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -131073, -1, -1, -1, 15, null));
        // The preference is written after the state flow, so observers see the new value before it
        // is saved. apply() updates the in-memory preferences at once and writes them to disk in
        // the background.
        SharedPreferences.Editor edit = settingsStore.prefs.edit();
        // What is stored is the constant's name, so renaming a GameImageType constant changes the
        // string written for it.
        edit.putString("game_image_type", gameImageType.name());
        edit.apply();
        return Unit.INSTANCE;
    }

    /**
     * Handles type 13. Unboxing a null Boolean throws NullPointerException on the next line,
     * before any write, and the same holds for every boolean and int branch in this class.
     */
    private final Object setMusicEnabled(Object obj) {
        SettingsStore settingsStore = this.store;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow2 = settingsStore.stateHolder;
        // An argument's index, counted from zero after the state argument, picks its mask and bit:
        // the mask is index / 32 and the bit is index % 32. Here booleanValue is argument 43,
        // which is 32 + 11, so the second mask clears bit 11: ~0x800 = -2049.
        mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, booleanValue, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -2049, -1, -1, 15, null));
        // The same unboxed value goes to the state and to "music_enabled", so the flow and the
        // stored preference match after the call.
        TraceHelper.putBoolean(settingsStore.prefs, "music_enabled", booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles type 14. booleanValue sits at argument 52, which is 32 + 20, so the second mask must
     * be ~0x100000 = -1048577.
     */
    private final Object setMusicIgnoreAudioFocus(Object obj) {
        SettingsStore settingsStore = this.store;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow2 = settingsStore.stateHolder;
        mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, booleanValue, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1048577, -1, -1, 15, null));
        // The flag is persisted under "music_ignore_audio_focus", after the state flow has been
        // updated.
        TraceHelper.putBoolean(settingsStore.prefs, "music_ignore_audio_focus", booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles type 15. The value is argument 46, which is 32 + 14, so the second mask is ~0x4000 =
     * -16385. Arguments 45, 46 and 47 lie next to each other in these three music setters, so a
     * shifted argument needs its bit shifted too.
     */
    private final Object setMusicGameEnabled(Object obj) {
        SettingsStore settingsStore = this.store;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow2 = settingsStore.stateHolder;
        mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, booleanValue, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -16385, -1, -1, 15, null));
        // The flag is persisted under "music_game_enabled" with the same value just published.
        TraceHelper.putBoolean(settingsStore.prefs, "music_game_enabled", booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles type 16. The value is argument 47, bit 15 of the second mask, which gives ~0x8000 =
     * -32769.
     */
    private final Object setMusicScreensaverEnabled(Object obj) {
        SettingsStore settingsStore = this.store;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow2 = settingsStore.stateHolder;
        mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, booleanValue, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -32769, -1, -1, 15, null));
        // The flag is persisted under "music_screensaver_enabled".
        TraceHelper.putBoolean(settingsStore.prefs, "music_screensaver_enabled", booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles type 17. The value is argument 45, bit 13 of the second mask, which gives ~0x2000 =
     * -8193. The number -8193 also appears in case 5, but there it sits in the first mask and
     * refers to argument 13.
     */
    private final Object setMusicSystemEnabled(Object obj) {
        SettingsStore settingsStore = this.store;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow2 = settingsStore.stateHolder;
        mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, booleanValue, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -8193, -1, -1, 15, null));
        // The flag is persisted under "music_system_enabled".
        TraceHelper.putBoolean(settingsStore.prefs, "music_system_enabled", booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * This stores the music video behavior. Unlike the other enum settings, it writes the enum's
     * key rather than name().
     */
    private final Object setMusicVideoBehavior(Object obj) {
        SettingsStore settingsStore = this.store;
        MusicVideoBehavior videoBehavior = (MusicVideoBehavior) obj;
        // A null MusicVideoBehavior throws NullPointerException here, so neither the state nor the
        // preference changes.
        videoBehavior.getClass();
        MutableStateFlow mutableStateFlow2 = settingsStore.stateHolder;
        // The behavior is argument 48, which is 32 + 16, so the second mask is ~0x10000 = -65537.
        mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, videoBehavior, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -65537, -1, -1, 15, null));
        SharedPreferences.Editor edit = settingsStore.prefs.edit();
        // The value written is the key, not the constant name. A renamed constant therefore
        // writes whatever its key holds.
        edit.putString("music_video_behavior", videoBehavior.getKey());
        edit.apply();
        return Unit.INSTANCE;
    }

    /**
     * Handles type 19. The value is argument 50, bit 18 of the second mask, which gives ~0x40000 =
     * -262145.
     */
    private final Object setMusicUseSystemSpecific(Object obj) {
        SettingsStore settingsStore = this.store;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow2 = settingsStore.stateHolder;
        mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, booleanValue, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -262145, -1, -1, 15, null));
        // The flag is persisted under "music_use_system_specific".
        TraceHelper.putBoolean(settingsStore.prefs, "music_use_system_specific", booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles type 20. The value is argument 51, bit 19 of the second mask, which gives ~0x80000 =
     * -524289.
     */
    private final Object setMusicLoopEnabled(Object obj) {
        SettingsStore settingsStore = this.store;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow2 = settingsStore.stateHolder;
        mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, booleanValue, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -524289, -1, -1, 15, null));
        // The flag is persisted under "music_loop_enabled".
        TraceHelper.putBoolean(settingsStore.prefs, "music_loop_enabled", booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles type 22. The incoming int is clamped to the range 30 to 100 before use: 12 becomes
     * 30, 150 becomes 100, and 64 stays 64.
     */
    private final Object setPersistLogoBrightness(Object obj) {
        SettingsStore settingsStore = this.store;
        int intValue = ((Integer) obj).intValue();
        int coerceIn = RangesKt.coerceIn(intValue, 30, 100);
        MutableStateFlow mutableStateFlow2 = settingsStore.stateHolder;
        // The clamped value is argument 26, bit 26 of the first mask, which gives ~0x4000000 =
        // -67108865. The neighbouring background brightness setter uses argument 25.
        mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, coerceIn, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -67108865, -1, -1, -1, 15, null));
        // The clamped value, not the raw input, is saved, so this path never stores a brightness
        // outside 30 to 100.
        ComposeUtils.putIntPreference(settingsStore.prefs, "persist_logo_brightness", coerceIn);
        return Unit.INSTANCE;
    }

    /**
     * Handles type 23. It uses the same 30 to 100 clamp as the logo setter, so 0 becomes 30.
     */
    private final Object setPersistBackgroundBrightness(Object obj) {
        SettingsStore settingsStore = this.store;
        int intValue = ((Integer) obj).intValue();
        int coerceIn = RangesKt.coerceIn(intValue, 30, 100);
        MutableStateFlow mutableStateFlow2 = settingsStore.stateHolder;
        // The value is argument 25, which gives ~0x2000000 = -33554433 in the first mask. Case 11
        // uses the same number in the second mask, where it selects argument 57.
        mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, coerceIn, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -33554433, -1, -1, -1, 15, null));
        ComposeUtils.putIntPreference(settingsStore.prefs, "persist_background_brightness", coerceIn);
        return Unit.INSTANCE;
    }

    /**
     * Handles type 25. The count is clamped to the range 0 to 100, so -3 becomes 0 and 250 becomes
     * 100.
     */
    private final Object setScreensaverFloatyAppCount(Object obj) {
        SettingsStore settingsStore = this.store;
        int intValue = ((Integer) obj).intValue();
        int coerceIn = RangesKt.coerceIn(intValue, 0, 100);
        MutableStateFlow mutableStateFlow2 = settingsStore.stateHolder;
        // The count is argument 42, which is 32 + 10, so the second mask is ~0x400 = -1025.
        mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, coerceIn, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1025, -1, -1, 15, null));
        ComposeUtils.putIntPreference(settingsStore.prefs, "screensaver_floaty_app_count", coerceIn);
        return Unit.INSTANCE;
    }

    /**
     * Handles type 26. A null ScreensaverBehavior is rejected by the getClass call before any
     * write.
     */
    private final Object setScreensaverBehavior(Object obj) {
        SettingsStore settingsStore = this.store;
        ScreensaverBehavior screensaverBehavior = (ScreensaverBehavior) obj;
        screensaverBehavior.getClass();
        MutableStateFlow mutableStateFlow2 = settingsStore.stateHolder;
        // The behavior is argument 41, bit 9 of the second mask, which gives ~0x200 = -513. Case 1
        // uses -513 too, but in the first mask, where it selects argument 9.
        mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, screensaverBehavior, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -513, -1, -1, 15, null));
        SharedPreferences.Editor edit = settingsStore.prefs.edit();
        // The constant's name is stored, as for the other enum setters except the music video
        // behavior.
        edit.putString("screensaver_behavior", screensaverBehavior.name());
        edit.apply();
        return Unit.INSTANCE;
    }

    /**
     * Handles type 27. The value is argument 71, which is 64 + 7, so it belongs to the third mask.
     */
    private final Object setSystemBgVideoMuted(Object obj) {
        SettingsStore settingsStore = this.store;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow2 = settingsStore.stateHolder;
        // Unlike most setters, the change here sits in the third mask. -129 is ~0x80,
        // so bit 7 is the only cleared bit. The other masks keep every bit, so nothing in
        // their range changes.
        mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, booleanValue, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1, -129, -1, 15, null));
        // The flag is persisted under "system_bg_video_muted" after publishing.
        TraceHelper.putBoolean(settingsStore.prefs, "system_bg_video_muted", booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Handles type 28. The value is argument 72, one place after the muted flag.
     */
    private final Object setSystemBgVideoLooping(Object obj) {
        SettingsStore settingsStore = this.store;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow2 = settingsStore.stateHolder;
        // -257 is ~0x100, which clears bit 8 of the third mask. The muted
        // setter above clears bit 7, so the two masks must not be swapped.
        mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, booleanValue, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1, -257, -1, 15, null));
        // The flag is persisted under "system_bg_video_looping".
        TraceHelper.putBoolean(settingsStore.prefs, "system_bg_video_looping", booleanValue);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // The selector is read on every call. Cases 12 to 20, 22, 23 and 25 to 28 delegate to the
        // private setters, and the remaining cases are written inline.
        int i2 = this.type;
        // Every path returns this same Unit instance, whether inline or through a setter, so
        // callers get no result to check.
        Unit unit2 = Unit.INSTANCE;
        switch (i2) {
            // Type 0 stores the video scale mode. A null mode throws at getClass before any write.
            case 0:
                SettingsStore settingsStore = this.store;
                VideoScaleMode videoScaleMode = (VideoScaleMode) obj;
                videoScaleMode.getClass();
                MutableStateFlow mutableStateFlow2 = settingsStore.stateHolder;
                // The mode is argument 11, bit 11 of the first mask, which gives ~0x800 = -2049.
                // The music-enabled setter uses the same number in the second mask.
                mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, videoScaleMode, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -2049, -1, -1, -1, 15, null));
                SharedPreferences.Editor edit = settingsStore.prefs.edit();
                edit.putString("video_scale_mode", videoScaleMode.name());
                edit.apply();
                return unit2;
            // Type 1 stores the video delay without any clamp, so negative or very large ints
            // reach both the state and the preference unchanged.
            case 1:
                SettingsStore settingsStore2 = this.store;
                int intValue = ((Integer) obj).intValue();
                MutableStateFlow mutableStateFlow22 = settingsStore2.stateHolder;
                // The delay is argument 9, which gives ~0x200 = -513 in the first mask.
                mutableStateFlow22.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow22.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, intValue, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -513, -1, -1, -1, 15, null));
                ComposeUtils.putIntPreference(settingsStore2.prefs, "video_delay", intValue);
                return unit2;
            // Type 2 stores the video-enabled flag. It is argument 8, so the first mask is ~0x100
            // = -257.
            case 2:
                SettingsStore settingsStore3 = this.store;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow23 = settingsStore3.stateHolder;
                mutableStateFlow23.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow23.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, booleanValue, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -257, -1, -1, -1, 15, null));
                TraceHelper.putBoolean(settingsStore3.prefs, "video_enabled", booleanValue);
                return unit2;
            // Type 3 stores the background colour as a raw int with no range check, so any int
            // value is kept.
            case 3:
                SettingsStore settingsStore4 = this.store;
                int intValue2 = ((Integer) obj).intValue();
                MutableStateFlow mutableStateFlow24 = settingsStore4.stateHolder;
                // The colour is argument 7, which gives ~0x80 = -129 in the first mask. The muted
                // setter uses -129 in the third mask instead.
                mutableStateFlow24.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow24.getValue(), null, 0, 0.0f, 0, 0, 0, 0, intValue2, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -129, -1, -1, -1, 15, null));
                ComposeUtils.putIntPreference(settingsStore4.prefs, "background_color", intValue2);
                return unit2;
            // Type 4 clamps the scale to the range 0.2 to 1.0: 0.05 becomes 0.2, 1.5 becomes 1.0,
            // and 0.6 stays 0.6.
            case 4:
                SettingsStore settingsStore5 = this.store;
                float floatValue = ((Float) obj).floatValue();
                float coerceIn = RangesKt.coerceIn(floatValue, 0.2f, 1.0f);
                MutableStateFlow mutableStateFlow25 = settingsStore5.stateHolder;
                // The scale is argument 60, which is 32 + 28, so the second mask is ~0x10000000 =
                // -268435457.
                mutableStateFlow25.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow25.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, coerceIn, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -268435457, -1, -1, 15, null));
                SharedPreferences.Editor edit2 = settingsStore5.prefs.edit();
                // This is the only branch that writes a float preference, and it calls putFloat
                // directly instead of going through a helper.
                edit2.putFloat("android_games_background_scale", coerceIn);
                edit2.apply();
                return unit2;
            // Type 5 stores the system background scale mode. The value is argument 13, so the
            // first mask is ~0x2000 = -8193.
            case 5:
                SettingsStore settingsStore6 = this.store;
                BackgroundScaleMode scaleMode = (BackgroundScaleMode) obj;
                scaleMode.getClass();
                MutableStateFlow mutableStateFlow26 = settingsStore6.stateHolder;
                mutableStateFlow26.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow26.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, scaleMode, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -8193, -1, -1, -1, 15, null));
                SharedPreferences.Editor edit3 = settingsStore6.prefs.edit();
                edit3.putString("system_background_scale_mode", scaleMode.name());
                edit3.apply();
                return unit2;
            // Type 6 stores the game background scale mode with the same enum type as type 5. It
            // is argument 14, so the first mask is ~0x4000 = -16385.
            case 6:
                SettingsStore settingsStore7 = this.store;
                BackgroundScaleMode scaleMode2 = (BackgroundScaleMode) obj;
                scaleMode2.getClass();
                MutableStateFlow mutableStateFlow27 = settingsStore7.stateHolder;
                mutableStateFlow27.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow27.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, scaleMode2, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -16385, -1, -1, -1, 15, null));
                SharedPreferences.Editor edit4 = settingsStore7.prefs.edit();
                edit4.putString("game_background_scale_mode", scaleMode2.name());
                edit4.apply();
                return unit2;
            // Type 7 clamps the system blur to the range 0 to 25, so 40 becomes 25. The value is
            // argument 4, which gives ~0x10 = -17.
            case 7:
                SettingsStore settingsStore8 = this.store;
                int intValue3 = ((Integer) obj).intValue();
                int coerceIn2 = RangesKt.coerceIn(intValue3, 0, 25);
                MutableStateFlow mutableStateFlow28 = settingsStore8.stateHolder;
                mutableStateFlow28.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow28.getValue(), null, 0, 0.0f, 0, coerceIn2, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -17, -1, -1, -1, 15, null));
                ComposeUtils.putIntPreference(settingsStore8.prefs, "system_blur_level", coerceIn2);
                return unit2;
            // Type 8 clamps the game blur to the range 0 to 25. The value is argument 5, which
            // gives ~0x20 = -33 in the first mask.
            case 8:
                SettingsStore settingsStore9 = this.store;
                int intValue4 = ((Integer) obj).intValue();
                int coerceIn3 = RangesKt.coerceIn(intValue4, 0, 25);
                MutableStateFlow mutableStateFlow29 = settingsStore9.stateHolder;
                mutableStateFlow29.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow29.getValue(), null, 0, 0.0f, 0, 0, coerceIn3, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -33, -1, -1, -1, 15, null));
                ComposeUtils.putIntPreference(settingsStore9.prefs, "game_blur_level", coerceIn3);
                return unit2;
            // Type 9 clamps the system dimming to the range 0 to 70, so 90 becomes 70 and -5
            // becomes 0.
            case 9:
                SettingsStore settingsStore10 = this.store;
                int intValue5 = ((Integer) obj).intValue();
                int coerceIn4 = RangesKt.coerceIn(intValue5, 0, 70);
                MutableStateFlow mutableStateFlow210 = settingsStore10.stateHolder;
                // The dimming is argument 55, which is 32 + 23, so the second mask is ~0x800000 =
                // -8388609.
                mutableStateFlow210.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow210.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, coerceIn4, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -8388609, -1, -1, 15, null));
                ComposeUtils.putIntPreference(settingsStore10.prefs, "system_background_dimming", coerceIn4);
                return unit2;
            // Type 10 clamps the game dimming to the same range of 0 to 70.
            case 10:
                SettingsStore settingsStore11 = this.store;
                int intValue6 = ((Integer) obj).intValue();
                int coerceIn5 = RangesKt.coerceIn(intValue6, 0, 70);
                MutableStateFlow mutableStateFlow211 = settingsStore11.stateHolder;
                // The game dimming is argument 54, one place before the system dimming, so its
                // second mask is ~0x400000 = -4194305.
                mutableStateFlow211.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow211.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, coerceIn5, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -4194305, -1, -1, 15, null));
                ComposeUtils.putIntPreference(settingsStore11.prefs, "game_background_dimming", coerceIn5);
                return unit2;
            // Type 11 toggles a single page number in the excluded-pages set. A null number throws
            // at getClass before the set is read.
            case 11:
                SettingsStore settingsStore12 = this.store;
                Integer num = (Integer) obj;
                num.getClass();
                MutableStateFlow mutableStateFlow212 = settingsStore12.stateHolder;
                // The set is taken from the current state value. SetsKt.plus and SetsKt.minus
                // build a new set, so the set already held by the current state is not changed.
                Set set = ((PrefsState) mutableStateFlow212.getValue()).effectsExcludedPages;
                // Toggle the page: remove it if already excluded, otherwise add it.
                LinkedHashSet excludedPages = set.contains(num) ? (LinkedHashSet) SetsKt.minus(set, num) : (LinkedHashSet) SetsKt.plus(set, num);
                // Worked example: from {1, 3}, the number 3 gives {1} and the number 2 gives {1,
                // 3, 2}. The set is argument 57, bit 25 of the second mask.
                mutableStateFlow212.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow212.getValue(), null, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, excludedPages, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -33554433, -1, -1, 15, null));
                // An empty set removes the key rather than saving an empty string.
                if (excludedPages.isEmpty()) {
                    ComposeUtils.removePreference(settingsStore12.prefs, "effects_excluded_pages");
                } else {
                    SharedPreferences.Editor edit5 = settingsStore12.prefs.edit();
                    // The numbers are joined with commas, with no prefix, suffix or length limit,
                    // in the set's iteration order. For example, {1, 3, 2} becomes "1,3,2".
                    edit5.putString("effects_excluded_pages", CollectionsKt.joinToString(excludedPages, ",", "", "", -1, "...", null));
                    edit5.apply();
                }
                return unit2;
            // Cases 12 to 20 each hand the raw argument to the private setter of the same shape,
            // and that setter returns Unit.INSTANCE.
            case 12:
                return setGameImageType(obj);
            case 13:
                return setMusicEnabled(obj);
            case 14:
                return setMusicIgnoreAudioFocus(obj);
            case 15:
                return setMusicGameEnabled(obj);
            case 16:
                return setMusicScreensaverEnabled(obj);
            case 17:
                return setMusicSystemEnabled(obj);
            case 18:
                return setMusicVideoBehavior(obj);
            case 19:
                return setMusicUseSystemSpecific(obj);
            case 20:
                return setMusicLoopEnabled(obj);
            // Type 21 goes through the store's own setter instead of copying the state here.
            // Turning it on also turns power events off, so the two settings are never both on
            // after this branch.
            case 21:
                SettingsStore settingsStore13 = this.store;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                settingsStore13.setPersistOnGameLaunch(booleanValue2);
                // Turning the flag off leaves power events untouched. Only enabling it forces the
                // other setting off.
                if (booleanValue2) {
                    settingsStore13.setPowerEventsEnabled(false);
                }
                return unit2;
            case 22:
                return setPersistLogoBrightness(obj);
            case 23:
                return setPersistBackgroundBrightness(obj);
            case 24:
                // Type 24 mirrors type 21: enabling power events turns persist-on-game-launch off,
                // and disabling it changes nothing else.
                SettingsStore settingsStore14 = this.store;
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                settingsStore14.setPowerEventsEnabled(booleanValue3);
                if (booleanValue3) {
                    // This runs after the power events flag has been written, so the store sees
                    // the enabling first and the clearing second.
                    settingsStore14.setPersistOnGameLaunch(false);
                }
                return unit2;
            // Cases 25 to 28 delegate to the screensaver and background-video setters above.
            case 25:
                return setScreensaverFloatyAppCount(obj);
            case 26:
                return setScreensaverBehavior(obj);
            case 27:
                return setSystemBgVideoMuted(obj);
            case 28:
                return setSystemBgVideoLooping(obj);
            // Every selector outside 0 to 28 lands here, including negative values and 29 or
            // higher. It stores the animation duration with no clamp.
            default:
                SettingsStore settingsStore15 = this.store;
                int intValue7 = ((Integer) obj).intValue();
                MutableStateFlow mutableStateFlow213 = settingsStore15.stateHolder;
                // The duration is argument 1, the second argument after the state, so the first
                // mask is ~0x2 = -3.
                mutableStateFlow213.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow213.getValue(), null, intValue7, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -3, -1, -1, -1, 15, null));
                // The unclamped int is persisted under "animation_duration", matching the value
                // just published.
                ComposeUtils.putIntPreference(settingsStore15.prefs, "animation_duration", intValue7);
                return unit2;
        }
    }
}
