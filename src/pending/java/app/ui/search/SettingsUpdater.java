/*
 * Acts as a one-argument callback whose work is chosen by the action code fixed at construction.
 * invoke switches on that code and does one of these: updates a single setting, edits the
 * hidden-game list, answers a yes/no question about how a game launches, saves a music folder, or
 * hands an index to a selection handler. Setting updates follow one pattern: read the current
 * PrefsState from the loader's state flow, publish a copy with one field replaced, then write the
 * same value to SharedPreferences. Every branch reads the shared store field, so it must be
 * assigned before invoke runs. The result type depends on the action: query actions return a boxed
 * Boolean and all others return Unit.
 */
package app.ui.search;

import kotlin.ranges.RangesKt;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.bridge.AppHelpers;
import app.files.StoragePaths;
import app.handlers.IndexHandler;
import app.jingle.model.MarqueePressShortcut;
import app.launcher.SettingsLoader;
import app.library.CommonKt;
import app.music.MusicSettings;
import app.prefs.GameInfo;
import app.prefs.LogoAlignment;
import app.prefs.PrefsState;
import app.prefs.WallpaperToggleTarget;
import app.roms.RomPaths;
import app.storage.PrefsWriter;
import app.animation3.LayoutModifiers;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Function1 is used raw, so a single class accepts strings, booleans, floats, enums, game records,
 * lists, URIs and integers. Each branch casts obj to the type it expects, so an argument of the
 * wrong type fails with ClassCastException.
 */
public final class SettingsUpdater implements Function1 {
    /**
     * The constructor never sets this and there is no null check. It must be assigned before
     * invoke, or the first dereference in any branch throws NullPointerException.
     */
    public SettingsLoader store;
    /**
     * Picks the branch in invoke. Codes 0 to 28 have their own cases, and any other value,
     * including negatives, falls through to the index handler.
     */
    public final int action;

    public SettingsUpdater(int action) {
        this.action = action;
    }

