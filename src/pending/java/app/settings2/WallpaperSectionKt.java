/*
 * Builds the wallpaper settings section of a settings screen as Compose UI, reading the wallpaper
 * file store and settings store from the current Context. WallpaperSection gathers three values as
 * Compose state: the live wallpaper id, the same-on-both-screens flag and the bottom wallpaper
 * path. It then picks either one shared set of rows or a separate title, choose row and theme row
 * per ThemeMode from WallpaperScreenRows. The same-on-both toggle appears only when the
 * dual-screen feature flag is on and a settings store exists. Each composable compares its
 * arguments against a bit mask so it can skip work. When it finishes, it registers a holder with
 * the same arguments so it can be rerun on its own.
 */
package app.settings2;

import kotlin.NoWhenBranchMatchedException;
import activity.ActionAdapter;
import app.library.CommonKt;
import app.library.DispatchLambda;
import app.ui.compose.ComposableRestartLambda;
import features.FeatureFlags;
import brirevan.helpers.HomeUtils;
import androidx.activity.compose.ManagedActivityResultLauncher;
import app.launcher.JarnHelpers;
import layout.SizeModifiers;
import app.ui2.EffectLambda;
import app.ui2.StatusLambdaHolder;
import app.settings3.SettingsStore;
import app.editor.JarnRowsKt;
import app.actions.WallpaperFileStore;
import app.ui.ComposableLambdaWrapper;
import app.ui.DispatchAdapter;
import app.ui.FilePickerLambda;
import wallpaper.ThemeMode;
import wallpaper.WallpaperBackdrops;
import wallpaper.WallpaperCatalog;
import wallpaper.WallpaperReadability;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.io.File;
import java.lang.invoke.VarHandle;

import brian.home.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds only static members, and the abstract modifier keeps it from being instantiated.
 */
public abstract class WallpaperSectionKt {
    /**
     * One-element MIME filter that matches any image type.
     */
    public static final String[] imageMimeTypes = {"image/*"};

