/*
 * Implements a single Function1 settings callback whose job is chosen by an integer fixed at
 * construction. Most branches follow the same steps. The argument is cast to the type that branch
 * expects. A new PrefsState is built from the current value of the store's MutableStateFlow with
 * that value put in, and it is published. The same value is then written to the store's
 * SharedPreferences under a fixed key. A few branches hand the value to SettingsStore methods
 * instead, and the list and set branches work out the new value from the current state before
 * saving it. The store field must be assigned before the first call.
 */
package app.ui.compose3;

import android.content.SharedPreferences;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;

import animation.AndroidUtils;
import app.core2.SettingsStore;
import app.marquee.MarqueePressShortcut;
import app.text.HashCombinerKt;
import app.prefs.LogoAlignment;
import app.prefs.OverlayMediaType;
import app.prefs.PrefsState;
import app.prefs.WallpaperToggleTarget;
import app.uwb.TraceHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Which setting an instance writes depends only on $processId. Two instances with different ids
 * share nothing but the common read, copy, publish and persist pattern and the store they are
 * given.
 */
public final class ToggleLambda implements Function1 {
    /**
     * Every branch dereferences this field. The constructor does not set it, and it is public and
     * mutable, so whoever creates the instance must assign it before invoke runs. Otherwise each
     * branch throws NullPointerException when it first reads the store.
     */
    public SettingsStore store;
    /**
     * Chooses the branch in invoke. Each of 0 to 28 has its own case. Any other value, including a
     * negative one, runs the default branch, which writes video_overlay_enabled.
     */
    public final int $processId;

    public ToggleLambda(int i) {
        this.$processId = i;
    }

