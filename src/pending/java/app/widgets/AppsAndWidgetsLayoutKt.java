/*
 * Builds a tab of apps and widgets as Compose UI. TabContent lays out a full-size column with
 * TabHeader on top and WidgetsAndAppsGrid below it, and passes both its arguments and its
 * per-parameter change flags on to them. TabHeader shows one of four things: edit content,
 * selection content, an animated header, or nothing. WidgetsAndAppsGrid builds a fixed-column lazy
 * vertical grid and caches its content lambda until an input changes. Each function wraps its work
 * in a restart group, skips it when every parameter is unchanged, and registers a holder of its
 * arguments so the runtime can re-run that function alone.
 */
package app.widgets;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import app.coroutines.ColorScheme;
import app.coroutines.ToggleViewModel;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import app.util2.v_2;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import java.lang.invoke.VarHandle;
import java.util.List;

import ui.components.apps.LambdaDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.GridCells.Fixed;

/**
 * Only static composable functions are declared here; nothing reads or writes instance state.
 */
public abstract class AppsAndWidgetsLayoutKt {
    /**
     * There are four changed words because the 34 data parameters each need a three-bit slot, and
     * one int holds ten slots above bit 0. Parameters 1–10 go in changed, 11–20 in changed1, 21–30
     * in changed2 and the last four in changed3.
     */
    public static final void TabContent(boolean isEditMode, boolean isSelectionMode, PagerState headerState, boolean isHeaderVisible, int tabIndex, ToggleViewModel toggleViewModel, boolean enabled, Function0 onTabSelect, FocusRequester keyboardFocusRequester, Function0 onTabClick, FocusRequester focusRequester, Function0 onDismiss, Function1 onPageChange, long timestamp, List folders, Function0 onRefresh, List widgets, List allItems, List apps, LazyGridState gridState, int columnCount, boolean showFolderFirst, int profileId, ColorScheme colorScheme, Function2 contentSlot, Integer selectedIndex, Function0 onEditClick, Function0 onSelectionClick, Function1 onWidgetClick, Function1 onWidgetLayout, List roms, Function1 onRomClick, Function1 onRomLongClick, Function0 onLongClick, Composer composer, int changed, int changed1, int changed2, int changed3) {
        // getClass() on null throws NullPointerException, so these calls fail fast before the
        // group opens. Parameters not checked here, such as headerState, toggleViewModel,
        // gridState, selectedIndex, roms and onLongClick, may be null. TabHeader branches on
        // headerState being null.
        onTabSelect.getClass();
        keyboardFocusRequester.getClass();
        onTabClick.getClass();
        focusRequester.getClass();
        onDismiss.getClass();
        onPageChange.getClass();
        folders.getClass();
        onRefresh.getClass();
        widgets.getClass();
        allItems.getClass();
        apps.getClass();
        contentSlot.getClass();
        onEditClick.getClass();
        onSelectionClick.getClass();
        onWidgetClick.getClass();
        onWidgetLayout.getClass();
        // Opens a restart group under a fixed key. Every path, including the skip path, must reach
        // endRestartGroup below or the slot table falls out of balance.
        Composer startRestartGroup = composer.startRestartGroup(1685006633);
        // Dirty flags: parameters whose state is not yet known get compared with the composer
        int dirty = (changed & 6) == 0 ? changed | ((startRestartGroup).changed(isEditMode) ? 4 : 2) : changed;
        // Slot k covers bits 3k+1 to 3k+3, so the masks run 6, 48, 384 and so on. Within a slot,
        // 4·8^k means changed and 2·8^k means unchanged. For example, isSelectionMode sits in slot
        // 1 and writes 32 or 16. A slot the caller already filled is kept as passed.
        if ((changed & 48) == 0) {
            dirty |= (startRestartGroup).changed(isSelectionMode) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= (startRestartGroup).changed(headerState) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= (startRestartGroup).changed(isHeaderVisible) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= (startRestartGroup).changed(tabIndex) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            // changedInstance compares by identity and is used for object and lambda arguments.
            // changed compares with equals and is used for primitives, focus requesters and the
            // pager state.
            dirty |= (startRestartGroup).changedInstance(toggleViewModel) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= (startRestartGroup).changed(enabled) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= (startRestartGroup).changedInstance(onTabSelect) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= (startRestartGroup).changed(keyboardFocusRequester) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= (startRestartGroup).changedInstance(onTabClick) ? 536870912 : 268435456;
        }
        // The eleventh parameter starts a new word at slot 0. dirty1 therefore runs from
        // focusRequester to gridState, and dirty2 and dirty3 continue the same way.
        int dirty1 = (changed1 & 6) == 0 ? changed1 | ((startRestartGroup).changed(focusRequester) ? 4 : 2) : changed1;
        if ((changed1 & 48) == 0) {
            dirty1 |= (startRestartGroup).changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= (startRestartGroup).changedInstance(onPageChange) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= (startRestartGroup).changed(timestamp) ? 2048 : 1024;
        }
        if ((changed1 & 24576) == 0) {
            dirty1 |= (startRestartGroup).changedInstance(folders) ? 16384 : 8192;
        }
        if ((changed1 & 196608) == 0) {
            dirty1 |= (startRestartGroup).changedInstance(onRefresh) ? 131072 : 65536;
        }
        if ((changed1 & 1572864) == 0) {
            dirty1 |= (startRestartGroup).changedInstance(widgets) ? 1048576 : 524288;
        }
        if ((changed1 & 12582912) == 0) {
            dirty1 |= (startRestartGroup).changedInstance(allItems) ? 8388608 : 4194304;
        }
        if ((changed1 & 100663296) == 0) {
            dirty1 |= (startRestartGroup).changedInstance(apps) ? 67108864 : 33554432;
        }
        if ((changed1 & 805306368) == 0) {
            dirty1 |= (startRestartGroup).changed(gridState) ? 536870912 : 268435456;
        }
        int dirty2 = (changed2 & 6) == 0 ? changed2 | ((startRestartGroup).changed(columnCount) ? 4 : 2) : changed2;
        if ((changed2 & 48) == 0) {
            dirty2 |= (startRestartGroup).changed(showFolderFirst) ? 32 : 16;
        }
        if ((changed2 & 384) == 0) {
            dirty2 |= (startRestartGroup).changed(profileId) ? 256 : 128;
        }
        if ((changed2 & 3072) == 0) {
            dirty2 |= (startRestartGroup).changedInstance(colorScheme) ? 2048 : 1024;
        }
        if ((changed2 & 24576) == 0) {
            dirty2 |= (startRestartGroup).changedInstance(contentSlot) ? 16384 : 8192;
        }
        if ((changed2 & 196608) == 0) {
            dirty2 |= (startRestartGroup).changed(selectedIndex) ? 131072 : 65536;
        }
        if ((changed2 & 1572864) == 0) {
            dirty2 |= (startRestartGroup).changedInstance(onEditClick) ? 1048576 : 524288;
        }
        if ((changed2 & 12582912) == 0) {
            dirty2 |= (startRestartGroup).changedInstance(onSelectionClick) ? 8388608 : 4194304;
        }
        if ((changed2 & 100663296) == 0) {
            dirty2 |= (startRestartGroup).changedInstance(onWidgetClick) ? 67108864 : 33554432;
        }
        if ((changed2 & 805306368) == 0) {
            dirty2 |= (startRestartGroup).changedInstance(onWidgetLayout) ? 536870912 : 268435456;
        }
        // Only four slots are filled in this word (roms, onRomClick, onRomLongClick and
        // onLongClick). That is why the skip test checks dirty3 against 1171 instead of the
        // ten-slot mask.
        int dirty3 = (changed3 & 6) == 0 ? changed3 | ((startRestartGroup).changedInstance(roms) ? 4 : 2) : changed3;
        if ((changed3 & 48) == 0) {
            dirty3 |= (startRestartGroup).changedInstance(onRomClick) ? 32 : 16;
        }
        if ((changed3 & 384) == 0) {
            dirty3 |= (startRestartGroup).changedInstance(onRomLongClick) ? 256 : 128;
        }
        if ((changed3 & 3072) == 0) {
            dirty3 |= (startRestartGroup).changedInstance(onLongClick) ? 2048 : 1024;
        }
        // 306783378 is 2+16+128+… with the unchanged bit of all ten slots set. 306783379 adds bit
        // 0, the force flag. Take dirty3: 1170 = 2+16+128+1024 covers its four slots. The body
        // runs if any word differs from its all-unchanged pattern. The second argument passes bit
        // 0, so a forced pass is never skipped.
        if (!startRestartGroup.shouldExecute((dirty & 306783379) != 306783378 || (dirty1 & 306783379) != 306783378 || (dirty2 & 306783379) != 306783378 || (dirty3 & 1171) != 1170, dirty & 1)) {
            // Skipping keeps the existing column node and its children exactly as they were.
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1685006633, dirty, dirty1, "com.example.home.ui.components.appsandwidgets.TabContent (AppsAndWidgetsLayout.kt:74)");
            }
            // The column fills all available space and uses top arrangement with start alignment,
            // so children stack from the top edge.
            Modifier weight = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), startRestartGroup, 0);
            // The composite key hash identifies this position in the composition and is stored on
            // the node further down.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, weight);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // Without an applier, nodes cannot be inserted, so invalidApplier throws instead of
            // continuing.
            if ((startRestartGroup).getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On the first pass, inserting is true and a new layout node is created. On later
            // passes, the node at this position is reused and only its properties are refreshed.
            if ((startRestartGroup).getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updaterComposer = Updater.constructor_impl(startRestartGroup);
            // Each set_impl applies a value when inserting or when it differs from the stored one.
            // This is how the measure policy, locals, key hash and modifier stay current on a
            // reused node.
            Updater.set_impl(updaterComposer, measurePolicy, companion.getSetMeasurePolicy());
            Updater.set_impl(updaterComposer, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Updater.set_impl(updaterComposer, hashCode, companion.getSetCompositeKeyHash());
            Updater.set_impl(updaterComposer, materializeModifier, companion.getSetModifier());
            // dirty & 2147483646 clears bit 0, so the force flag is not passed down. TabHeader's
            // first ten parameters already match these slots. The second word moves each slot to
            // its position in the callee: onRefresh goes from dirty1 slot 5, shifted right by 3,
            // to slot 4. onLongClick goes from dirty3 slot 3, shifted left by 12, to slot 7.
            TabHeader(isEditMode, isSelectionMode, headerState, isHeaderVisible, tabIndex, toggleViewModel, enabled, onTabSelect, keyboardFocusRequester, onTabClick, focusRequester, onDismiss, onPageChange, timestamp, onRefresh, onEditClick, onSelectionClick, onLongClick, startRestartGroup, dirty & 2147483646, (dirty1 & 8190) | ((dirty1 >> 3) & 57344) | ((dirty2 >> 3) & 458752) | ((dirty2 >> 3) & 3670016) | ((dirty3 << 12) & 29360128));
            // The grid's flags are remapped the same way. For example, gridState moves from dirty1
            // slot 9 (bits 28–30), shifted right by 27 and masked with 14, to slot 0. Calling the
            // header first places it above the grid in the column.
            WidgetsAndAppsGrid(gridState, columnCount, showFolderFirst, allItems, apps, folders, widgets, isSelectionMode, profileId, colorScheme, contentSlot, isEditMode, selectedIndex, onEditClick, onWidgetClick, onWidgetLayout, roms, onRomClick, onRomLongClick, startRestartGroup, ((dirty1 >> 27) & 14) | ((dirty2 << 3) & 112) | ((dirty2 << 3) & 896) | ((dirty1 >> 12) & 7168) | ((dirty1 >> 12) & 57344) | ((dirty1 << 3) & 458752) | (dirty1 & 3670016) | ((dirty << 18) & 29360128) | ((dirty2 << 18) & 234881024) | ((dirty2 << 18) & 1879048192), ((dirty2 >> 12) & 458752) | (((dirty2 >> 12) & 14) | ((dirty << 3) & 112) | ((dirty2 >> 9) & 896) | ((dirty2 >> 9) & 7168) | ((dirty2 >> 12) & 57344)) | ((dirty3 << 18) & 3670016) | ((dirty3 << 18) & 29360128) | ((dirty3 << 18) & 234881024));
            // Closes the node opened by startReusableNode. The two must pair on every executed
            // path.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read inside the group can invalidate it. Only
        // otherwise is a restart holder registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The holder stores every argument plus the caller's original changed words, not the
            // computed dirty words, so a restart repeats the comparisons. Its field names differ
            // from the parameter names, and these assignments are the only mapping between them.
            MainScreenLambda mainScreenLambda = new MainScreenLambda();
            mainScreenLambda.isEditMode = isEditMode;
            mainScreenLambda.isSelectionMode = isSelectionMode;
            mainScreenLambda.screenState = headerState;
            mainScreenLambda.showSearch = isHeaderVisible;
            mainScreenLambda.columns = tabIndex;
            mainScreenLambda.uiState = toggleViewModel;
            mainScreenLambda.hasFocus = enabled;
            mainScreenLambda.onBack = onTabSelect;
            mainScreenLambda.focusRequester = keyboardFocusRequester;
            mainScreenLambda.onSearch = onTabClick;
            mainScreenLambda.searchFocusRequester = focusRequester;
            mainScreenLambda.onSettings = onDismiss;
            mainScreenLambda.onRefresh = onPageChange;
            mainScreenLambda.scrollOffset = timestamp;
            mainScreenLambda.items = folders;
            mainScreenLambda.onLongPress = onRefresh;
            mainScreenLambda.apps = widgets;
            mainScreenLambda.folders = allItems;
            mainScreenLambda.widgets = apps;
            mainScreenLambda.layoutState = gridState;
            mainScreenLambda.density = columnCount;
            mainScreenLambda.isLoading = showFolderFirst;
            mainScreenLambda.sortMode = profileId;
            mainScreenLambda.theme = colorScheme;
            mainScreenLambda.content = contentSlot;
            mainScreenLambda.selectedIndex = selectedIndex;
            mainScreenLambda.onItemClick = onEditClick;
            mainScreenLambda.onItemLongClick = onSelectionClick;
            mainScreenLambda.onFolderClick = onWidgetClick;
            mainScreenLambda.onWidgetClick = onWidgetLayout;
            mainScreenLambda.roms = roms;
            mainScreenLambda.onRomClick = onRomClick;
            mainScreenLambda.onRomLongClick = onRomLongClick;
            mainScreenLambda.onClose = onLongClick;
            mainScreenLambda.paddingTop = changed;
            mainScreenLambda.paddingBottom = changed1;
            mainScreenLambda.paddingStart = changed2;
            mainScreenLambda.paddingEnd = changed3;
            // Orders the field stores before the holder is handed to the scope, so whoever runs it
            // sees every field filled.
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(mainScreenLambda);
        }
    }

    /**
     * Picks one header variant from isEditMode, isSelectionMode and headerState, with the same
     * dirty-slot scheme as TabContent over eighteen parameters in two words. onLongClick and the
     * three toggles may be null.
     */
    public static final void TabHeader(boolean isEditMode, boolean isSelectionMode, PagerState headerState, boolean isHeaderVisible, int tabIndex, ToggleViewModel toggleViewModel, boolean enabled, Function0 onTabSelect, FocusRequester keyboardFocusRequester, Function0 onTabClick, FocusRequester focusRequester, Function0 onDismiss, Function1 onPageChange, long timestamp, Function0 onRefresh, Function0 onEditClick, Function0 onSelectionClick, Function0 onLongClick, Composer composer, int changed, int changed1) {
        onTabSelect.getClass();
        keyboardFocusRequester.getClass();
        onTabClick.getClass();
        focusRequester.getClass();
        onDismiss.getClass();
        onPageChange.getClass();
        onRefresh.getClass();
        onEditClick.getClass();
        onSelectionClick.getClass();
        Composer startRestartGroup = composer.startRestartGroup(-986696425);
        int dirty = (changed & 6) == 0 ? changed | (startRestartGroup.changed(isEditMode) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(isSelectionMode) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changed(headerState) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changed(isHeaderVisible) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changed(tabIndex) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= startRestartGroup.changedInstance(toggleViewModel) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= startRestartGroup.changed(enabled) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= startRestartGroup.changedInstance(onTabSelect) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= startRestartGroup.changed(keyboardFocusRequester) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= startRestartGroup.changedInstance(onTabClick) ? 536870912 : 268435456;
        }
        // The remaining eight parameters fill slots 0–7 of this word. Slots 8 and 9 stay empty.
        int dirty1 = changed1;
        if ((changed1 & 6) == 0) {
            dirty1 |= startRestartGroup.changed(focusRequester) ? 4 : 2;
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onPageChange) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= startRestartGroup.changed(timestamp) ? 2048 : 1024;
        }
        if ((changed1 & 24576) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onRefresh) ? 16384 : 8192;
        }
        if ((changed1 & 196608) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onEditClick) ? 131072 : 65536;
        }
        if ((changed1 & 1572864) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onSelectionClick) ? 1048576 : 524288;
        }
        if ((changed1 & 12582912) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onLongClick) ? 8388608 : 4194304;
        }
        // 4793490 is 2+16+128+1024+8192+65536+524288+4194304, the unchanged bit of the eight used
        // slots. 4793491 adds bit 0. If both words match their patterns and the pass is not
        // forced, the group is skipped.
        if (startRestartGroup.shouldExecute((306783379 & dirty) != 306783378 || (4793491 & dirty1) != 4793490, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-986696425, dirty, dirty1, "com.example.home.ui.components.appsandwidgets.TabHeader (AppsAndWidgetsLayout.kt:144)");
            }
            // The order of the branches sets precedence: edit mode wins over selection. Selection
            // content and the animated header both need a non-null headerState. So with selection
            // on and headerState null, the empty branch runs.
            if (isEditMode) {
                // Each branch has its own replace-group key. Switching branches then discards the
                // old branch's slots instead of reading them as the new branch's.
                startRestartGroup.startReplaceGroup(83665533);
                // (dirty1 >> 15) & 14 moves onEditClick from slot 5 (bits 16–18) to slot 0, its
                // only slot in the callee.
                AppDrawerFabContentLambda.EditContent(onEditClick, startRestartGroup, (dirty1 >> 15) & 14);
                startRestartGroup.endReplaceGroup();
            } else if (isSelectionMode && headerState != null) {
                startRestartGroup.startReplaceGroup(83793439);
                // onSelectionClick sits in dirty1 slot 6 (bits 19–21). Shifting right by 18 and
                // masking with 14 moves it to slot 0.
                AppDrawerFabContentLambda.SelectionContent(onSelectionClick, startRestartGroup, (dirty1 >> 18) & 14);
                startRestartGroup.endReplaceGroup();
            } else if (headerState != null) {
                startRestartGroup.startReplaceGroup(83947044);
                // Empty marks the first pass. The dispatcher is built once and cached in the slot
                // table, so later passes hand the same function instance to the transition.
                Object rememberedValue = startRestartGroup.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new LambdaDispatcher(28);
                    startRestartGroup.updateRememberedValue(rememberedValue);
                }
                // By the Kotlin default-argument convention, mask 1 gives the first parameter its
                // default, so only the offset function is supplied.
                EnterTransition enterTransition = EnterExitTransitionKt.slideInVertically$default(null, (Function1) rememberedValue, 1, null);
                Object rememberedValue2 = startRestartGroup.rememberedValue();
                if (rememberedValue2 == Composer.Companion.getEmpty()) {
                    // A second cached instance is read right after the first. Both reads must
                    // happen in this order on every pass through this branch so that slot
                    // positions stay stable.
                    rememberedValue2 = new LambdaDispatcher(29);
                    startRestartGroup.updateRememberedValue(rememberedValue2);
                }
                ExitTransition exitTransition = EnterExitTransitionKt.slideOutVertically$default(null, (Function1) rememberedValue2, 1, null);
                // A new content holder is filled on each pass. rememberComposableLambda keeps one
                // composable lambda for its key and updates it with this holder.
                TabHeaderContent tabHeaderContent = new TabHeaderContent();
                tabHeaderContent.tabState = headerState;
                tabHeaderContent.tabIndex = tabIndex;
                tabHeaderContent.onTabSelect = onTabSelect;
                tabHeaderContent.onTabClick = onTabClick;
                tabHeaderContent.keyboardFocusRequester = keyboardFocusRequester;
                tabHeaderContent.focusRequester = focusRequester;
                tabHeaderContent.onLongClick = onLongClick;
                tabHeaderContent.layoutState = toggleViewModel;
                tabHeaderContent.enabled = enabled;
                tabHeaderContent.onDismiss = onDismiss;
                tabHeaderContent.onPageChange = onPageChange;
                tabHeaderContent.timestamp = timestamp;
                tabHeaderContent.onRefresh = onRefresh;
                VarHandle.storeStoreFence();
                // (dirty >> 9) & 14 moves isHeaderVisible from slot 3 (bits 10–12) to slot 0,
                // matching the visibility parameter. When the flag flips, the header slides in or
                // out with the two transitions above.
                AnimatedVisibilityKt.AnimatedVisibility(isHeaderVisible, null, enterTransition, exitTransition, null, ComposableLambdaKt.rememberComposableLambda(-100859521, true, tabHeaderContent, startRestartGroup, 54), startRestartGroup, ((dirty >> 9) & 14) | 200064, 18);
                startRestartGroup.endReplaceGroup();
            } else {
                // Shows nothing. The empty group keeps the branch structure consistent when
                // neither mode applies and headerState is null.
                startRestartGroup.startReplaceGroup(85466571);
                startRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart holder for TabHeader. It carries the original changed words so a re-run
            // compares again instead of reusing this pass's results.
            AppsAndWidgetsLayoutContent appsAndWidgetsLayoutContent = new AppsAndWidgetsLayoutContent();
            appsAndWidgetsLayoutContent.expanded = isEditMode;
            appsAndWidgetsLayoutContent.visible = isSelectionMode;
            appsAndWidgetsLayoutContent.tabState = headerState;
            appsAndWidgetsLayoutContent.selected = isHeaderVisible;
            appsAndWidgetsLayoutContent.tabIndex = tabIndex;
            appsAndWidgetsLayoutContent.layoutState = toggleViewModel;
            appsAndWidgetsLayoutContent.editing = enabled;
            appsAndWidgetsLayoutContent.onTabClick = onTabSelect;
            appsAndWidgetsLayoutContent.focusRequester = keyboardFocusRequester;
            appsAndWidgetsLayoutContent.onSearchClick = onTabClick;
            appsAndWidgetsLayoutContent.searchFocusRequester = focusRequester;
            appsAndWidgetsLayoutContent.onSettingsClick = onDismiss;
            appsAndWidgetsLayoutContent.onPageChange = onPageChange;
            appsAndWidgetsLayoutContent.timestamp = timestamp;
            appsAndWidgetsLayoutContent.onRefresh = onRefresh;
            appsAndWidgetsLayoutContent.onEdit = onEditClick;
            appsAndWidgetsLayoutContent.onDismiss = onSelectionClick;
            appsAndWidgetsLayoutContent.onReorder = onLongClick;
            appsAndWidgetsLayoutContent.changedFlags = changed;
            appsAndWidgetsLayoutContent.changedFlagsDefault = changed1;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(appsAndWidgetsLayoutContent);
        }
    }

    /**
     * Builds a lazy vertical grid with columnCount fixed columns. Its item content comes from one
     * LibraryContentLambda held in the slot table and rebuilt only when an input or the collected
     * state changes. The remaining parameters may be null.
     */
    public static final void WidgetsAndAppsGrid(LazyGridState gridState, int columnCount, boolean showFolderFirst, List allItems, List apps, List folders, List widgets, boolean isSelectionMode, int profileId, ColorScheme colorScheme, Function2 contentSlot, boolean isEditMode, Integer selectedIndex, Function0 onEditClick, Function1 onWidgetClick, Function1 onWidgetLayout, List roms, Function1 onRomClick, Function1 onRomLongClick, Composer composer, int changed, int changed1) {
        allItems.getClass();
        apps.getClass();
        folders.getClass();
        widgets.getClass();
        contentSlot.getClass();
        onEditClick.getClass();
        onWidgetClick.getClass();
        onWidgetLayout.getClass();
        Composer startRestartGroup = composer.startRestartGroup(1428750099);
        int dirty = (changed & 6) == 0 ? changed | ((startRestartGroup).changed(gridState) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            dirty |= (startRestartGroup).changed(columnCount) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= (startRestartGroup).changed(showFolderFirst) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= (startRestartGroup).changedInstance(allItems) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= (startRestartGroup).changedInstance(apps) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= (startRestartGroup).changedInstance(folders) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= (startRestartGroup).changedInstance(widgets) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= (startRestartGroup).changed(isSelectionMode) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= (startRestartGroup).changed(profileId) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= (startRestartGroup).changedInstance(colorScheme) ? 536870912 : 268435456;
        }
        // Nine of the ten slots are used here, from contentSlot to onRomLongClick.
        int dirty1 = changed1;
        if ((changed1 & 6) == 0) {
            dirty1 |= (startRestartGroup).changedInstance(contentSlot) ? 4 : 2;
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= (startRestartGroup).changed(isEditMode) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= (startRestartGroup).changed(selectedIndex) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= (startRestartGroup).changedInstance(onEditClick) ? 2048 : 1024;
        }
        if ((changed1 & 24576) == 0) {
            dirty1 |= (startRestartGroup).changedInstance(onWidgetClick) ? 16384 : 8192;
        }
        if ((changed1 & 196608) == 0) {
            dirty1 |= (startRestartGroup).changedInstance(onWidgetLayout) ? 131072 : 65536;
        }
        if ((changed1 & 1572864) == 0) {
            dirty1 |= (startRestartGroup).changedInstance(roms) ? 1048576 : 524288;
        }
        if ((changed1 & 12582912) == 0) {
            dirty1 |= (startRestartGroup).changedInstance(onRomClick) ? 8388608 : 4194304;
        }
        if ((changed1 & 100663296) == 0) {
            dirty1 |= (startRestartGroup).changedInstance(onRomLongClick) ? 67108864 : 33554432;
        }
        // 38347922 adds 33554432, the unchanged bit of slot 8, to the eight-slot sum 4793490. Nine
        // slots are therefore checked in dirty1.
        if (startRestartGroup.shouldExecute((306783379 & dirty) != 306783378 || (38347923 & dirty1) != 38347922, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1428750099, dirty, dirty1, "com.example.home.ui.components.appsandwidgets.WidgetsAndAppsGrid (AppsAndWidgetsLayout.kt:209)");
            }
            // The State returned here is stored in the content lambda, and changed(state) in the
            // invalid test makes a new value rebuild that lambda.
            State state = v_2.u(colorScheme.stateFlow, startRestartGroup);
            // GridCells.Fixed requires a count above zero, so columnCount must be at least 1.
            Fixed gridCells = new Fixed(columnCount);
            Modifier weight = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            float spacing = 8;
            // Gives 8 dp of horizontal padding. Mask 2 leaves the vertical padding at its default.
            Modifier padding = PaddingKt.padding_VpY3zN4$default(weight, Dp.constructor_impl(spacing), 0.0f, 2, null);
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            // Spaces both rows and columns 8 dp apart. The vertical and horizontal arrangements
            // are passed to the grid in that order.
            Arrangement.HorizontalOrVertical spacedBy = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(spacing));
            Arrangement.HorizontalOrVertical spacedBy2 = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(spacing));
            // The grid content is rebuilt whenever any captured argument or the collected state changes
            boolean invalid = (dirty1 & 7168) == 2048 | ((dirty & 896) == 256 | (startRestartGroup).changedInstance(allItems)
                    | (startRestartGroup).changedInstance(apps) | (startRestartGroup).changedInstance(widgets) | (startRestartGroup).changedInstance(roms)
                    | (dirty & 29360128) == 8388608 | (dirty & 234881024) == 67108864 | (startRestartGroup).changedInstance(folders)
                    | (458752 & dirty1) == 131072 | (dirty & 112) == 32 | (startRestartGroup).changedInstance(colorScheme) | (dirty1 & 14) == 4
                    | (dirty1 & 112) == 32 | (dirty1 & 896) == 256) | (dirty1 & 57344) == 16384 | (startRestartGroup).changed(state)
                    | (dirty1 & 29360128) == 8388608 | (dirty1 & 234881024) == 67108864;
            // rememberedValue is read on every pass, even when invalid is already true. Skipping
            // the read would shift the slot positions of everything after it.
            Object rememberedValue = startRestartGroup.rememberedValue();
            // The lambda is rebuilt when the value is new or any input changed. Otherwise the grid
            // receives the same instance and its item content stays as it is.
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                LibraryContentLambda libraryContentLambda = new LibraryContentLambda();
                rememberedValue = libraryContentLambda;
                libraryContentLambda.showFolderFirst = showFolderFirst;
                libraryContentLambda.allItems = allItems;
                libraryContentLambda.apps = apps;
                libraryContentLambda.widgets = widgets;
                libraryContentLambda.roms = roms;
                libraryContentLambda.isLocked = isSelectionMode;
                libraryContentLambda.profileId = profileId;
                libraryContentLambda.folders = folders;
                libraryContentLambda.onWidgetLayout = onWidgetLayout;
                libraryContentLambda.columnCount = columnCount;
                libraryContentLambda.colorScheme = colorScheme;
                libraryContentLambda.contentSlot = contentSlot;
                libraryContentLambda.isPreview = isEditMode;
                libraryContentLambda.sizeSpec = selectedIndex;
                libraryContentLambda.onFolderClick = onEditClick;
                libraryContentLambda.onWidgetClick = onWidgetClick;
                libraryContentLambda.onRomClick = onRomClick;
                libraryContentLambda.onRomLongClick = onRomLongClick;
                // Passing the State object, not its current value, lets the lambda read the latest
                // value when the grid items compose.
                libraryContentLambda.visibleItems = state;
                VarHandle.storeStoreFence();
                // Stores the new lambda in the same slot that was just read, so the next pass can
                // reuse it.
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // (dirty << 6) & 896 moves gridState from slot 0 to slot 2, its position as the grid's
            // third argument.
            LazyGridDslKt.LazyVerticalGrid(gridCells, padding, gridState, null, false, spacedBy2, spacedBy, null, false, null, (Function1) rememberedValue, startRestartGroup, ((dirty << 6) & 896) | 1769520, 0, 920);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // Restart registration as in the other two functions. It happens whether the body ran or
        // was skipped.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The wrapper's field names do not follow the parameter names. These assignments
            // decide which argument each field holds when the grid is re-run.
            MainContentWrapper mainContentWrapper = new MainContentWrapper();
            mainContentWrapper.screenState = gridState;
            mainContentWrapper.columns = columnCount;
            mainContentWrapper.expanded = showFolderFirst;
            mainContentWrapper.apps = allItems;
            mainContentWrapper.folders = apps;
            mainContentWrapper.widgets = folders;
            mainContentWrapper.roms = widgets;
            mainContentWrapper.isEditing = isSelectionMode;
            mainContentWrapper.userId = profileId;
            mainContentWrapper.theme = colorScheme;
            mainContentWrapper.content = contentSlot;
            mainContentWrapper.hasFocus = isEditMode;
            mainContentWrapper.selectedIndex = selectedIndex;
            mainContentWrapper.onBack = onEditClick;
            mainContentWrapper.onSelect = onWidgetClick;
            mainContentWrapper.onLongSelect = onWidgetLayout;
            mainContentWrapper.items = roms;
            mainContentWrapper.onAdd = onRomClick;
            mainContentWrapper.onRemove = onRomLongClick;
            mainContentWrapper.flags = changed;
            mainContentWrapper.modifiers = changed1;
            // Publishes the filled wrapper only after all field stores are ordered ahead of the
            // handoff to the scope.
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope((mainContentWrapper));
        }
    }
}