    /**
     * The first int carries the caller's per-argument change bits and the second has bit 1 set
     * when focusRequester was left to its default of null. When no file store exists for the
     * Context, the function returns early and draws nothing, but it still registers its restart
     * scope.
     */
    public static final void WallpaperSection(FocusRequester focusRequester, Composer composer, int i, int i2) {
        Composer restart = composer.startRestartGroup(-145875133);
        int i3 = i2 & 1;
        // Each parameter gets three bits, starting at bit 1. For focusRequester, 4 means it
        // changed and 2 means it did not. When the argument is defaulted, both bits are set (6),
        // so no comparison is made.
        int changed = i3 != 0 ? i | 6 : (i & 6) == 0 ? i | (restart.changed(focusRequester) ? 4 : 2) : i;
        FocusRequester focusRequester2 = focusRequester;
        // The section is skipped only when bits 0 and 1 read exactly 2, meaning focusRequester is
        // unchanged and no forced recomposition is asked for. For example, i=0 with the same
        // requester gives changed=2, and 2&3 is 2, so the group is skipped.
        if (restart.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (i3 != 0) {
                focusRequester2 = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-145875133, changed, -1, "app.example.calvivio.settings.JarnWallpaperSection (JarnWallpaperSection.kt:36)");
            }
            // Both the file store and the settings store are remembered with the Context as key,
            // so they are looked up again only when the Context instance changes.
            Context context = restart.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean changed2 = restart.changed(context);
            Object rememberedValue = restart.rememberedValue();
            if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = WallpaperBackdrops.wallpaperSourceFor(context);
                restart.updateRememberedValue(rememberedValue);
            }
            WallpaperFileStore wallpaperFileStore = (WallpaperFileStore) rememberedValue;
            // With no file store nothing is drawn, yet a restart scope is still installed below,
            // so a later recomposition can try again.
            if (wallpaperFileStore == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = restart.endRestartGroup();
                if (endRestartGroup != null) {
                    FocusRequesterContent focusRequesterContent = new FocusRequesterContent(0);
                    focusRequesterContent.focusRequester = focusRequester2;
                    focusRequesterContent.flags = i;
                    focusRequesterContent.defaults = i2;
                    // The fence makes the field writes visible before the holder is handed to the
                    // runtime, which may run it on another thread.
                    VarHandle.storeStoreFence();
                    endRestartGroup.updateScope(focusRequesterContent);
                }
                return;
            }
            boolean changed3 = restart.changed(context);
            Object rememberedValue2 = restart.rememberedValue();
            if (changed3 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = HomeUtils.getJarnLookStore(context);
                restart.updateRememberedValue(rememberedValue2);
            }
            SettingsStore settingsStore = (SettingsStore) rememberedValue2;
            // A null settings store yields null flows. Each flow is turned into Compose state
            // inside its own replace group, so its presence or absence doesn't shift the slots
            // that follow.
            StateFlow selectedLiveIdFlow = settingsStore != null ? settingsStore.getLiveWallpaperId() : null;
            State collectAsState;
            if (selectedLiveIdFlow == null) {
                // The empty replace group keeps the group structure parallel to the collecting
                // branch.
                restart.startReplaceGroup(741117422);
                restart.endReplaceGroup();
                collectAsState = null;
            } else {
                restart.startReplaceGroup(1547927667);
                collectAsState = SnapshotStateKt.collectAsState(selectedLiveIdFlow, null, restart, 0, 1);
                restart.endReplaceGroup();
            }
            String str = collectAsState == null ? null : (String) collectAsState.getValue();
            StateFlow sameOnBothFlow = settingsStore != null ? settingsStore.getWallpaperSameOnBoth() : null;
            State collectAsState2;
            if (sameOnBothFlow == null) {
                restart.startReplaceGroup(741194798);
                restart.endReplaceGroup();
                collectAsState2 = null;
            } else {
                restart.startReplaceGroup(1547930163);
                collectAsState2 = SnapshotStateKt.collectAsState(sameOnBothFlow, null, restart, 0, 1);
                restart.endReplaceGroup();
            }
            // Without a settings store, the screens are treated as sharing one wallpaper.
            boolean booleanValue = collectAsState2 != null ? ((Boolean) collectAsState2.getValue()).booleanValue() : true;
            StateFlow bottomWallpaperPathFlow = settingsStore != null ? settingsStore.getBottomWallpaperUri() : null;
            State collectAsState3;
            if (bottomWallpaperPathFlow == null) {
                restart.startReplaceGroup(741297966);
                restart.endReplaceGroup();
                collectAsState3 = null;
            } else {
                restart.startReplaceGroup(1547933491);
                collectAsState3 = SnapshotStateKt.collectAsState(bottomWallpaperPathFlow, null, restart, 0, 1);
                restart.endReplaceGroup();
            }
            String str2 = collectAsState3 == null ? null : (String) collectAsState3.getValue();
            // A file:// wallpaper whose file no longer exists counts as unset.
            String str3 = str2 != null && (!StringsKt.startsWith(str2, "file://", false) || new File(StringsKt.removePrefix(str2, "file://")).exists()) ? str2 : null;
            // z means the dual-screen feature flag is on and a settings store exists. z2 adds that
            // the screens do not share a wallpaper, and it is the only case where per-screen rows
            // are drawn.
            boolean z = FeatureFlags.INSTANCE.getState().dualScreen && settingsStore != null;
            boolean z2 = z && !booleanValue;
            // z3 is true when the stored live wallpaper id matches an entry in the catalog. A null
            // or unknown id gives false.
            boolean z3 = WallpaperCatalog.findWallpaper(str, WallpaperCatalog.wallpapers) != null;
            // The per-mode lookup is rebuilt when split mode, the file store instance or the
            // checked bottom path changes, so it never serves a stale path.
            boolean changed4 = restart.changed(z2) | restart.changedInstance(wallpaperFileStore) | restart.changed(str3);
            Object rememberedValue3 = restart.rememberedValue();
            if (changed4 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new EffectLambda(2);
                EffectLambda effectLambda = (EffectLambda) rememberedValue3;
                effectLambda.flag = z2;
                effectLambda.target = wallpaperFileStore;
                effectLambda.payload = str3;
                VarHandle.storeStoreFence();
                restart.updateRememberedValue(rememberedValue3);
            }
            Function1 function1 = (Function1) rememberedValue3;
            // A non-null result for a mode counts as that screen having its own wallpaper. z4 is
            // true if either screen has one, and together with z3 it drives the active-wallpaper
            // effect.
            boolean z4 = function1.invoke(ThemeMode.Top) != null || function1.invoke(ThemeMode.Bottom) != null;
            CommonKt.WallpaperActiveEffect(z4 || z3, restart, 0);
            if (z) {
                restart.startReplaceGroup(1547951193);
                // Shifting left by 6 moves focusRequester's bits from mask 14 to mask 896, the
                // third argument's slot. For example, 4 becomes 256.
                SameOnBothScreensRow(wallpaperFileStore, booleanValue, focusRequester2, restart, (changed << 6) & 896);
            } else {
                restart.startReplaceGroup(741898623);
            }
            restart.endReplaceGroup();
            if (z2) {
                // Each screen gets its own rows when the screens don't share a wallpaper.
                restart.startReplaceGroup(741923485);
                // Rows are drawn for every ThemeMode entry in declaration order. The flag 64 asks
                // the callee to compare the settings store by instance.
                for (ThemeMode themeMode : (Iterable<ThemeMode>) ThemeMode.getEntries()) {
                    WallpaperScreenRows(wallpaperFileStore, settingsStore, themeMode, function1.invoke(themeMode) != null, z3, restart, 64);
                }
                restart.endReplaceGroup();
            } else {
                restart.startReplaceGroup(742095442);
                ThemeMode themeMode2 = ThemeMode.Top;
                boolean z5 = function1.invoke(themeMode2) != null;
                Modifier modifier;
                // The focus requester goes on the choose row only when the same-on-both toggle is
                // hidden. Otherwise the toggle row above takes it.
                if (z || focusRequester2 == null || (modifier = FocusRequesterModifierKt.focusRequester(Modifier.Companion, focusRequester2)) == null) {
                    modifier = Modifier.Companion;
                }
                // 448 is 64 plus 384. It means compare the settings store by instance, and it
                // marks the constant ThemeMode.Top as settled, so it isn't compared.
                WallpaperChooseRow(wallpaperFileStore, settingsStore, themeMode2, z5, modifier, restart, 448, 0);
                restart.endReplaceGroup();
            }
            if (settingsStore == null) {
                restart.startReplaceGroup(742429962);
                restart.endReplaceGroup();
            } else {
                restart.startReplaceGroup(742429963);
                boolean changedInstance = restart.changedInstance(settingsStore);
                Object rememberedValue4 = restart.rememberedValue();
                if (changedInstance || rememberedValue4 == Composer.Companion.getEmpty()) {
                    // A function reference to the store's setLiveWallpaperId is remembered per
                    // store instance and passed as the picker's selection callback.
                    rememberedValue4 = new DispatchAdapter(1, settingsStore, SettingsStore.class, "setLiveWallpaperId", "setLiveWallpaperId(Ljava/lang/String;)V", 0, 21);
                    restart.updateRememberedValue(rememberedValue4);
                }
                LiveWallpaperComposables.JarnLiveWallpaperPicker(str, (Function1) ((KFunction) rememberedValue4), null, restart, 0);
                restart.endReplaceGroup();
            }
            if (settingsStore == null) {
                restart.startReplaceGroup(742523892);
            } else {
                restart.startReplaceGroup(742523893);
                // Flag 8 asks for the settings store to be compared by instance.
                BatterySaverPauseSettings.PauseOnBatterySaverSetting(settingsStore, restart, 8);
            }
            restart.endReplaceGroup();
            // In split mode, each screen's theme row is already drawn inside WallpaperScreenRows,
            // so the shared top row is drawn only when the screens share a wallpaper.
            if (!z2) {
                restart.startReplaceGroup(742588280);
                WallpaperThemeRow(wallpaperFileStore, settingsStore, ThemeMode.Top, z4 || z3, restart, 448);
                restart.endReplaceGroup();
            } else {
                restart.startReplaceGroup(742687263);
                restart.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restart.skipToGroupEnd();
        }
        // The holder captures the original flags, not the computed mask, so a rerun goes through
        // the same default and comparison logic.
        ScopeUpdateScope endRestartGroup2 = restart.endRestartGroup();
        if (endRestartGroup2 != null) {
            FocusRequesterContent focusRequesterContent = new FocusRequesterContent(1);
            focusRequesterContent.focusRequester = focusRequester2;
            focusRequesterContent.flags = i;
            focusRequesterContent.defaults = i2;
            VarHandle.storeStoreFence();
            endRestartGroup2.updateScope(focusRequesterContent);
        }
    }

    /**
     * Draws a full-width toggle for sharing one wallpaper on both screens, with a hint line. Its
     * callback is built from a composition-scoped coroutine scope and the file store.
     */
    public static final void SameOnBothScreensRow(WallpaperFileStore wallpaperFileStore, boolean z, FocusRequester focusRequester, Composer composer, int i) {
        Composer restart = composer.startRestartGroup(-2035866560);
        // When bit 8 is set, the store is compared by instance rather than by equality.
        int changed = (i & 6) == 0 ? i | (((i & 8) == 0 ? restart.changed(wallpaperFileStore) : restart.changedInstance(wallpaperFileStore)) ? 4 : 2) : i;
        if ((i & 48) == 0) {
            changed |= restart.changed(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= restart.changed(focusRequester) ? 256 : 128;
        }
        // 147 selects bit 0 plus the low two bits of each of the three argument slots. Only 146,
        // with all three unchanged and no force, allows the row to be skipped.
        if (restart.shouldExecute((changed & 147) != 146, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2035866560, changed, -1, "app.example.calvivio.settings.SameOnBothScreensRow (JarnWallpaperSection.kt:71)");
            }
            // The coroutine scope is created once and kept for as long as this group stays in the
            // composition.
            Object rememberedValue = restart.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, restart);
                restart.updateRememberedValue(rememberedValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedValue;
            String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_wallpaper_same_on_both, restart, 0);
            // The toggle callback is rebuilt when the scope changes or when the store is known to
            // have changed or compares unequal by instance.
            boolean changedInstance = restart.changedInstance(coroutineScope) | (((changed & 14) == 4 || ((changed & 8) != 0 && restart.changedInstance(wallpaperFileStore))));
            Object rememberedValue2 = restart.rememberedValue();
            if (changedInstance || rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new ComposeLambda4(11);
                ((ComposeLambda4) rememberedValue2).first = coroutineScope;
                ((ComposeLambda4) rememberedValue2).second = wallpaperFileStore;
                VarHandle.storeStoreFence();
                restart.updateRememberedValue(rememberedValue2);
            }
            Function1 function1 = (Function1) rememberedValue2;
            Modifier.Companion companion2 = Modifier.Companion;
            // The focus requester is added only when given. Otherwise the plain companion adds
            // nothing to the full-width modifier.
            Modifier then = SizeModifiers.fillMaxWidth(companion2, 1.0f).then(focusRequester != null ? FocusRequesterModifierKt.focusRequester(companion2, focusRequester) : companion2);
            String stringResource2 = StringResources_androidKt.stringResource(R.string.calvivio_wallpaper_same_on_both_hint, restart, 0);
            // z is the second argument here and also in toggleRow, so its bits pass through
            // unchanged under mask 112.
            JarnRowsKt.toggleRow(stringResource, z, function1, then, stringResource2, false, false, null, restart, changed & 112, 224);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restart.skipToGroupEnd();
        }
        // The restart holder keeps all three arguments and the incoming flags so the row can be
        // redrawn alone.
        ScopeUpdateScope endRestartGroup = restart.endRestartGroup();
        if (endRestartGroup != null) {
            ComposableLambdaWrapper composableLambdaWrapper = new ComposableLambdaWrapper(10);
            composableLambdaWrapper.firstArg = wallpaperFileStore;
            composableLambdaWrapper.boolArg = z;
            composableLambdaWrapper.secondArg = focusRequester;
            composableLambdaWrapper.intArg = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(composableLambdaWrapper);
        }
    }

    /**
     * Draws the choose-wallpaper row for one screen. Its value label reads custom when z is true
     * and theme otherwise. A click launches a picker whose result callback captures the coroutine
     * scope, the store, the mode and the settings callback.
     */
    public static final void WallpaperChooseRow(final WallpaperFileStore wallpaperFileStore, final SettingsStore settingsStore, final ThemeMode themeMode, final boolean z, Modifier modifier, Composer composer, int i, int i2) {
        Composer restart = composer.startRestartGroup(195640647);
        int changed = (i & 6) == 0 ? (((i & 8) == 0 ? restart.changed(wallpaperFileStore) : restart.changedInstance(wallpaperFileStore)) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            changed |= ((i & 64) == 0 ? restart.changed(settingsStore) : restart.changedInstance(settingsStore)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= restart.changed(themeMode.ordinal()) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            changed |= restart.changed(z) ? 2048 : 1024;
        }
        // Bit 16 of the second int marks the modifier as defaulted. Its slot is then set to 24576
        // so it isn't compared, and Modifier.Companion is used in its place.
        int i4 = i2 & 16;
        if (i4 != 0) {
            changed |= 24576;
        } else if ((i & 24576) == 0) {
            changed |= restart.changed(modifier) ? 16384 : 8192;
        }
        // 9363 covers bit 0 and the low two bits of all five slots, so the row is skipped only
        // when every argument is unchanged and nothing is forced.
        if (restart.shouldExecute((changed & 9363) != 9362, changed & 1)) {
            if (i4 != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(195640647, changed, -1, "app.example.calvivio.settings.WallpaperChooseRow (JarnWallpaperSection.kt:103)");
            }
            // The settings callback depends only on the settings store, so it is rebuilt only when
            // that store changes.
            boolean changedInstance = (changed & 112) == 32 || ((changed & 64) != 0 && restart.changedInstance(settingsStore));
            Object rememberedValue = restart.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SettingsCallbackLambda(6);
                ((SettingsCallbackLambda) rememberedValue).$viewModel = settingsStore;
                VarHandle.storeStoreFence();
                restart.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            // This builds a two-argument mask: the store's bits stay in mask 14, and themeMode's
            // bits move from mask 896 down to 112. For example, 256 becomes 32.
            int i5 = (changed & 14) | ((changed >> 3) & 112);
            // Inlined rememberWallpaperPicker.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1067507167, i5, -1, "app.example.calvivio.settings.rememberWallpaperPicker (JarnWallpaperSection.kt:148)");
            }
            Object rememberedValue2 = restart.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, restart);
                restart.updateRememberedValue(rememberedValue2);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedValue2;
            ActionAdapter actionAdapter = new ActionAdapter(2);
            // The result callback is rebuilt when the scope, the store, the mode or the settings
            // callback changes. A slot marked settled skips its runtime comparison.
            boolean changedInstance2 = restart.changedInstance(coroutineScope)
                    | ((((i5 & 14) ^ 6) > 4 && restart.changedInstance(wallpaperFileStore)) || (i5 & 6) == 4)
                    | ((((i5 & 112) ^ 48) > 32 && restart.changed(themeMode.ordinal())) || (i5 & 48) == 32)
                    | restart.changed(function0);
            Object rememberedValue3 = restart.rememberedValue();
            if (changedInstance2 || rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new DispatchLambda(17);
                DispatchLambda dispatchLambda = (DispatchLambda) rememberedValue3;
                dispatchLambda.capture1 = coroutineScope;
                dispatchLambda.capture2 = wallpaperFileStore;
                dispatchLambda.capture3 = themeMode;
                dispatchLambda.capture4 = function0;
                VarHandle.storeStoreFence();
                restart.updateRememberedValue(rememberedValue3);
            }
            // The launcher is remembered by the helper. The click action below is rebuilt only
            // when the launcher instance changes.
            ManagedActivityResultLauncher launcher = JarnHelpers.rememberLauncher(actionAdapter, (Function1) rememberedValue3, restart, 0);
            boolean changedInstance3 = restart.changedInstance(launcher);
            Object rememberedValue4 = restart.rememberedValue();
            if (changedInstance3 || rememberedValue4 == companion.getEmpty()) {
                FilePickerLambda filePickerLambda = new FilePickerLambda(4);
                filePickerLambda.launcher = launcher;
                VarHandle.storeStoreFence();
                restart.updateRememberedValue(filePickerLambda);
                rememberedValue4 = filePickerLambda;
            }
            Function0 function02 = (Function0) rememberedValue4;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_wallpaper_choose, restart, 0);
            // z picks the value label, so a screen with its own wallpaper reads custom and any
            // other reads theme.
            String stringResource2 = StringResources_androidKt.stringResource(z ? R.string.calvivio_wallpaper_custom : R.string.calvivio_wallpaper_theme, restart, 0);
            // Full width is applied first, then the caller's modifier, such as the focus requester
            // from WallpaperSection.
            JarnRowsKt.valueRow(stringResource, stringResource2, function02, SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f).then(modifier), StringResources_androidKt.stringResource(R.string.calvivio_wallpaper_choose_hint, restart, 0), false, false, null, restart, 0, 480);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restart.skipToGroupEnd();
        }
        // The holder keeps both int masks so the defaulted modifier is again replaced on restart.
        ScopeUpdateScope endRestartGroup = restart.endRestartGroup();
        if (endRestartGroup != null) {
            ComposableRouter composableRouter = new ComposableRouter(0);
            composableRouter.first = wallpaperFileStore;
            composableRouter.second = settingsStore;
            composableRouter.third = themeMode;
            composableRouter.flag = z;
            composableRouter.fourth = modifier;
            composableRouter.flags = i;
            composableRouter.defaults = i2;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(composableRouter);
        }
    }

    /**
     * Draws a section title plus the choose and theme rows for one screen. z means the screen has
     * its own wallpaper, and z2 means a catalog live wallpaper is selected.
     */
    public static final void WallpaperScreenRows(final WallpaperFileStore wallpaperFileStore, final SettingsStore settingsStore, final ThemeMode themeMode, final boolean z, final boolean z2, Composer composer, int i) {
        int i2;
        Composer restart = composer.startRestartGroup(-720727098);
        int changed = (i & 6) == 0 ? (((i & 8) != 0 ? restart.changedInstance(wallpaperFileStore) : restart.changed(wallpaperFileStore)) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            changed |= ((i & 64) == 0 ? restart.changed(settingsStore) : restart.changedInstance(settingsStore)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= restart.changed(themeMode.ordinal()) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            changed |= restart.changed(z) ? 2048 : 1024;
        }
        // z2 occupies the fifth slot, bits 13 to 15, and 16384 means it changed.
        int changed2 = (i & 24576) == 0 ? changed | (restart.changed(z2) ? 16384 : 8192) : changed;
        if (restart.shouldExecute((changed2 & 9363) != 9362, changed2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-720727098, changed2, -1, "app.example.calvivio.settings.WallpaperScreenRows (JarnWallpaperSection.kt:90)");
            }
            // Ordinal 0 gets the top-screen title and ordinal 1 the bottom-screen title. Any other
            // ordinal throws NoWhenBranchMatchedException.
            int ordinal = themeMode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                i2 = R.string.calvivio_wallpaper_bottom_screen;
            } else {
                i2 = R.string.calvivio_wallpaper_top_screen;
            }
            SettingsRoute.SettingsSectionTitle(i2, restart, 0);
            // This forwards the first three slots as they are and adds 64 so the settings store is
            // compared by instance in both rows.
            int i4 = (changed2 & 14) | 64 | (changed2 & 112) | (changed2 & 896);
            // The second mask of 16 defaults the null modifier to Modifier.Companion. The z slot
            // bits 7168 are passed along unchanged.
            WallpaperChooseRow(wallpaperFileStore, settingsStore, themeMode, z, null, restart, (changed2 & 7168) | i4, 16);
            // The theme row's flag is true when the screen has its own wallpaper or a live
            // wallpaper is chosen.
            WallpaperThemeRow(wallpaperFileStore, settingsStore, themeMode, z || z2, restart, i4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restart.skipToGroupEnd();
        }
        // The restart holder carries both booleans and the original flags.
        ScopeUpdateScope endRestartGroup = restart.endRestartGroup();
        if (endRestartGroup != null) {
            StatusLambdaHolder statusLambdaHolder = new StatusLambdaHolder(2);
            statusLambdaHolder.store = wallpaperFileStore;
            statusLambdaHolder.settings = settingsStore;
            statusLambdaHolder.mode = themeMode;
            statusLambdaHolder.flagA = z;
            statusLambdaHolder.flagB = z2;
            statusLambdaHolder.flags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(statusLambdaHolder);
        }
    }

    /**
     * Draws a navigate row for using the theme wallpaper on one screen. Its click captures the
     * store, the mode and the settings store. z feeds both the readability modifier and the row's
     * fifth argument.
     */
    public static final void WallpaperThemeRow(final WallpaperFileStore wallpaperFileStore, final SettingsStore settingsStore, final ThemeMode themeMode, final boolean z, Composer composer, int i) {
        Composer restart = composer.startRestartGroup(1255043126);
        int changed = (i & 6) == 0 ? (((i & 8) != 0 ? restart.changedInstance(wallpaperFileStore) : restart.changed(wallpaperFileStore)) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            changed |= ((i & 64) == 0 ? restart.changed(settingsStore) : restart.changedInstance(settingsStore)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= restart.changed(themeMode.ordinal()) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            changed |= restart.changed(z) ? 2048 : 1024;
        }
        // 1171 covers bit 0 and the low two bits of the four slots, so the row is skipped only
        // when all are unchanged and nothing is forced.
        if (restart.shouldExecute((changed & 1171) != 1170, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1255043126, changed, -1, "app.example.calvivio.settings.WallpaperThemeRow (JarnWallpaperSection.kt:121)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_wallpaper_use_theme, restart, 0);
            // The click lambda is rebuilt when the store changes, when the mode is known to differ
            // (256 under mask 896), or when the settings store changes.
            boolean changedInstance = ((changed & 14) == 4 || ((changed & 8) != 0 && restart.changedInstance(wallpaperFileStore)))
                    | ((changed & 896) == 256)
                    | ((changed & 112) == 32 || ((changed & 64) != 0 && restart.changedInstance(settingsStore)));
            Object rememberedValue = restart.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new HubActionLambda(6);
                ((HubActionLambda) rememberedValue).firstCapture = wallpaperFileStore;
                ((HubActionLambda) rememberedValue).secondCapture = themeMode;
                ((HubActionLambda) rememberedValue).thirdCapture = settingsStore;
                VarHandle.storeStoreFence();
                restart.updateRememberedValue(rememberedValue);
            }
            // Shifting right by 6 moves z's bits from mask 7168 down to 112, and 6 marks the
            // modifier argument as settled. Shifting left by 3 moves them to 57344 for the
            // navigate row's fifth slot. 196608 marks the constant true in the sixth slot as
            // settled.
            JarnRowsKt.navigateRow(stringResource, (Function0) rememberedValue, WallpaperReadability.readabilityModifier(((changed >> 6) & 112) | 6, restart, SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), z), StringResources_androidKt.stringResource(R.string.calvivio_wallpaper_use_theme_hint, restart, 0), z, true, restart, 196608 | ((changed << 3) & 57344), 64);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restart.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restart.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart holder captures all four arguments and the incoming flags.
            ComposableRestartLambda composableRestartLambda = new ComposableRestartLambda(1);
            composableRestartLambda.first = wallpaperFileStore;
            composableRestartLambda.second = settingsStore;
            composableRestartLambda.third = themeMode;
            composableRestartLambda.flag = z;
            composableRestartLambda.number = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(composableRestartLambda);
        }
    }
}