    /**
     * Every branch returns Unit.INSTANCE, so callers use invoke only for its side effects. The
     * argument is cast without any check. A value of the wrong type throws ClassCastException. A
     * null where a Boolean, Float or Integer gets unboxed throws NullPointerException. In each
     * branch that starts with a cast, the throw happens before the state or the preferences are
     * touched.
     */
    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.$processId) {
            case 0: {
                SettingsStore store = this.store;
                // The enum's name() string is what gets stored. Renaming a constant therefore
                // changes the text written under marquee_press_shortcut from then on.
                MarqueePressShortcut shortcut = (MarqueePressShortcut) p0;
                MutableStateFlow state = store.stateHolder;
                // Reads the current state, builds a copy through copy$default and publishes it
                // with one setValue. The zero, null and false arguments are placeholders. The
                // three trailing ints are the masks copy$default uses to choose which arguments
                // are taken. Moving the changed value to another argument slot requires changing
                // these masks with it.
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, shortcut, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -1, -9, 1073741823));
                // The flow is updated before the preference edit starts. Collectors of the state
                // therefore see the new shortcut even before apply() finishes its asynchronous
                // disk write, and apply() returns nothing that would report a failed write.
                SharedPreferences.Editor editor = store.prefs.edit();
                editor.putString("marquee_press_shortcut", shortcut.name());
                editor.apply();
                return Unit.INSTANCE;
            }
            case 1: {
                SettingsStore store = this.store;
                // The string is not checked before it is stored, so an empty string goes into the
                // state and into marquee_press_shortcut_app_package just as a real package name
                // would.
                String packageName = (String) p0;
                MutableStateFlow state = store.stateHolder;
                // Identical to the shortcut branch except that the package name sits in the next
                // argument slot and the second mask changes from -9 to -17.
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, packageName, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -1, -17, 1073741823));
                SharedPreferences.Editor editor = store.prefs.edit();
                editor.putString("marquee_press_shortcut_app_package", packageName);
                editor.apply();
                return Unit.INSTANCE;
            }
            case 2: {
                SettingsStore store = this.store;
                // Unboxes the flag before the state is read, so a null argument leaves both the
                // state and the preferences unchanged.
                boolean enabled = (Boolean) p0;
                MutableStateFlow state = store.stateHolder;
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, enabled, null, false, false, false, 0, false, null, null, 0, false, -1, -1, 1073479679));
                // Boolean branches persist through TraceHelper.putBoolean with the store's
                // preferences and a key, rather than opening an editor inline as the enum and
                // string branches do.
                TraceHelper.putBoolean(store.prefs, "rom_search_black_background", enabled);
                return Unit.INSTANCE;
            }
            case 3: {
                SettingsStore store = this.store;
                boolean enabled = (Boolean) p0;
                MutableStateFlow state = store.stateHolder;
                // The boolean branches differ from one another only in three things: which
                // argument slot carries enabled, the trailing mask values, and the preference key.
                // When a branch is copied to add a setting, all three must be changed together or
                // the wrong field will be replaced.
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, enabled, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -1, -1, 1073737727));
                // Key rom_search_use_wallpaper; the state field and the stored value always get
                // the same flag.
                TraceHelper.putBoolean(store.prefs, "rom_search_use_wallpaper", enabled);
                return Unit.INSTANCE;
            }
            case 4: {
                SettingsStore store = this.store;
                boolean enabled = (Boolean) p0;
                MutableStateFlow state = store.stateHolder;
                // Here enabled sits in another slot, with the third mask 1073676287 instead of
                // 1073737727, for the hide-no-image option.
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, enabled, false, false, null, false, false, false, 0, false, null, null, 0, false, -1, -1, 1073676287));
                TraceHelper.putBoolean(store.prefs, "rom_search_hide_no_image", enabled);
                return Unit.INSTANCE;
            }
            case 5: {
                SettingsStore store = this.store;
                boolean enabled = (Boolean) p0;
                MutableStateFlow state = store.stateHolder;
                // The hide-no-metadata flag sits in its own slot and key. It is independent of the
                // hide-no-image flag, so both can be on at once.
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, enabled, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -1, -1, 1073709055));
                TraceHelper.putBoolean(store.prefs, "rom_search_hide_no_metadata", enabled);
                return Unit.INSTANCE;
            }
            case 6: {
                SettingsStore store = this.store;
                boolean enabled = (Boolean) p0;
                MutableStateFlow state = store.stateHolder;
                // Platform images flag: enabled sits next to the focus delay slot, and the third
                // mask is 1040187391.
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, enabled, null, null, 0, false, -1, -1, 1040187391));
                TraceHelper.putBoolean(store.prefs, "rom_search_platform_images_enabled", enabled);
                return Unit.INSTANCE;
            }
            case 7: {
                SettingsStore store = this.store;
                boolean enabled = (Boolean) p0;
                MutableStateFlow state = store.stateHolder;
                // The show-all-Android-apps flag is stored under rom_search_show_all_android_apps
                // with the same two-step update.
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, enabled, 0, false, null, null, 0, false, -1, -1, 1069547519));
                TraceHelper.putBoolean(store.prefs, "rom_search_show_all_android_apps", enabled);
                return Unit.INSTANCE;
            }
            case 8: {
                SettingsStore store = this.store;
                boolean enabled = (Boolean) p0;
                MutableStateFlow state = store.stateHolder;
                // Disc spin flag. Like every boolean branch, the state is published before the key
                // is written.
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, enabled, false, null, false, false, false, 0, false, null, null, 0, false, -1, -1, 1073610751));
                TraceHelper.putBoolean(store.prefs, "rom_search_disc_spin", enabled);
                return Unit.INSTANCE;
            }
            case 9: {
                SettingsStore store = this.store;
                // The Float is cast to int, which truncates toward zero. For example, 250.9f
                // becomes 250 and -0.5f becomes 0. Values outside the int range saturate at
                // Integer.MAX_VALUE or Integer.MIN_VALUE. Nothing here limits the range, so any
                // truncated value is passed on.
                int delayMs = (int) ((Float) p0).floatValue();
                MutableStateFlow state = store.stateHolder;
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, delayMs, false, null, null, 0, false, -1, -1, 1056964607));
                // The same truncated int goes into the state and into
                // rom_search_focus_animation_delay_ms, so the two hold the same value.
                HashCombinerKt.putInt(store.prefs, "rom_search_focus_animation_delay_ms", delayMs);
                return Unit.INSTANCE;
            }
            case 10: {
                SettingsStore store = this.store;
                String path = (String) p0;
                MutableStateFlow state = store.stateHolder;
                // plus returns a new list with path appended and leaves the list in the current
                // state unchanged. It does not check for an existing entry, so adding the same
                // path twice stores it twice. The cast to ArrayList depends on plus returning that
                // type.
                ArrayList romsPaths = (ArrayList) CollectionsKt.plus(((PrefsState) state.getValue()).romsPaths, path);
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, romsPaths, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -1, -1, 1073741819));
                SharedPreferences prefs = store.prefs;
                if (romsPaths.isEmpty()) {
                    HashCombinerKt.removeKey(prefs, "roms_paths");
                } else {
                    SharedPreferences.Editor editor = prefs.edit();
                    // The list is saved as a JSON array of strings in list order, with JSON
                    // quoting applied. For example, paths a then b are stored as ["a","b"].
                    editor.putString("roms_paths", new JSONArray(romsPaths).toString());
                    editor.apply();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                SettingsStore store = this.store;
                // The Float is truncated to int first, for example 72.6f to 72. It is then passed
                // with 0 and 100 to z7.f_2.c. The int that call returns is what both the state and
                // app_drawer_opacity receive.
                int opacity = z7.f_2.c((int) ((Float) p0).floatValue(), 0, 100);
                MutableStateFlow state = store.stateHolder;
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, opacity, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -1, -2097153, 1073741823));
                HashCombinerKt.putInt(store.prefs, "app_drawer_opacity", opacity);
                return Unit.INSTANCE;
            }
            case 12: {
                SettingsStore store = this.store;
                boolean enabled = (Boolean) p0;
                MutableStateFlow state = store.stateHolder;
                // The select-button wallpaper flag has its own slot near the target enum's slot.
                // Its third mask, 1073741822, is followed by 1073741821 for the target branch.
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, enabled, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -1, -1, 1073741822));
                // Only the flag is written here. The target it applies to is saved separately by
                // the WallpaperToggleTarget branch.
                TraceHelper.putBoolean(store.prefs, "select_button_wallpaper_toggle", enabled);
                return Unit.INSTANCE;
            }
            case 13: {
                SettingsStore store = this.store;
                WallpaperToggleTarget target = (WallpaperToggleTarget) p0;
                MutableStateFlow state = store.stateHolder;
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, target, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -1, -1, 1073741821));
                SharedPreferences.Editor editor = store.prefs.edit();
                // The target is stored by its enum constant name under wallpaper_toggle_target, so
                // renaming a constant changes what gets stored.
                editor.putString("wallpaper_toggle_target", target.name());
                editor.apply();
                return Unit.INSTANCE;
            }
            case 14: {
                Uri uri = (Uri) p0;
                // A null Uri, or one for which AndroidUtils.treeUriToPath returns null, ends the
                // call with nothing changed. Only a resolved path reaches store.setMusicPath, and
                // any state or preference update happens there rather than in this class.
                if (uri != null) {
                    String path = AndroidUtils.treeUriToPath(uri);
                    if (path != null) {
                        this.store.setMusicPath(path);
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                SettingsStore store = this.store;
                LogoAlignment alignment = (LogoAlignment) p0;
                MutableStateFlow state = store.stateHolder;
                // Unlike most branches, this one changes the first mask (-524289) and leaves the
                // second at -1, because the alignment sits among the early arguments.
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, alignment, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -524289, -1, 1073741823));
                SharedPreferences.Editor editor = store.prefs.edit();
                // Stored by name() under logo_alignment, following the same rule as the other enum
                // settings.
                editor.putString("logo_alignment", alignment.name());
                editor.apply();
                return Unit.INSTANCE;
            }
            case 16: {
                SettingsStore store = this.store;
                boolean enabled = (Boolean) p0;
                MutableStateFlow state = store.stateHolder;
                // The logo-only flag is selected by a second mask of Integer.MAX_VALUE instead of
                // -1. It is written to logo_only_mode after the state is published.
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, enabled, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -1, Integer.MAX_VALUE, 1073741823));
                TraceHelper.putBoolean(store.prefs, "logo_only_mode", enabled);
                return Unit.INSTANCE;
            }
            case 17: {
                SettingsStore store = this.store;
                boolean enabled = (Boolean) p0;
                MutableStateFlow state = store.stateHolder;
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, enabled, false, false, 0, false, null, null, 0, false, -1, -1, 1072693247));
                // The visibility animation flag and the change animation flag in the next branch
                // are separate fields and keys, so each can be toggled alone.
                TraceHelper.putBoolean(store.prefs, "logo_visibility_animation", enabled);
                return Unit.INSTANCE;
            }
            case 18: {
                SettingsStore store = this.store;
                boolean enabled = (Boolean) p0;
                MutableStateFlow state = store.stateHolder;
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, enabled, false, 0, false, null, null, 0, false, -1, -1, 1071644671));
                // Key logo_change_animation. Its third mask, 1071644671, differs from the
                // visibility branch's 1072693247 because its slot is one further on.
                TraceHelper.putBoolean(store.prefs, "logo_change_animation", enabled);
                return Unit.INSTANCE;
            }
            case 19:
                // The Integer is unboxed to call the setter, so a null argument throws
                // NullPointerException. This branch makes no state copy and writes no key itself;
                // the width is left entirely to SettingsStore, as is the height in the next
                // branch.
                this.store.setMarqueeWidth((Integer) p0);
                return Unit.INSTANCE;
            case 20:
                this.store.setMarqueeHeight((Integer) p0);
                return Unit.INSTANCE;
            case 21: {
                SettingsStore store = this.store;
                Integer page = (Integer) p0;
                MutableStateFlow state = store.stateHolder;
                // Set toggle example: with pages {1,3}, page 3 gives minus and the result is {1},
                // while page 2 gives plus and the result is {1,3,2}, with insertion order kept.
                // Both results are new sets, and the casts to LinkedHashSet depend on the library
                // returning that type.
                Set pages = ((PrefsState) state.getValue()).marqueeVisiblePages;
                // Toggle the page: remove it if present, add it otherwise
                LinkedHashSet updated = pages.contains(page) ? (LinkedHashSet) SetsKt.minus(pages, page) : (LinkedHashSet) SetsKt.plus(pages, page);
                PrefsState newState = PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, updated, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -1, -33, 1073741823);
                // Publishing happens before persisting here too, so the UI can show the new page
                // set while the write below is still pending.
                state.setValue(newState);
                SharedPreferences prefs = store.prefs;
                // When the last page is toggled off, the key is removed instead of an empty string
                // being stored, so an empty set leaves no entry under marquee_visible_pages.
                if (updated.isEmpty()) {
                    HashCombinerKt.removeKey(prefs, "marquee_visible_pages");
                } else {
                    SharedPreferences.Editor editor = prefs.edit();
                    // Joined with a comma and no prefix or postfix. A limit of -1 means no
                    // truncation, so the "..." marker is never added. For example, {1,3,2} is
                    // stored as "1,3,2".
                    editor.putString("marquee_visible_pages", CollectionsKt.joinToString(updated, ",", "", "", -1, "...", null));
                    editor.apply();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                SettingsStore store = this.store;
                Integer page = (Integer) p0;
                MutableStateFlow state = store.stateHolder;
                // The toggle works the same way on a separate set. Marquee pages and description
                // overlay pages are independent, so one page can be in both.
                Set pages = ((PrefsState) state.getValue()).descriptionOverlayPages;
                // Toggle the page: remove it if present, add it otherwise
                LinkedHashSet updated = pages.contains(page) ? (LinkedHashSet) SetsKt.minus(pages, page) : (LinkedHashSet) SetsKt.plus(pages, page);
                PrefsState newState = PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, updated, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -1, -65, 1073741823);
                state.setValue(newState);
                SharedPreferences prefs = store.prefs;
                if (updated.isEmpty()) {
                    // An empty set removes description_overlay_pages rather than storing an empty
                    // string, matching the marquee branch.
                    HashCombinerKt.removeKey(prefs, "description_overlay_pages");
                } else {
                    SharedPreferences.Editor editor = prefs.edit();
                    // Uses the same comma format as marquee_visible_pages, so both keys hold plain
                    // comma-separated page numbers in insertion order.
                    editor.putString("description_overlay_pages", CollectionsKt.joinToString(updated, ",", "", "", -1, "...", null));
                    editor.apply();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                SettingsStore store = this.store;
                boolean enabled = (Boolean) p0;
                MutableStateFlow state = store.stateHolder;
                // The system marquee flag sits in the slot next to the game flag, and the masks
                // are -129 and -257. Both are stored separately, so turning one off does not
                // affect the other.
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, enabled, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -1, -129, 1073741823));
                TraceHelper.putBoolean(store.prefs, "show_marquee_for_system", enabled);
                return Unit.INSTANCE;
            }
            case 24: {
                SettingsStore store = this.store;
                boolean enabled = (Boolean) p0;
                MutableStateFlow state = store.stateHolder;
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, enabled, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -1, -257, 1073741823));
                // Key show_marquee_for_game; like the system key, it is written through
                // TraceHelper.putBoolean after the state is published.
                TraceHelper.putBoolean(store.prefs, "show_marquee_for_game", enabled);
                return Unit.INSTANCE;
            }
            case 25: {
                SettingsStore store = this.store;
                // coerceIn limits the ratio to the range 0.3 to 1.0. For example, 1.4f becomes
                // 1.0f, 0.1f becomes 0.3f, and 0.65f is unchanged. The limited value is the one
                // published and saved.
                float widthPercent = kotlin.ranges.RangesKt.coerceIn((Float) p0, 0.3f, 1.0f);
                MutableStateFlow state = store.stateHolder;
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, widthPercent, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -1, -536870913, 1073741823));
                SharedPreferences.Editor editor = store.prefs.edit();
                // This is the only branch that writes a float preference. The value is stored
                // directly with putFloat under marquee_min_width_percent.
                editor.putFloat("marquee_min_width_percent", widthPercent);
                editor.apply();
                return Unit.INSTANCE;
            }
            case 26: {
                SettingsStore store = this.store;
                OverlayMediaType overlayMediaType = (OverlayMediaType) p0;
                MutableStateFlow state = store.stateHolder;
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, overlayMediaType, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -1, -1073741825, 1073741823));
                SharedPreferences.Editor editor = store.prefs.edit();
                // The overlay media type is stored by name() under overlay_media_type. Its mask
                // -1073741825 pairs with the slot just before the logo-only flag.
                editor.putString("overlay_media_type", overlayMediaType.name());
                editor.apply();
                return Unit.INSTANCE;
            }
            case 27: {
                SettingsStore store = this.store;
                boolean enabled = (Boolean) p0;
                MutableStateFlow state = store.stateHolder;
                // The game-browsing flag is placed in the earlier boolean slot, with second mask
                // -67108865, and written to hide_ui_for_game_browsing.
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, enabled, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -1, -67108865, 1073741823));
                TraceHelper.putBoolean(store.prefs, "hide_ui_for_game_browsing", enabled);
                return Unit.INSTANCE;
            }
            case 28: {
                SettingsStore store = this.store;
                boolean enabled = (Boolean) p0;
                MutableStateFlow state = store.stateHolder;
                // The video audio flag is among the first arguments, so only the first mask
                // changes (-1025). It is independent of the overlay flag handled by the default
                // branch.
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, enabled, null, false, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -1025, -1, 1073741823));
                TraceHelper.putBoolean(store.prefs, "video_audio_enabled", enabled);
                return Unit.INSTANCE;
            }
            default: {
                SettingsStore store = this.store;
                // Reached for any $processId not listed above, not just one value. An unexpected
                // id therefore silently updates video_overlay_enabled and never throws for being
                // unknown.
                boolean enabled = (Boolean) p0;
                MutableStateFlow state = store.stateHolder;
                // The overlay flag sits two slots after the audio flag, with first mask -4097, and
                // is written to video_overlay_enabled once the new state is published.
                state.setValue(PrefsState.copy$default((PrefsState) state.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, enabled, null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -4097, -1, 1073741823));
                TraceHelper.putBoolean(store.prefs, "video_overlay_enabled", enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
