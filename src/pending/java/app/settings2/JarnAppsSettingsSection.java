/*
 * Builds the apps part of a launcher settings screen with Jetpack Compose. JarnAppsSettingsSection
 * resolves app info, an app repository and a settings store from the local Context, remembering
 * each per Context. If app info is null it draws nothing; otherwise it hands those objects, the
 * launcher prefs and the show-app-names flag to a settings group's content lambda, and adds a dock
 * group only when the dockEnabled feature flag is on. The four row functions share one pattern:
 * fold per-parameter change bits into a dirty mask, skip when nothing changed, remember a callback
 * object keyed on its input, draw a shared row widget, then register a restart lambda carrying the
 * original arguments.
 */
package app.settings2;

import app.actions.AppInfo;
import app.actions.AppRepository;
import app.animation3.LayoutModifiers;
import app.editor.JarnRowsKt;
import app.list.ScreenContentLambda;
import app.options.AppActions;
import app.options.LayoutHelper;
import app.settings3.SettingsStore;
import app.ui.ComposableLambdaDispatch;
import app.ui.ComposeLambda7;
import app.ui.ForwardingCallback;
import app.ui.SuspendTask2;

import android.content.Context;
import app.nodes.ComposeHelpers;
import kotlin.ranges.RangesKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import features.FeatureFlags;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;

import brirevan.helpers.HomeUtils;

import brian.home.R;

import layout.SizeModifiers;

import search.ComposeLambda;

/**
 * Has no instance state; every member is a static composable that takes the Composer and the
 * caller's changed flags explicitly.
 */
