/*
 * Turns a new value from a settings control into both a live state update and a saved preference.
 * The constant kind picks one branch of invoke. Kinds 0 to 11 each read the current PrefsState
 * from the loader's dispatcher flow, publish a copy with one field replaced, and then save that
 * value in SharedPreferences. Kinds 0 to 9 do this inline and kinds 10 and 11 in the two private
 * helpers. Kind 12, and every kind outside 0 to 12, hand the value to FrontendUtils instead. The
 * settings field is shared by all branches and must be assigned before the first invoke, because
 * invoke reads it rather than taking it as an argument.
 */
package ui.settings.sections;

import kotlin.ranges.RangesKt;
import android.content.SharedPreferences;

import app.launcher2.GameImageType;

import kotlin.jvm.functions.Function1;

import app.animation3.LayoutModifiers;

import app.prefs.AnimationStyle;
import app.prefs.PrefsState;
import app.prefs.VideoScaleMode;

import app.launcher.FrontendUtils;
import app.launcher.SettingsLoader;

import app.text.HashCombinerKt;

import kotlin.Unit;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Set;

public final class SettingsChangeHandler implements Function1 {
    /**
     * Chooses the branch that invoke runs, and is final, so one instance always performs the same
     * update. Values 0 to 12 select specific branches, and any other value, including a negative
     * one, falls to the default branch.
     */
    public final int kind;
    /**
     * Not set by the constructor, so it stays null until assigned; kinds 0 to 11 dereference it at
     * once and would throw NullPointerException if invoked before that.
     */
    public SettingsLoader settings;