    /**
     * Called for action 21. obj must be a Float, typically a slider position. The value is
     * published to the state flow first and then stored under the same clamped number, so the UI
     * and the saved setting agree.
     */
    private final Object invoke$setAppDrawerOpacity(Object obj) {
        // The cast truncates toward zero: 42.9f becomes 42 and -3.9f becomes -3.
        int intValue = (int) ((Float) obj).floatValue();
        SettingsLoader store = this.store;
        // Clamps to the range 0 to 100: 150 becomes 100, -3 becomes 0, and 42 stays 42. Only this
        // clamped value is used afterwards.
        int intValueCoerceIn = RangesKt.coerceIn(intValue, 0, 100);
        MutableStateFlow mutableStateFlow = store.dispatcher;
        // Under the Kotlin default-argument convention, each trailing mask int has a set bit for
        // every field that keeps its current value. Here the second mask is -2097153, which is ~(1
        // << 21), so only parameter 32 + 21 = 53 is replaced by intValueCoerceIn.
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, intValueCoerceIn, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -2097153, -1, -1, 15, null));
        PrefsWriter.putInt(store.preferences, "app_drawer_opacity", intValueCoerceIn);
        return Unit.INSTANCE;
    }

    /**
     * Called for action 28. It replaces one boolean field and then persists it. The third mask,
     * -16777217, is ~(1 << 24), so only parameter 64 + 24 = 88 takes zBooleanValue.
     */
    private final Object invoke$setLogoChangeAnimation(Object obj) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        SettingsLoader store = this.store;
        MutableStateFlow mutableStateFlow = store.dispatcher;
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, zBooleanValue, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1, -16777217, -1, 15, null));
        // The state flow is updated before the preference write, so observers see the change even
        // if the write is deferred.
        LayoutModifiers.putBoolean(store.preferences, "logo_change_animation", zBooleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Called for action 26. The second mask, Integer.MAX_VALUE, clears only bit 31, so parameter
     * 32 + 31 = 63 takes the new flag and every other field keeps its value.
     */
    private final Object invoke$setLogoOnlyMode(Object obj) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        SettingsLoader store = this.store;
        MutableStateFlow mutableStateFlow = store.dispatcher;
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, zBooleanValue, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -1, Integer.MAX_VALUE, -1, -1, 15, null));
        LayoutModifiers.putBoolean(store.preferences, "logo_only_mode", zBooleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Called for action 27. The third mask, -8388609, is ~(1 << 23), which selects parameter 87
     * for zBooleanValue.
     */
    private final Object invoke$setLogoVisibilityAnimation(Object obj) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        SettingsLoader store = this.store;
        MutableStateFlow mutableStateFlow = store.dispatcher;
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, zBooleanValue, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1, -8388609, -1, 15, null));
        LayoutModifiers.putBoolean(store.preferences, "logo_visibility_animation", zBooleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Called for action 25. obj must be a LogoAlignment. The first mask, -524289, is ~(1 << 19),
     * so only parameter 19 (the argument right after the 19 leading placeholders) changes.
     */
    private final Object invoke$saveLogoAlignment(Object obj) {
        SettingsLoader store = this.store;
        LogoAlignment logoAlignment = (LogoAlignment) obj;
        // A null argument throws NullPointerException here, before either the state flow or the
        // preferences are touched.
        logoAlignment.getClass();
        MutableStateFlow mutableStateFlow = store.dispatcher;
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, logoAlignment, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -524289, -1, -1, -1, 15, null));
        SharedPreferences.Editor editorEdit = store.preferences.edit();
        // The enum is stored by its constant name, so renaming a LogoAlignment constant changes
        // the text written under this key. apply() queues the disk write asynchronously.
        editorEdit.putString("logo_alignment", logoAlignment.name());
        editorEdit.apply();
        return Unit.INSTANCE;
    }

    /**
     * Called for action 23. It follows the same pattern as saveLogoAlignment: the third mask, -3,
     * is ~(1 << 1), which selects parameter 65, and the enum is persisted by name.
     */
    private final Object invoke$saveWallpaperToggleTarget(Object obj) {
        SettingsLoader store = this.store;
        WallpaperToggleTarget wallpaperToggleTarget = (WallpaperToggleTarget) obj;
        // Fails fast with NullPointerException on a null target, before any state changes.
        wallpaperToggleTarget.getClass();
        MutableStateFlow mutableStateFlow = store.dispatcher;
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false, false, wallpaperToggleTarget, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1, -3, -1, 15, null));
        SharedPreferences.Editor editorEdit = store.preferences.edit();
        editorEdit.putString("wallpaper_toggle_target", wallpaperToggleTarget.name());
        editorEdit.apply();
        return Unit.INSTANCE;
    }

    /**
     * Called for action 22. The third mask, -2, is ~1, so only parameter 64 takes zBooleanValue
     * before the flag is persisted.
     */
    private final Object invoke$setSelectButtonWallpaperToggle(Object obj) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        SettingsLoader store = this.store;
        MutableStateFlow mutableStateFlow = store.dispatcher;
        mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false, zBooleanValue, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1, -2, -1, 15, null));
        LayoutModifiers.putBoolean(store.preferences, "select_button_wallpaper_toggle", zBooleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Each case casts obj to its own type. Most setting cases inline the read-copy-publish-persist
     * pattern, and the later ones delegate to the private helpers above. Pairs of actions share
     * identical bodies: 8 and 20, 9 and 16, 10 and 15, 11 and 17, 12 and 18, 13 and 19.
     */
    @Override
    public final Object invoke(Object obj) {
        // The branches that save a setting return Unit.INSTANCE. The query branches return a boxed
        // Boolean.
        switch (this.action) {
            // Stores the marquee press shortcut choice. The second mask, -9, is ~(1 << 3), which
            // selects parameter 35 for marqueePressShortcut. The enum is then persisted by name.
            case 0:
                SettingsLoader settingsLoader8 = this.store;
                MarqueePressShortcut marqueePressShortcut = (MarqueePressShortcut) obj;
                marqueePressShortcut.getClass();
                MutableStateFlow mutableStateFlow8 = settingsLoader8.dispatcher;
                mutableStateFlow8.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow8.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, marqueePressShortcut, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -9, -1, -1, 15, null));
                SharedPreferences.Editor editorEdit8 = settingsLoader8.preferences.edit();
                editorEdit8.putString("marquee_press_shortcut", marqueePressShortcut.name());
                editorEdit8.apply();
                break;
            // Stores the app package string used by the marquee shortcut. The second mask, -17, is
            // ~(1 << 4), which selects parameter 36. getClass() rejects a null package before
            // anything is written.
            case 1:
                SettingsLoader settingsLoader = this.store;
                String appPackage = (String) obj;
                appPackage.getClass();
                MutableStateFlow mutableStateFlow = settingsLoader.dispatcher;
                mutableStateFlow.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, appPackage, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -17, -1, -1, 15, null));
                PrefsWriter.putString(settingsLoader.preferences, "marquee_press_shortcut_app_package", appPackage);
                break;
            // From here through case 6, each boolean case replaces one field, chosen by the single
            // cleared bit in the fourth mask group, and then persists it under its own key.
            case 2:
                SettingsLoader settingsLoader2 = this.store;
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow2 = settingsLoader2.dispatcher;
                // -2097153 appears here in the third mask group, not the second as in
                // setAppDrawerOpacity, so it selects parameter 64 + 21 = 85 rather than 53.
                mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, zBooleanValue, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1, -2097153, -1, 15, null));
                LayoutModifiers.putBoolean(settingsLoader2.preferences, "rom_search_black_background", zBooleanValue);
                break;
            case 3:
                SettingsLoader settingsLoader3 = this.store;
                boolean zBooleanValue2 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow3 = settingsLoader3.dispatcher;
                // The mask -65537 is ~(1 << 16), which selects parameter 80.
                mutableStateFlow3.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow3.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, zBooleanValue2, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1, -65537, -1, 15, null));
                LayoutModifiers.putBoolean(settingsLoader3.preferences, "rom_search_use_wallpaper", zBooleanValue2);
                break;
            case 4:
                SettingsLoader settingsLoader4 = this.store;
                boolean zBooleanValue3 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow4 = settingsLoader4.dispatcher;
                // The mask -268435457 is ~(1 << 28), which selects parameter 92.
                mutableStateFlow4.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow4.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, zBooleanValue3, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1, -268435457, -1, 15, null));
                LayoutModifiers.putBoolean(settingsLoader4.preferences, "rom_search_platform_images_enabled", zBooleanValue3);
                break;
            case 5:
                SettingsLoader settingsLoader5 = this.store;
                boolean zBooleanValue4 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow5 = settingsLoader5.dispatcher;
                // The mask -33554433 is ~(1 << 25), which selects parameter 89.
                mutableStateFlow5.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow5.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, zBooleanValue4, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1, -33554433, -1, 15, null));
                LayoutModifiers.putBoolean(settingsLoader5.preferences, "rom_search_show_all_android_apps", zBooleanValue4);
                break;
            case 6:
                SettingsLoader settingsLoader6 = this.store;
                boolean zBooleanValue5 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow6 = settingsLoader6.dispatcher;
                // The mask -1048577 is ~(1 << 20), which selects parameter 84.
                mutableStateFlow6.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow6.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, zBooleanValue5, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1, -1048577, -1, 15, null));
                LayoutModifiers.putBoolean(settingsLoader6.preferences, "rom_search_disc_spin", zBooleanValue5);
                break;
            case 7:
                SettingsLoader settingsLoader7 = this.store;
                // The delay is truncated like the opacity but not clamped, so a negative or very
                // large float is published and stored as is. For example, 250.9f is stored as 250.
                int i10 = (int) ((Float) obj).floatValue();
                MutableStateFlow mutableStateFlow7 = settingsLoader7.dispatcher;
                // The mask -134217729 is ~(1 << 27), which selects parameter 91 for the delay.
                mutableStateFlow7.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow7.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, i10, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1, -134217729, -1, 15, null));
                PrefsWriter.putInt(settingsLoader7.preferences, "rom_search_focus_animation_delay_ms", i10);
                break;
            case 8:
                // A query action. It is true when a per-game core value exists for the game's full
                // path, and the boolean is autoboxed on return.
                GameInfo gameInfo = (GameInfo) obj;
                gameInfo.getClass();
                return AppHelpers.getGameCoreValue(this.store, CommonKt.getFullPath(gameInfo)) != null;
            case 9:
                GameInfo gameInfo2 = (GameInfo) obj;
                gameInfo2.getClass();
                // True if any launch override exists. The checks run in order: per-game command,
                // then per-game emulator, then the emulator set for the game's system.
                // Short-circuiting stops at the first non-null result.
                return AppHelpers.getGameCommandValue(this.store, CommonKt.getFullPath(gameInfo2)) != null || AppHelpers.getGameEmulatorValue(this.store, CommonKt.getFullPath(gameInfo2)) != null || AppHelpers.getSystemEmulatorValue(this.store, gameInfo2.getSystemName()) != null;
            case 10:
                GameInfo gameInfo3 = (GameInfo) obj;
                gameInfo3.getClass();
                // Un-hides the game, keyed by the path from buildFullPath. Note that the query
                // cases use getFullPath instead.
                AppHelpers.removeHiddenGame(this.store, CommonKt.buildFullPath(gameInfo3));
                break;
            case 11:
                GameInfo gameInfo4 = (GameInfo) obj;
                gameInfo4.getClass();
                // Adds the game to the hidden set under its buildFullPath key.
                AppHelpers.addHiddenGame(this.store, CommonKt.buildFullPath(gameInfo4));
                break;
            case 12:
                List<GameInfo> list = (List) obj;
                list.getClass();
                // Replaces the whole hidden set with the paths of the given games, in list order.
                // The initial capacity equals the list size, and an empty list passes an empty
                // path list through.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (GameInfo gameInfo5 : list) {
                    arrayList.add(CommonKt.buildFullPath(gameInfo5));
                }
                AppHelpers.setHiddenGames(this.store, arrayList);
                break;
            case 13:
                GameInfo gameInfo6 = (GameInfo) obj;
                gameInfo6.getClass();
                String gameEmulatorValue = AppHelpers.getGameEmulatorValue(this.store, CommonKt.getFullPath(gameInfo6));
                // Uses the per-game emulator override if one is set, otherwise the game's own
                // emulator package. The result is true only when that value is non-null and starts
                // with the fixed package prefix, compared case-sensitively. For example, if both
                // values are null, the result is false.
                return Boolean.valueOf((gameEmulatorValue != null ? gameEmulatorValue : gameInfo6.getEmulatorPackage()) != null && StringsKt.startsWith(gameEmulatorValue != null ? gameEmulatorValue : gameInfo6.getEmulatorPackage(), "com.retroarch", false));
            case 14:
                // Removes a configured ROM path. Unlike the other cases, there is no getClass()
                // null check on obj here.
                RomPaths.removeRomPath(this.store, (String) obj);
                break;
            case 15:
                GameInfo gameInfo7 = (GameInfo) obj;
                gameInfo7.getClass();
                AppHelpers.removeHiddenGame(this.store, CommonKt.buildFullPath(gameInfo7));
                break;
            case 16:
                GameInfo gameInfo8 = (GameInfo) obj;
                gameInfo8.getClass();
                // Has the same logic as case 9, so a change to one should be applied to both.
                return AppHelpers.getGameCommandValue(this.store, CommonKt.getFullPath(gameInfo8)) != null || AppHelpers.getGameEmulatorValue(this.store, CommonKt.getFullPath(gameInfo8)) != null || AppHelpers.getSystemEmulatorValue(this.store, gameInfo8.getSystemName()) != null;
            case 17:
                GameInfo gameInfo9 = (GameInfo) obj;
                gameInfo9.getClass();
                // Has the same logic as case 11.
                AppHelpers.addHiddenGame(this.store, CommonKt.buildFullPath(gameInfo9));
                break;
            case 18:
                List<GameInfo> list2 = (List) obj;
                list2.getClass();
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                // Has the same logic as case 12, building the full path of each game in order.
                for (GameInfo gameInfo10 : list2) {
                    arrayList2.add(CommonKt.buildFullPath(gameInfo10));
                }
                AppHelpers.setHiddenGames(this.store, arrayList2);
                break;
            case 19:
                GameInfo gameInfo11 = (GameInfo) obj;
                gameInfo11.getClass();
                String gameEmulatorValue2 = AppHelpers.getGameEmulatorValue(this.store, CommonKt.getFullPath(gameInfo11));
                // Has the same logic as case 13.
                return Boolean.valueOf((gameEmulatorValue2 != null ? gameEmulatorValue2 : gameInfo11.getEmulatorPackage()) != null && StringsKt.startsWith(gameEmulatorValue2 != null ? gameEmulatorValue2 : gameInfo11.getEmulatorPackage(), "com.retroarch", false));
            case 20:
                GameInfo gameInfo12 = (GameInfo) obj;
                gameInfo12.getClass();
                // Has the same logic as case 8.
                return AppHelpers.getGameCoreValue(this.store, CommonKt.getFullPath(gameInfo12)) != null;
            case 21:
                // Each of these delegating cases returns whatever the helper returns, which is
                // always Unit.INSTANCE.
                return invoke$setAppDrawerOpacity(obj);
            case 22:
                return invoke$setSelectButtonWallpaperToggle(obj);
            case 23:
                return invoke$saveWallpaperToggleTarget(obj);
            case 24:
                Uri uri = (Uri) obj;
                // A null URI, or one that StoragePaths cannot map to a storage path, is silently
                // ignored, and the method still returns Unit.
                if (uri != null) {
                    String storagePath = StoragePaths.uriToStoragePath(uri);
                    if (storagePath != null) {
                        MusicSettings.setMusicPath(this.store, storagePath);
                    }
                }
                return Unit.INSTANCE;
            case 25:
                return invoke$saveLogoAlignment(obj);
            case 26:
                return invoke$setLogoOnlyMode(obj);
            case 27:
                return invoke$setLogoVisibilityAnimation(obj);
            case 28:
                return invoke$setLogoChangeAnimation(obj);
            default:
                // Handles every action not matched above. obj is cast to Integer and passed on
                // with the store.
                IndexHandler.onIndexSelected(this.store, (Integer) obj);
                break;
        }
        // This is reached by every setting and list-editing branch that breaks out of the switch,
        // so those actions all return Unit.
        return Unit.INSTANCE;
    }
}