public abstract class JarnAppsSettingsSection {
    /**
     * Draws a slider row for the label size and sends slider changes to onSizeChange through a
     * remembered ForwardingCallback; note the parameter order, with the changed flags before the
     * composer and the callback last.
     */
    public static final void AppLabelSizeRow(int size, int changed, Composer composer, Function1 onSizeChange) {
        Composer composerStartRestartGroup = composer.startRestartGroup(2113775036);
        int dirty;
        // Bits 1-2 of changed (mask 6) describe size; when the caller left them 0, the composer is
        // asked and 4 (different) or 2 (same) is recorded.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(size) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The callback's slot is bits 4-5 (mask 48), compared by instance, recording 32 for
        // different or 16 for same.
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onSizeChange) ? 32 : 16;
        }
        // Worked case: with both inputs the same, dirty holds 2|16 = 18, and with force bit 0
        // clear dirty & 19 equals 18, so the body is skipped; if size changed, 4 replaces 2, dirty
        // & 19 becomes 16, and the row redraws.
        if (composerStartRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2113775036, dirty, -1, "jr.brian.calvivio.settings.AppLabelSizeRow (JarnAppsSettingsSection.kt:93)");
            }
            String strStringResource = StringResources_androidKt.stringResource(R.string.calvivio_launcher_label_size, composerStartRestartGroup, 0);
            // The slider works in floats, so an int size of 12 is shown as 12.0f while the value
            // label keeps the integer.
            float sizeValue = size;
            String strStringResource2 = StringResources_androidKt.stringResource(R.string.calvivio_launcher_label_size_value, new Object[]{Integer.valueOf(size)}, composerStartRestartGroup, 0);
            // True only when the callback's slot reads 32; a size-only change keeps the cached
            // wrapper and just redraws with the new value.
            boolean callbackChanged = (dirty & 112) == 32;
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (callbackChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                ForwardingCallback forwardingCallback = new ForwardingCallback(9);
                objRememberedValue = forwardingCallback;
                forwardingCallback.callback = onSizeChange;
                // Orders the write of the callback field before the store that publishes the
                // wrapper into the composer.
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            // The slider gets the closed range 8 to 24 and fills the full available width.
            JarnRowsKt.sliderRow(strStringResource, sizeValue, strStringResource2, (Function1) objRememberedValue, SizeModifiers.fillWidth(Modifier.Companion, 1.0f), RangesKt.rangeTo(8.0f, 24.0f), 16, false, false, composerStartRestartGroup, 1597440, 896);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Leaves the previously emitted row untouched when no input changed.
            composerStartRestartGroup.skipToGroupEnd();
        }
        // Null when the runtime keeps no scope for this group; otherwise the scope receives a
        // lambda object holding the same size, callback and original changed flags, which the
        // runtime uses to restart this group alone.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            SketchContentLambda sketchContentLambda = new SketchContentLambda(0);
            sketchContentLambda.index = size;
            sketchContentLambda.content = onSizeChange;
            sketchContentLambda.flags = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(sketchContentLambda);
        }
    }

    /**
     * Draws a navigation row whose subtitle formats two integers, the dock count from
     * getDockAppCount and the maxDockApps field; taps go through a remembered SettingsRowAction
     * that holds the focus holder.
     */
    public static final void DockAppsRow(LauncherPrefs launcherPrefs, FocusRequesterHolder focusRequesterHolder, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-1431221529);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(launcherPrefs) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // The holder is compared by equality here, not by instance.
            dirty |= composerStartRestartGroup.changed(focusRequesterHolder) ? 32 : 16;
        }
        if (composerStartRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1431221529, dirty, -1, "jr.brian.calvivio.settings.DockAppsRow (JarnAppsSettingsSection.kt:57)");
            }
            String strStringResource = StringResources_androidKt.stringResource(R.string.calvivio_launcher_dock_apps, composerStartRestartGroup, 0);
            // The click action is rebuilt only when the holder's slot reads 32, so a prefs-only
            // change reuses it.
            boolean holderChanged = (dirty & 112) == 32;
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (holderChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                SettingsRowAction settingsRowAction = new SettingsRowAction(0);
                objRememberedValue = settingsRowAction;
                settingsRowAction.callbacks = focusRequesterHolder;
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            // The count subtitle is formatted on every run of the body, so a changed count shows
            // whenever the row recomposes, while the click action stays cached.
            JarnRowsKt.navigateRow(strStringResource, (Function0) objRememberedValue, SizeModifiers.fillWidth(Modifier.Companion, 1.0f), StringResources_androidKt.stringResource(R.string.calvivio_launcher_dock_count, new Object[]{Integer.valueOf(launcherPrefs.getDockAppCount()), Integer.valueOf(launcherPrefs.maxDockApps)}, composerStartRestartGroup, 0), false, false, composerStartRestartGroup, 384, 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ComposeLambda composeLambda = new ComposeLambda(3);
            composeLambda.first = launcherPrefs;
            composeLambda.second = focusRequesterHolder;
            composeLambda.changed = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(composeLambda);
        }
    }

    /**
     * Wraps the dock settings in a SettingsGroup with the dock title; the group's content is a
     * composable lambda that captures the prefs, app info and focus holder.
     */
    public static final void DockGroup(AppInfo appInfo, LauncherPrefs launcherPrefs, FocusRequesterHolder focusRequesterHolder, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(2042840604);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of changed selects instance comparison for appInfo; when it is 0, equality is
            // used instead.
            dirty = (((changed & 8) == 0 ? composerStartRestartGroup.changed(appInfo) : composerStartRestartGroup.changedInstance(appInfo)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(launcherPrefs) ? 32 : 16;
        }
        // The third parameter uses bits 7-8 (mask 384), recording 256 for different or 128 for
        // same.
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(focusRequesterHolder) ? 256 : 128;
        }
        // 147 covers the force bit and the three "same" bits; it equals 146 (2+16+128) only when
        // all three inputs are unchanged and not forced, which is the skip case.
        if (composerStartRestartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2042840604, dirty, -1, "jr.brian.calvivio.settings.DockGroup (JarnAppsSettingsSection.kt:43)");
            }
            ComposeLambda7 composeLambda7 = new ComposeLambda7(3);
            composeLambda7.captured = launcherPrefs;
            composeLambda7.first = appInfo;
            composeLambda7.second = focusRequesterHolder;
            VarHandle.storeStoreFence();
            // rememberComposableLambda keeps one lambda instance across recompositions, so
            // SettingsGroup receives a stable content parameter.
            SettingsRowsKt.SettingsGroup(ComposableLambdaKt.rememberComposableLambda(881071052, true, composeLambda7, composerStartRestartGroup, 54), R.string.calvivio_launcher_dock_title, composerStartRestartGroup, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ComposableLambdaDispatch composableLambdaDispatch = new ComposableLambdaDispatch(19);
            composableLambdaDispatch.arg0 = appInfo;
            composableLambdaDispatch.arg1 = launcherPrefs;
            composableLambdaDispatch.arg2 = focusRequesterHolder;
            composableLambdaDispatch.changedFlags = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(composableLambdaDispatch);
        }
    }

    /**
     * Shows the selected icon pack's name in a value row that can take focus through the holder's
     * focusRequester.
     */
    public static final void IconPackRow(AppActions appActions, FocusRequesterHolder focusRequesterHolder, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(579664979);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerStartRestartGroup.changed(appActions) : composerStartRestartGroup.changedInstance(appActions)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(focusRequesterHolder) ? 32 : 16;
        }
        if (composerStartRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(579664979, dirty, -1, "jr.brian.calvivio.settings.IconPackRow (JarnAppsSettingsSection.kt:67)");
            }
            // Collects the icon cache with a null initial value, so the cast String may be null
            // until the source emits.
            State stateCollectAsState = SnapshotStateKt.collectAsState(appActions.getIconCache(), null, null, composerStartRestartGroup, 48, 2);
            String currentValue = (String) stateCollectAsState.getValue();
            // The producer is rebuilt when the collected State object changes or when appActions
            // is reported changed, by equality or, with bit 8 set, by instance.
            boolean producerChanged = composerStartRestartGroup.changed(stateCollectAsState) | ((dirty & 14) == 4 || (dirty & 8) != 0 && composerStartRestartGroup.changedInstance(appActions));
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (producerChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new SuspendTask2(stateCollectAsState, appActions, null, 5);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            // The initial value is null; keyed on appActions and the collected string, so a change
            // to either cancels and relaunches the producer. dirty << 3 & 112 moves appActions'
            // slot from bits 1-3 to bits 4-6, for example 4 becomes 32.
            State stateProduceState = SnapshotStateKt.produceState(null, appActions, currentValue, (Function2) objRememberedValue, composerStartRestartGroup, dirty << 3 & 112 | 6);
            String strStringResource = StringResources_androidKt.stringResource(R.string.calvivio_app_icon_packs_title, composerStartRestartGroup, 0);
            String str = (String) stateProduceState.getValue();
            if (str == null) {
                // Fall back to the "none" label when no icon pack is selected
                str = ComposeHelpers.groupedStringResource(composerStartRestartGroup, -1287689435, R.string.calvivio_app_icon_pack_none, composerStartRestartGroup, 0);
            } else {
                // An empty group under its own key keeps the slot layout of the non-null branch
                // distinct from the fallback branch.
                composerStartRestartGroup.startReplaceGroup(-1287689807);
                composerStartRestartGroup.endReplaceGroup();
            }
            // The click action is keyed only on the holder, so a new icon pack name does not
            // rebuild it.
            boolean holderChanged = (dirty & 112) == 32;
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (holderChanged || objRememberedValue2 == Composer.Companion.getEmpty()) {
                SettingsRowAction settingsRowAction = new SettingsRowAction(1);
                objRememberedValue2 = settingsRowAction;
                settingsRowAction.callbacks = focusRequesterHolder;
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            // This is the only row in this section that attaches the holder's focusRequester to
            // its modifier.
            JarnRowsKt.valueRow(strStringResource, str, (Function0) objRememberedValue2, FocusRequesterModifierKt.focusRequester(SizeModifiers.fillWidth(Modifier.Companion, 1.0f), focusRequesterHolder.focusRequester), StringResources_androidKt.stringResource(R.string.calvivio_launcher_icon_pack_hint, composerStartRestartGroup, 0), false, false, null, composerStartRestartGroup, 0, 480);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ComposeLambda composeLambda = new ComposeLambda(4);
            composeLambda.first = appActions;
            composeLambda.second = focusRequesterHolder;
            composeLambda.changed = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(composeLambda);
        }
    }

    /**
     * Entry point for the section; it has a single parameter, so only bits 1-2 of changed hold its
     * state.
     */
    public static final void JarnAppsSettingsSection(FocusRequesterHolder focusRequesterHolder, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(556453790);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(focusRequesterHolder) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // dirty & 3 equals 2 only when the holder is the same and not forced, which is the skip
        // case.
        if (composerStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(556453790, dirty, -1, "jr.brian.calvivio.settings.JarnAppsSettingsSection (JarnAppsSettingsSection.kt:26)");
            }
            Context context = (Context) composerStartRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // All three lookups are keyed on the Context, so a new Context resolves app info,
            // repository and store again.
            boolean contextChanged = composerStartRestartGroup.changed(context);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (contextChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = LauncherSettingsKt.resolveSettings(context);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            AppInfo appInfo = (AppInfo) objRememberedValue;
            // Nothing to show without app info; end the group early
            if (appInfo == null) {
                // The early return skips the shared end of the function, so it must close the
                // trace and end the restart group itself, and it registers its own restart lambda
                // so the runtime can run the section again.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    MultiSectionLambda multiSectionLambda = new MultiSectionLambda(0);
                    multiSectionLambda.section = focusRequesterHolder;
                    multiSectionLambda.flags = changed;
                    VarHandle.storeStoreFence();
                    scopeUpdateScopeEndRestartGroup.updateScope(multiSectionLambda);
                }
                return;
            }
            // Each remember checks the Context again because every changed call reads its own
            // slot.
            boolean contextChanged2 = composerStartRestartGroup.changed(context);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (contextChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = LayoutHelper.getAppsData(context);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            AppRepository appRepository = (AppRepository) objRememberedValue2;
            boolean contextChanged3 = composerStartRestartGroup.changed(context);
            Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
            if (contextChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = HomeUtils.getJarnLookStore(context);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            SettingsStore settingsStore = (SettingsStore) objRememberedValue3;
            // Read from a remembered display object; the flag is passed on to the group content
            // rather than stored here.
            boolean showAppNames = HomeUtils.rememberJarnDisplay(composerStartRestartGroup).showAppNames;
            LauncherPrefs launcherPrefsRememberLauncherPrefs = LauncherSettingsKt.rememberJarnLauncherPrefs(composerStartRestartGroup);
            // The content lambda gets all six values; the rows inside the apps group are drawn
            // from there.
            ScreenContentLambda screenContentLambda = new ScreenContentLambda(2);
            screenContentLambda.data = appRepository;
            screenContentLambda.state = settingsStore;
            screenContentLambda.enabled = showAppNames;
            screenContentLambda.options = launcherPrefsRememberLauncherPrefs;
            screenContentLambda.handles = appInfo;
            screenContentLambda.holder = focusRequesterHolder;
            VarHandle.storeStoreFence();
            SettingsRowsKt.SettingsGroup(ComposableLambdaKt.rememberComposableLambda(-865240082, true, screenContentLambda, composerStartRestartGroup, 54), R.string.calvivio_launcher_apps_title, composerStartRestartGroup, 48);
            // The flag is read on every run; separate replace-group keys for on and off make
            // toggling it swap the group contents cleanly instead of mismatching slots.
            if (FeatureFlags.instance.getState().dockEnabled) {
                composerStartRestartGroup.startReplaceGroup(-2118796159);
                // dirty << 6 & 896 moves the holder's slot from bits 1-3 to DockGroup's third
                // slot, bits 7-9: "same" 2 becomes 128 and "different" 4 becomes 256, which
                // DockGroup tests with changed & 384.
                DockGroup(appInfo, launcherPrefsRememberLauncherPrefs, focusRequesterHolder, composerStartRestartGroup, dirty << 6 & 896);
            } else {
                composerStartRestartGroup.startReplaceGroup(-1258137852);
            }
            composerStartRestartGroup.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // Uses a restart lambda of kind 1, while the early-return path uses kind 0.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup2 = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup2 != null) {
            MultiSectionLambda multiSectionLambda = new MultiSectionLambda(1);
            multiSectionLambda.section = focusRequesterHolder;
            multiSectionLambda.flags = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup2.updateScope(multiSectionLambda);
        }
    }

    /**
     * Draws a toggle row whose checked state is the showAppNames value from the caller; toggle
     * changes go to a remembered SettingsToggleLambda that holds the store.
     */
    public static final void ShowAppNamesRow(SettingsStore settingsStore, boolean showAppNames, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(917150427);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerStartRestartGroup.changed(settingsStore) : composerStartRestartGroup.changedInstance(settingsStore)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(showAppNames) ? 32 : 16;
        }
        if (composerStartRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(917150427, dirty, -1, "jr.brian.calvivio.settings.ShowAppNamesRow (JarnAppsSettingsSection.kt:82)");
            }
            String strStringResource = StringResources_androidKt.stringResource(R.string.calvivio_launcher_show_app_names, composerStartRestartGroup, 0);
            // True when the store's slot reads 4, or, when bit 8 selects instance comparison, when
            // changedInstance reports a new store.
            boolean storeChanged = (dirty & 14) == 4 || (dirty & 8) != 0 && composerStartRestartGroup.changedInstance(settingsStore);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (storeChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                SettingsToggleLambda settingsToggleLambda = new SettingsToggleLambda(0);
                objRememberedValue = settingsToggleLambda;
                settingsToggleLambda.state = settingsStore;
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            // dirty & 112 forwards the showAppNames slot unchanged as toggleRow's second
            // parameter.
            JarnRowsKt.toggleRow(strStringResource, showAppNames, (Function1) objRememberedValue, SizeModifiers.fillWidth(Modifier.Companion, 1.0f), StringResources_androidKt.stringResource(R.string.calvivio_launcher_show_app_names_hint, composerStartRestartGroup, 0), false, false, null, composerStartRestartGroup, dirty & 112 | 3072, 224);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ComposeDelegateLambda composeDelegateLambda = new ComposeDelegateLambda(0);
            composeDelegateLambda.state = settingsStore;
            composeDelegateLambda.enabled = showAppNames;
            composeDelegateLambda.changedFlags = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(composeDelegateLambda);
        }
    }
}