    public SettingsChangeHandler(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object obj) {
        int dimming;
        SharedPreferences prefs;
        String key;
        // Every path returns Unit; kinds 2, 10 and 11 return directly, and the rest break to the
        // shared return at the end.
        switch (this.kind) {
            case 0: {
                SettingsLoader settings = this.settings;
                // Clamped before anything else, so the published state and the saved value agree:
                // 100 becomes 70, -5 becomes 0 and 40 stays 40. The unboxing throws if obj is null
                // or not an Integer.
                dimming = RangesKt.coerceIn(((Integer) obj).intValue(), 0, 70);
                MutableStateFlow stateFlow = settings.dispatcher;
                // The five ints before the final null are copy's default masks: a set bit keeps
                // the current field and a clear bit takes the argument, so the many placeholder
                // arguments are ignored. Here -8388609 is ~(1 << 23) in the second word, which is
                // parameter 32 + 23 = 55, the slot where dimming is passed.
                stateFlow.setValue(PrefsState.copy$default((PrefsState) stateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false,
                        null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null,
                        null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false,
                        false, null, 0, false, false, false, 0, 0, dimming, null, null, false, false, 0.0F, 0.0F, null,
                        false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null,
                        null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null,
                        null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false,
                        false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null,
                        null, null, false, null, null, 0, -1, -8388609, -1, -1, 15, null));
                prefs = settings.preferences;
                key = "system_background_dimming";
                // Saves the same clamped number that was just published, not the raw input.
                HashCombinerKt.putInt(prefs, key, dimming);
                break;
            }
            case 1: {
                SettingsLoader settings = this.settings;
                // Same 0 to 70 clamp as kind 0, but this value goes to a different state field and
                // a different key.
                dimming = RangesKt.coerceIn(((Integer) obj).intValue(), 0, 70);
                MutableStateFlow stateFlow = settings.dispatcher;
                // Mask -4194305 is ~(1 << 22) in the second word, parameter 54, one slot before
                // the field that kind 0 sets.
                stateFlow.setValue(PrefsState.copy$default((PrefsState) stateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false,
                        null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null,
                        null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false,
                        false, null, 0, false, false, false, 0, dimming, 0, null, null, false, false, 0.0F, 0.0F, null,
                        false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null,
                        null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null,
                        null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false,
                        false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null,
                        null, null, false, null, null, 0, -1, -4194305, -1, -1, 15, null));
                prefs = settings.preferences;
                key = "game_background_dimming";
                HashCombinerKt.putInt(prefs, key, dimming);
                break;
            }
            case 2: {
                SettingsLoader settings = this.settings;
                Integer page = (Integer) obj;
                // getClass() serves only to throw NullPointerException on a null page before the
                // set is read or changed.
                page.getClass();
                MutableStateFlow stateFlow = settings.dispatcher;
                // Read from the current state rather than from preferences, so repeated toggles
                // build on the last published set: with {1, 3}, page 3 gives {1} and page 2 gives
                // {1, 2, 3}.
                Set<Integer> excluded = ((PrefsState) stateFlow.getValue()).effectsExcludedPages;
                // Toggle the page in the excluded set
                Set<Integer> newSet = excluded.contains(page) ? SetsKt.minus(excluded, page) : SetsKt.plus(excluded, page);
                // Mask -33554433 is ~(1 << 25) in the second word, parameter 57, which receives
                // the toggled set.
                PrefsState newState = PrefsState.copy$default((PrefsState) stateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false,
                        null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null,
                        null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false,
                        false, null, 0, false, false, false, 0, 0, 0, null, newSet, false, false, 0.0F, 0.0F, null, false,
                        false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null,
                        false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0,
                        false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false,
                        false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null,
                        null, false, null, null, 0, -1, -33554433, -1, -1, 15, null);
                stateFlow.setValue(newState);
                SharedPreferences sharedPreferences = settings.preferences;
                // An empty set removes the key instead of writing an empty string, so a later load
                // finds no entry for it.
                if (newSet.isEmpty()) {
                    HashCombinerKt.remove(sharedPreferences, "effects_excluded_pages");
                } else {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Joins with commas, with no prefix or suffix and a limit of -1 (no limit), so
                    // {2, 5} is stored as "2,5" in the set's iteration order; the "..." marker is
                    // never used because nothing is truncated.
                    String string = CollectionsKt.joinToString(newSet, ",", "", "", -1, "...", null);
                    editor.putString("effects_excluded_pages", string);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so no write failure reaches this code.
                    editor.apply();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                SettingsLoader settings = this.settings;
                GameImageType value = (GameImageType) obj;
                // Null check only: a null value throws before the state or preferences change.
                value.getClass();
                MutableStateFlow stateFlow = settings.dispatcher;
                // Here the first mask word is the changed one: -131073 is ~(1 << 17), so only
                // parameter 17, where value is passed, is replaced.
                stateFlow.setValue(PrefsState.copy$default((PrefsState) stateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false,
                        null, null, null, null, value, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null,
                        null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false,
                        false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null,
                        false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null,
                        null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null,
                        null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false,
                        false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null,
                        null, null, false, null, null, 0, -131073, -1, -1, -1, 15, null));
                SharedPreferences.Editor editor2 = settings.preferences.edit();
                // Stored as the enum constant's name rather than its ordinal, so the saved text
                // depends on the constant names.
                editor2.putString("game_image_type", value.name());
                editor2.apply();
                break;
            }
            case 4: {
                SettingsLoader settings = this.settings;
                // Unboxing throws NullPointerException on a null obj, and the cast throws
                // ClassCastException on anything but a Boolean.
                boolean value = (Boolean) obj;
                MutableStateFlow stateFlow = settings.dispatcher;
                // Mask -1025 clears bit 10, the position where value appears in the argument list.
                stateFlow.setValue(PrefsState.copy$default((PrefsState) stateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, value, null, false,
                        null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null,
                        null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false,
                        false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false,
                        false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null,
                        false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0,
                        false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false,
                        false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null,
                        null, false, null, null, 0, -1025, -1, -1, -1, 15, null));
                LayoutModifiers.putBoolean(settings.preferences, "video_audio_enabled", value);
                break;
            }
            case 5: {
                SettingsLoader settings = this.settings;
                boolean value = (Boolean) obj;
                MutableStateFlow stateFlow = settings.dispatcher;
                // Mask -4097 clears bit 12, matching value's place as the thirteenth argument.
                stateFlow.setValue(PrefsState.copy$default((PrefsState) stateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, value,
                        null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null,
                        null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false,
                        false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false,
                        false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null,
                        false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0,
                        false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false,
                        false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null,
                        null, false, null, null, 0, -4097, -1, -1, -1, 15, null));
                LayoutModifiers.putBoolean(settings.preferences, "video_overlay_enabled", value);
                break;
            }
            case 6: {
                SettingsLoader settings = this.settings;
                VideoScaleMode value = (VideoScaleMode) obj;
                // Null check before either the state or the saved string is touched.
                value.getClass();
                MutableStateFlow stateFlow = settings.dispatcher;
                // Mask -2049 clears bit 11, the argument slot that holds value.
                stateFlow.setValue(PrefsState.copy$default((PrefsState) stateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, value, false,
                        null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null,
                        null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false,
                        false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false,
                        false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null,
                        false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0,
                        false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false,
                        false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null,
                        null, false, null, null, 0, -2049, -1, -1, -1, 15, null));
                SharedPreferences.Editor editor3 = settings.preferences.edit();
                // Saved by constant name, like the image type in kind 3.
                editor3.putString("video_scale_mode", value.name());
                editor3.apply();
                break;
            }
            case 7: {
                SettingsLoader settings = this.settings;
                // Unlike the dimming branches, the delay is not clamped, so negative or very large
                // integers reach both the state and the stored value unchanged.
                int value = (Integer) obj;
                MutableStateFlow stateFlow = settings.dispatcher;
                // Mask -513 clears bit 9, the slot that holds value.
                stateFlow.setValue(PrefsState.copy$default((PrefsState) stateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, value, false, null, false,
                        null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null,
                        null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false,
                        false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false,
                        false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null,
                        false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0,
                        false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false,
                        false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null,
                        null, false, null, null, 0, -513, -1, -1, -1, 15, null));
                HashCombinerKt.putInt(settings.preferences, "video_delay", value);
                break;
            }
            case 8: {
                SettingsLoader settings = this.settings;
                boolean value = (Boolean) obj;
                MutableStateFlow stateFlow = settings.dispatcher;
                // Mask -257 clears bit 8, which is the position of the first boolean argument,
                // where value is passed.
                stateFlow.setValue(PrefsState.copy$default((PrefsState) stateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, value, 0, false, null, false,
                        null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null,
                        null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false,
                        false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false,
                        false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null,
                        false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0,
                        false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false,
                        false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null,
                        null, false, null, null, 0, -257, -1, -1, -1, 15, null));
                LayoutModifiers.putBoolean(settings.preferences, "video_enabled", value);
                break;
            }
            case 9: {
                SettingsLoader settings = this.settings;
                // Also stored without any range check.
                int value = (Integer) obj;
                MutableStateFlow stateFlow = settings.dispatcher;
                // Mask -3 clears bit 1, the second parameter; bit 0 stays set, so the animation
                // style is kept.
                stateFlow.setValue(PrefsState.copy$default((PrefsState) stateFlow.getValue(), null, value, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false,
                        null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null,
                        null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false,
                        false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false,
                        false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null,
                        false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0,
                        false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false,
                        false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null,
                        null, false, null, null, 0, -3, -1, -1, -1, 15, null));
                HashCombinerKt.putInt(settings.preferences, "animation_duration", value);
                break;
            }
            case 10: {
                // Both helpers follow the same publish-then-save order as the inline branches.
                return saveAnimationScale(obj);
            }
            case 11: {
                return saveAnimationStyle(obj);
            }
            case 12: {
                // This branch and the default do not touch PrefsState or SharedPreferences here;
                // whatever they update is decided inside FrontendUtils.
                FrontendUtils.setFrontendEnabled(this.settings, (Boolean) obj);
                break;
            }
            default: {
                // Reached by kind 13 and by any kind outside 0 to 12.
                FrontendUtils.setCompanionLaunchWatchdog(this.settings, (Boolean) obj);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The exact float is published, but a rounded percentage is stored. The live state and the
     * saved value can therefore differ until the preference is read back.
     */
    private final Object saveAnimationScale(Object obj) {
        SettingsLoader settingsLoader = this.settings;
        // Unboxing throws on a null obj, and no bounds are applied to the scale.
        float value = (Float) obj;
        MutableStateFlow stateFlow = settingsLoader.dispatcher;
        // Mask -5 clears bit 2, so parameter 2, the float slot, takes the new scale.
        stateFlow.setValue(PrefsState.copy$default((PrefsState) stateFlow.getValue(), null, 0, value, 0, 0, 0, 0, 0, false, 0, false, null, false,
                null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null,
                null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false,
                false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false,
                false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null,
                false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0,
                false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false,
                false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null,
                null, false, null, null, 0, -5, -1, -1, -1, 15, null));
        // Example: 1.5 becomes 150. The product is rounded to the nearest whole number, so 0.999 becomes 100.
        SharedPreferences.Editor editor2 = settingsLoader.preferences.edit();
        // Stored as a percentage
        editor2.putInt("animation_scale", Math.round(value * 100));
        editor2.apply();
        return Unit.INSTANCE;
    }

    /**
     * Sets parameter 0 of the copy, so its first mask -2 clears only bit 0; the style is then
     * saved by constant name, as kinds 3 and 6 do with their enums.
     */
    private final Object saveAnimationStyle(Object obj) {
        SettingsLoader settingsLoader = this.settings;
        AnimationStyle style = (AnimationStyle) obj;
        // Throws on a null style before the state is changed.
        style.getClass();
        MutableStateFlow stateFlow = settingsLoader.dispatcher;
        stateFlow.setValue(PrefsState.copy$default((PrefsState) stateFlow.getValue(), style, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false,
                null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null,
                null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false,
                false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false,
                false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null,
                false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0,
                false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false,
                false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null,
                null, false, null, null, 0, -2, -1, -1, -1, 15, null));
        SharedPreferences.Editor editor2 = settingsLoader.preferences.edit();
        editor2.putString("animation_style", style.name());
        editor2.apply();
        return Unit.INSTANCE;
    }
}
