/*
 * Composable that lays out the apps tab as a full-size Column: an optional animated header drawer,
 * then either a free-positioned layout or the app grid filling the remaining height. It first
 * builds changed bitmasks for its arguments in three ints and skips the whole body when all of
 * them report unchanged. Inside, it reads app settings and preferences from composition locals,
 * caches a sorted copy of items, and picks branches by filterState, searchActive and
 * playbackState. At the end it registers a restarter holding every argument so the scope can be
 * recomposed on its own.
 */
package app.ui.compose;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.pager.PagerState;
import app.grid.AppGridLayoutKt;
import app.home.AppsSortOrder;
import app.instance.StateCollector;
import app.launcher.AppsSettings;
import app.launcher.PlaybackPrefs;
import app.launcher.SettingsPrefs;
import app.locals.LocalAppSettings;
import app.locals.LocalAppsConfig;
import app.shared.SharedActions;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import kotlin.collections.CollectionsKt;

public abstract class AppsTabLayout {

    /**
     * Each parameter gets a three-bit slot starting at bit 1 in one of three ints: changed0 covers
     * items to sortType, changed1 sourceUrgency to customLabel, changed2 notes to onStateChanged;
     * bit 0 of changed0 is passed to shouldExecute separately.
     */
    public static final void AppsTabContent(List items, Modifier modifier, int columnsState, SnapshotStateMap hotkeys, Function1 onKeyDown, Function1 onKeyUp, Function1 onSortChanged, Function1 onColumnsChanged, Function0 onSearch, AppsSortOrder sortType, int sourceUrgency, PagerState filterState, Function0 onFilter, Function0 onBarChanged, boolean searchActive, PlaybackPrefs playbackState, Function1 onPlaybackChanged, boolean loading, int mediaType, long customLabel, List notes, Function0 onRecord, List views, Function1 onNavigate, LazyGridState filterStates, boolean inverted, List sortKeys, Function1 onGroupChanged, Function1 onStateChanged, Composer $composer, int changed0, int changed1, int changed2) {
        // Opens a restart group under a fixed key; endRestartGroup below closes it on both the
        // executed and the skipped path.
        Composer composer = $composer.startRestartGroup(925805633);
        // A slot the caller left at zero is filled by comparing the argument with the value stored
        // last time: 4 for different, 2 for same. The modifier slot is filled with 0x30 without a
        // comparison.
        int dirty0 = ((changed0 & 6) == 0 ? changed0 | (composer.changedInstance(items) ? 4 : 2) : changed0) | 0x30;
        if ((changed0 & 0x180) == 0) {
            dirty0 |= composer.changed(columnsState) ? 0x100 : 0x80;
        }
        if ((changed0 & 0xc00) == 0) {
            dirty0 |= composer.changed(hotkeys) ? 0x800 : 0x400;
        }
        if ((changed0 & 0x6000) == 0) {
            dirty0 |= composer.changedInstance(onKeyDown) ? 0x4000 : 0x2000;
        }
        if ((changed0 & 0x30000) == 0) {
            dirty0 |= composer.changedInstance(onKeyUp) ? 131072 : 65536;
        }
        if ((changed0 & 0x180000) == 0) {
            dirty0 |= composer.changedInstance(onSortChanged) ? 0x100000 : 524288;
        }
        if ((changed0 & 0xc00000) == 0) {
            dirty0 |= composer.changedInstance(onColumnsChanged) ? 0x800000 : 0x400000;
        }
        if ((changed0 & 0x6000000) == 0) {
            dirty0 |= composer.changedInstance(onSearch) ? 67108864 : 0x2000000;
        }
        if ((changed0 & 0x30000000) == 0) {
            dirty0 |= composer.changedInstance(sortType) ? 0x20000000 : 0x10000000;
        }
        int dirty1 = (changed1 & 6) == 0 ? changed1 | (composer.changed(sourceUrgency) ? 4 : 2) : changed1;
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changed(filterState) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedInstance(onFilter) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(onBarChanged) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changed(searchActive) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.changedInstance(playbackState) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.changedInstance(onPlaybackChanged) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.changed(loading) ? 8388608 : 0x400000;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composer.changed(mediaType) ? 67108864 : 33554432;
        }
        if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composer.changed(customLabel) ? 0x20000000 : 0x10000000;
        }
        int dirty2 = (changed2 & 6) == 0 ? changed2 | (composer.changedInstance(notes) ? 4 : 2) : changed2;
        if ((changed2 & 0x30) == 0) {
            dirty2 |= composer.changedInstance(onRecord) ? 32 : 16;
        }
        if ((changed2 & 0x180) == 0) {
            dirty2 |= composer.changedInstance(views) ? 256 : 128;
        }
        if ((changed2 & 0xc00) == 0) {
            dirty2 |= composer.changedInstance(onNavigate) ? 2048 : 1024;
        }
        if ((changed2 & 0x6000) == 0) {
            dirty2 |= composer.changed(filterStates) ? 16384 : 8192;
        }
        if ((changed2 & 0x30000) == 0) {
            dirty2 |= composer.changed(inverted) ? 131072 : 65536;
        }
        if ((changed2 & 0x180000) == 0) {
            dirty2 |= composer.changedInstance(sortKeys) ? 1048576 : 524288;
        }
        if ((changed2 & 0xc00000) == 0) {
            dirty2 |= composer.changedInstance(onGroupChanged) ? 8388608 : 4194304;
        }
        if ((changed2 & 0x6000000) == 0) {
            dirty2 |= composer.changedInstance(onStateChanged) ? 67108864 : 33554432;
        }
        // The body runs when any slot in the three ints is not marked unchanged or when the
        // composer cannot skip; the dirty2 mask is shorter because that int holds nine slots
        // against ten in the others.
        if (composer.shouldExecute((dirty0 & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378
                || (dirty2 & 0x2492493) != 38347922, dirty0 & 1)) {
            composer.startDefaults();
            // No parameter has a default, so this block only skips its empty group when bit 0 of
            // changed0 is set and defaults are still valid.
            if ((changed0 & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(925805633, dirty0, dirty1, "org.example.home.ui.components.apps.AppsTabContent (AppsTabLayout.kt:69)");
            }
            // Settings come from the nearest provider of LocalAppsConfig; a different provided
            // value recomposes this function.
            AppsSettings appsSettings = (AppsSettings) composer.consume(LocalAppsConfig.local);
            int columns = appsSettings.columns.getIntValue();
            // Unlimited settings lift the cap; otherwise it is columnsState times the configured
            // columns, e.g. 4 and 5 give 20 items.
            int maxItems = appsSettings.isUnlimited() ? Integer.MAX_VALUE : columnsState * columns;
            // Both changed calls always run because | does not short-circuit; the sorted list is
            // rebuilt when items or maxItems changes.
            boolean itemsChanged = composer.changed(items) | composer.changed(maxItems);
            Object object = composer.rememberedValue();
            if (itemsChanged || object == Composer.Companion.getEmpty()) {
                // sortedWith returns a new list ordered by ItemComparator kind 2, leaving the
                // caller's items untouched.
                object = CollectionsKt.sortedWith(items, new ItemComparator(2));
                composer.updateRememberedValue(object);
            }
            List list = (List) object;
            SettingsPrefs settingsPrefs = (SettingsPrefs) composer.consume(LocalAppSettings.local);
            // headerVisibleFlow's state goes to the drawer content; state2 from musicFlow decides
            // drawer visibility and the flag passed to the grid.
            State state = StateCollector.collectAsState(settingsPrefs.headerVisibleFlow, composer);
            State state2 = StateCollector.collectAsState(settingsPrefs.musicFlow, composer);
            Modifier modifier2 = SizeKt.fillMaxSize(modifier, 1.0F);
            // The Column layout is expanded inline: children are placed top to bottom and aligned
            // to the start edge, filling the full size given by modifier2.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // Without an applier there is no node tree to attach to; invalidApplier throws.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created on first insertion and reused on recomposition; the
            // Updater.set_impl calls apply a property only when inserting or when its value
            // changed.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composer2 = Updater.constructor_impl(composer);
            Updater.set_impl(composer2, measurePolicy, companion.getSetMeasurePolicy());
            Updater.set_impl(composer2, compositionLocalMap, companion.getSetResolvedCompositionLocals());
            Updater.set_impl(composer2, compositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.set_impl(composer2, modifier3, companion.getSetModifier());
            // The header drawer appears only with a non-null filterState; the else branch opens an
            // empty replace group with its own key so the two cases keep distinct group
            // structures.
            if (filterState != null) {
                composer.startReplaceGroup(1347714918);
                Object object2 = composer.rememberedValue();
                Composer.Companion companion2 = Composer.Companion;
                // These slots have no keys, so the two focus requesters and two slide offset
                // functions are created once and kept while this group stays in the composition.
                if (object2 == companion2.getEmpty()) {
                    object2 = new FocusRequester();
                    composer.updateRememberedValue(object2);
                }
                FocusRequester focusRequester = (FocusRequester) object2;
                Object object3 = composer.rememberedValue();
                if (object3 == companion2.getEmpty()) {
                    object3 = new FocusRequester();
                    composer.updateRememberedValue(object3);
                }
                FocusRequester focusRequester2 = (FocusRequester) object3;
                // Read during composition, so a new musicFlow value recomposes here and
                // AnimatedVisibility slides the drawer in or out.
                boolean bl3 = (Boolean) state2.getValue();
                Object object4 = composer.rememberedValue();
                if (object4 == companion2.getEmpty()) {
                    object4 = new SaverDispatcher(1);
                    composer.updateRememberedValue(object4);
                }
                // Default mask 1 leaves the animation spec at its default; only the offset
                // function is supplied.
                EnterTransition enterTransition = EnterExitTransitionKt.slideInVertically$default(null, (Function1) object4, 1, null);
                Object object5 = composer.rememberedValue();
                if (object5 == companion2.getEmpty()) {
                    object5 = new SaverDispatcher(2);
                    composer.updateRememberedValue(object5);
                }
                ExitTransition exitTransition = EnterExitTransitionKt.slideOutVertically$default(null, (Function1) object5, 1, null);
                // A fresh content object with the current arguments is built on each run;
                // rememberComposableLambda keeps one lambda under its key and points it at this
                // new block.
                DrawerContentLambda drawerContentLambda = new DrawerContentLambda(0);
                drawerContentLambda.isEnabled = filterState;
                drawerContentLambda.urgency = sourceUrgency;
                drawerContentLambda.tabIndex = onSearch;
                drawerContentLambda.onSecondAction = onFilter;
                drawerContentLambda.firstFocus = focusRequester;
                drawerContentLambda.secondFocus = focusRequester2;
                drawerContentLambda.focusStates = hotkeys;
                drawerContentLambda.layout = sortType;
                drawerContentLambda.onDismiss = onBarChanged;
                drawerContentLambda.onSelect = onPlaybackChanged;
                drawerContentLambda.key = customLabel;
                drawerContentLambda.extra = onRecord;
                drawerContentLambda.state = state;
                // Orders the field writes before the object is handed to the composer.
                VarHandle.storeStoreFence();
                AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, bl3, null, enterTransition, exitTransition, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1395166058, true, drawerContentLambda, composer, 54), composer, 1600518, 18);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1349411083);
                composer.endReplaceGroup();
            }
            // Free positioning needs both searchActive and a non-null playbackState; if either is
            // missing the grid is shown.
            if (searchActive && playbackState != null) {
                composer.startReplaceGroup(1349504889);
                // The packed ints move changed bits from this method's slots to the callee's:
                // onKeyUp sits in slot 5 of dirty0 (bits 16 to 18), and dirty0 >> 9 & 0x380 lands
                // it in slot 2 (bits 7 to 9), its third position in this call.
                FreePositionedAppsLayoutKt.FreePositionedAppsLayout(list, playbackState, onKeyUp, SizeKt.fillMaxSize(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), 1.0F), mediaType, loading, false, notes, false, null, null, sortKeys, onGroupChanged, onStateChanged, composer,
                        0xe000 & dirty1 >> 12 | (dirty1 >> 12 & 0x70 | dirty0 >> 9 & 0x380) | 0x70000 & dirty1 >> 6
                        | 0x1c00000 & dirty2 << 21, dirty2 >> 15 & 0x1ff0, 1856);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1350101763);
                Modifier modifier4 = SizeKt.fillMaxSize(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), 1.0F);
                boolean bl = (Boolean) state2.getValue();
                Object object6 = composer.rememberedValue();
                if (object6 == Composer.Companion.getEmpty()) {
                    // Created once with no key and reused on every later run.
                    object6 = new SharedActions(15);
                    composer.updateRememberedValue(object6);
                }
                Function0 gridAction = (Function0) object6;
                int shifted3 = dirty0 << 3;
                int shifted6 = dirty0 << 6;
                // Most arguments sit further right here than in this method, so bits shift left:
                // hotkeys in slot 3 of dirty0 (bits 10 to 12) becomes bits 13 to 15 via shifted3 &
                // 0xe000, slot 4 in AppGrid; columnsState goes the other way, dirty0 >> 6 & 0xe
                // moving slot 2 to slot 0.
                AppGridLayoutKt.AppGrid(columnsState, maxItems, list, modifier4, hotkeys, onKeyDown, gridAction, onKeyUp, onSortChanged, onColumnsChanged, views, notes, onNavigate, bl, 0.0F, 0.0F, null, true, true, filterStates, inverted, composer,
                        dirty0 >> 6 & 0xe | 0x180000 | 0xe000 & shifted3 | shifted3 & 0x70000 | 0x1c00000 & shifted6 | 0xe000000 & shifted6
                        | shifted6 & 0x70000000,
                        dirty2 >> 6 & 0xe | 0x6c00000 | dirty2 << 3 & 0x70 | dirty2 >> 3 & 0x380 | 0x70000000 & dirty2 << 15,
                        dirty2 >> 15 & 0xe, 114688);
                composer.endReplaceGroup();
            }
            // Closes the Column node opened by startReusableNode; the two calls must stay paired.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previously emitted content; nothing inside the body runs.
            composer.skipToGroupEnd();
        }
        // A null scope means nothing in the body read observable state, so no restarter is
        // registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-invokes this composable with the same arguments on recomposition.
            AppsTabContentRestarter restarter = new AppsTabContentRestarter();
            restarter.items = items;
            restarter.modifier = modifier;
            restarter.columnsState = columnsState;
            restarter.hotkeys = hotkeys;
            restarter.onKeyDown = onKeyDown;
            restarter.onKeyUp = onKeyUp;
            restarter.onSortChanged = onSortChanged;
            restarter.onColumnsChanged = onColumnsChanged;
            restarter.onSearch = onSearch;
            restarter.sortType = sortType;
            restarter.sourceUrgency = sourceUrgency;
            restarter.filterState = filterState;
            restarter.onFilter = onFilter;
            restarter.onBarChanged = onBarChanged;
            restarter.searchActive = searchActive;
            restarter.playbackState = playbackState;
            restarter.onPlaybackChanged = onPlaybackChanged;
            restarter.loading = loading;
            restarter.mediaType = mediaType;
            restarter.customLabel = customLabel;
            restarter.notes = notes;
            restarter.onRecord = onRecord;
            restarter.views = views;
            restarter.onNavigate = onNavigate;
            restarter.filterStates = filterStates;
            restarter.inverted = inverted;
            restarter.sortKeys = sortKeys;
            restarter.onGroupChanged = onGroupChanged;
            restarter.onStateChanged = onStateChanged;
            // The caller's changed ints are stored rather than the dirty values computed above.
            restarter.changed0 = changed0;
            restarter.changed1 = changed1;
            restarter.changed2 = changed2;
            VarHandle.storeStoreFence();
            // The composer calls the restarter when this scope is invalidated.
            scope.updateScope(restarter);
        }
    }
}
