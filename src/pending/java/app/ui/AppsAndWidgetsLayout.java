package app.ui;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import app.ui.compose2.ItemFormatter;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

import app.home.AppsSortOrder;
import app.home.WidgetViewModel;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import androidx.compose.foundation.pager.PagerState;

import java.lang.invoke.VarHandle;
import java.util.List;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.GridCells.Fixed;

/**
 * Layout for one tab: a header above a grid of apps, folders, widgets and roms. Each method
 * compares its parameters, then either runs its body or skips it, and finally registers a restart
 * object.
 */
public abstract class AppsAndWidgetsLayout {
    /**
     * Top-level tab body that owns the header and the grid. It takes 33 parameters, split across
     * four changed words (10, 10, 10, 3).
     */
    public static final void TabContent(final boolean isEditing, final boolean isReordering, final PagerState appsFilter, final boolean headerVisible, final int selectedTab, final AppsSortOrder appsSortOrder, final boolean expanded, final Function0 onFilterClick, final FocusRequester focusRequester, final Function0 onSortClick, final FocusRequester focusRequester2, final Function0 onClearClick, final Function1 onKeyEvent, final long color, final List widgets, final Function0 onSettingsClick, final List items, final List apps, final List folders, final LazyGridState scrollState, final int widgetWidth, final boolean showAppsFirst, final int columnCount, final WidgetViewModel itemFormatter, final Function2 widgetHost, final Integer selectedCount, final Function0 onDoneEditing, final Function0 onResetFilter, final Function1 onDragEnd, final Function1 onItemClick, final List roms, final Function1 onRomClick, final Function1 onWidgetResize, Composer composer, int changed, int changed1, int changed2, int changed3) {
        Composer startRestartGroup = composer.startRestartGroup(772622389);
        int bit4 = 4;
        int partial;
        // Fields the caller already filled in are kept, and only unknown ones are compared here. 4
        // means the value differs from the last composition and 2 means it is the same.
        // changedInstance, used for lists and function objects, compares by reference, so a new
        // list with equal contents still counts as changed.
        if ((changed & 6) == 0) {
            partial = changed | (startRestartGroup.changed(isEditing) ? 4 : 2);
        } else {
            partial = changed;
        }
        int bit16 = 16;
        if ((changed & 0x30) == 0) {
            partial |= startRestartGroup.changed(isReordering) ? 32 : 16;
        }
        int bit128 = 128;
        if ((changed & 0x180) == 0) {
            partial |= startRestartGroup.changed(appsFilter) ? 256 : 128;
        }
        int bit1024 = 1024;
        if ((changed & 0xc00) == 0) {
            partial |= startRestartGroup.changed(headerVisible) ? 2048 : 1024;
        }
        int bit8192 = 8192;
        if ((changed & 0x6000) == 0) {
            partial |= startRestartGroup.changed(selectedTab) ? 16384 : 8192;
        }
        int bit65536 = 65536;
        if ((changed & 0x30000) == 0) {
            partial |= startRestartGroup.changedInstance(appsSortOrder) ? 131072 : 65536;
        }
        int bit524288 = 524288;
        if ((changed & 0x180000) == 0) {
            partial |= startRestartGroup.changed(expanded) ? 1048576 : 524288;
        }
        int bit4194304 = 4194304;
        if ((changed & 0xc00000) == 0) {
            partial |= startRestartGroup.changedInstance(onFilterClick) ? 8388608 : 4194304;
        }
        int bit33554432 = 33554432;
        if ((changed & 0x6000000) == 0) {
            partial |= startRestartGroup.changed(focusRequester) ? 67108864 : 33554432;
        }
        int bit268435456 = 268435456;
        int dirty = (changed & 0x30000000) == 0 ? partial | (startRestartGroup.changedInstance(onSortClick) ? 536870912 : 268435456) : partial;
        int partial1;
        if ((changed1 & 6) == 0) {
            partial1 = changed1 | (startRestartGroup.changed(focusRequester2) ? 4 : 2);
        } else {
            partial1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            partial1 |= startRestartGroup.changedInstance(onClearClick) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            partial1 |= startRestartGroup.changedInstance(onKeyEvent) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            partial1 |= startRestartGroup.changed(color) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            partial1 |= startRestartGroup.changedInstance(widgets) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            partial1 |= startRestartGroup.changedInstance(onSettingsClick) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            partial1 |= startRestartGroup.changedInstance(items) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            partial1 |= startRestartGroup.changedInstance(apps) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            partial1 |= startRestartGroup.changedInstance(folders) ? 67108864 : 33554432;
        }
        int dirty1 = (changed1 & 0x30000000) == 0 ? partial1 | (startRestartGroup.changed(scrollState) ? 536870912 : 268435456) : partial1;
        int initial2;
        if ((changed2 & 6) == 0) {
            initial2 = changed2 | (startRestartGroup.changed(widgetWidth) ? 4 : 2);
        } else {
            initial2 = changed2;
        }
        int partial2 = (changed2 & 0x30) == 0 ? initial2 | (startRestartGroup.changed(showAppsFirst) ? 32 : 16) : initial2;
        if ((changed2 & 0x180) == 0) {
            partial2 |= startRestartGroup.changed(columnCount) ? 256 : 128;
        }
        if ((changed2 & 0xc00) == 0) {
            partial2 |= startRestartGroup.changedInstance(itemFormatter) ? 2048 : bit1024;
        }
        if ((changed2 & 0x6000) == 0) {
            partial2 |= startRestartGroup.changedInstance(widgetHost) ? 16384 : bit8192;
        }
        if ((changed2 & 0x30000) == 0) {
            partial2 |= startRestartGroup.changed(selectedCount) ? 131072 : bit65536;
        }
        if ((changed2 & 0x180000) == 0) {
            partial2 |= startRestartGroup.changedInstance(onDoneEditing) ? 1048576 : bit524288;
        }
        if ((changed2 & 0xc00000) == 0) {
            partial2 |= startRestartGroup.changedInstance(onResetFilter) ? 8388608 : bit4194304;
        }
        if ((changed2 & 0x6000000) == 0) {
            partial2 |= startRestartGroup.changedInstance(onDragEnd) ? 67108864 : bit33554432;
        }
        int dirty2 = (changed2 & 0x30000000) == 0 ? partial2 | (startRestartGroup.changedInstance(onItemClick) ? 536870912 : bit268435456) : partial2;
        int partial3;
        if ((changed3 & 6) == 0) {
            partial3 = changed3 | (!startRestartGroup.changedInstance(roms) ? 2 : bit4);
        } else {
            partial3 = changed3;
        }
        if ((changed3 & 0x30) == 0) {
            partial3 |= startRestartGroup.changedInstance(onRomClick) ? 32 : bit16;
        }
        int dirty3 = (changed3 & 0x180) == 0 ? partial3 | (startRestartGroup.changedInstance(onWidgetResize) ? 256 : bit128) : partial3;
        // Each parameter owns a 3-bit field, ten per int starting at bit 1, and bit 0 is the force
        // flag. The mask keeps bit 0 and the low bit of every field. Equality with the pattern
        // means every parameter reported unchanged and nothing forced, so the body may be skipped.
        // changed3 holds only three fields, hence 0x93 against 0x92.
        if (startRestartGroup.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378
                || (dirty2 & 0x12492493) != 306783378 || (dirty3 & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only while a trace is active, and it uses the same key as the
                // restart group.
                ComposerKt.traceEventStart(772622389, dirty, dirty1, "com.example.home.ui.components.appsandwidgets.TabContent (AppsAndWidgetsLayout.kt:67)");
            }
            Modifier fillWidth = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), startRestartGroup, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, fillWidth);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // A node can only be emitted under an applier, so this fails early without one.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition the node is created from the constructor. On recomposition the
            // existing node is reused and only its policy, locals, modifier and key hash are set.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(startRestartGroup);
            nodes.ComposeNodeHelpers.setMeasurePolicyAndLocals(companion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl(nodeComposer, materializeModifier, nodes.ComposeNodeHelpers.applyCompositeKeyHash(companion, nodeComposer, compositeKeyHash, nodeComposer));
            int dirty2Shr3 = dirty2 >> 3;
            // The flags move each field to the slot its parameter has in TabHeader. The first ten
            // line up, so dirty passes through with bit 0 cleared. onSettingsClick moves from slot
            // 5 to slot 4 of the second word (>> 3), and onDoneEditing and onResetFilter move from
            // slots 6 and 7 of dirty2 to slots 5 and 6. Reordering TabHeader's parameters means
            // redoing these shifts.
            TabHeader(isEditing, isReordering, appsFilter, headerVisible, selectedTab, appsSortOrder, expanded, onFilterClick, focusRequester, onSortClick, focusRequester2, onClearClick, onKeyEvent, color, onSettingsClick, onDoneEditing, onResetFilter, startRestartGroup, dirty & 0x7ffffffe,
                    dirty1 & 0x1ffe | dirty1 >> 3 & 0xe000 | dirty2Shr3 & 0x70000 | dirty2Shr3 & 0x380000);
            int dirty2Shl3 = dirty2 << 3;
            int dirty1Shr12 = dirty1 >> 12;
            int dirty2Shl18 = dirty2 << 18;
            int dirty2Shr12 = dirty2 >> 12;
            int dirty2Shr9 = dirty2 >> 9;
            int dirty3Shl18 = dirty3 << 18;
            // This does the same relocation for the grid. For example, scrollState sits in slot 9
            // of dirty1 (bits 28–30), and >> 27 & 0xe lands it in slot 0 (bits 1–3). onDoneEditing
            // is passed in the onWidgetClick position.
            WidgetsAndAppsGrid(scrollState, widgetWidth, showAppsFirst, apps, folders, widgets, items, isReordering, columnCount, itemFormatter, widgetHost, isEditing, selectedCount, onDoneEditing, onDragEnd, onItemClick, roms, onRomClick, onWidgetResize, startRestartGroup,
                    dirty1 >> 27 & 0xe | dirty2Shl3 & 0x70 | dirty2Shl3 & 0x380 | dirty1Shr12 & 0x1c00 | dirty1Shr12 & 0xe000 | dirty1 << 3 & 0x70000
                    | dirty1 & 0x380000 | dirty << 18 & 0x1c00000 | dirty2Shl18 & 0xe000000 | dirty2Shl18 & 0x70000000,
                    dirty2Shr12 & 0x70000 | (dirty2Shr12 & 0xe | dirty << 3 & 0x70 | dirty2Shr9 & 0x380 | dirty2Shr9 & 0x1c00 | dirty2Shr12 & 0xe000)
                    | dirty3Shl18 & 0x380000 | 0x1c00000 & dirty3Shl18 | dirty3Shl18 & 0xe000000);
            // Both children above must stay between startReusableNode and endNode so that they
            // become children of this node, header first.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // The restart object captures the arguments and the caller's original changed words, not
        // the dirty ones, so recomposing this scope alone calls the method again exactly as the
        // parent did.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            HomeScreenContent restart = new HomeScreenContent();
            restart.isEditing = isEditing;
            restart.isReordering = isReordering;
            restart.appsFilter = appsFilter;
            restart.headerVisible = headerVisible;
            restart.selectedTab = selectedTab;
            restart.appsSortOrder = appsSortOrder;
            restart.expanded = expanded;
            restart.onFilterClick = onFilterClick;
            restart.focusRequester = focusRequester;
            restart.onSortClick = onSortClick;
            restart.focusRequester2 = focusRequester2;
            restart.onClearClick = onClearClick;
            restart.onKeyEvent = onKeyEvent;
            restart.color = color;
            restart.widgets = widgets;
            restart.onSettingsClick = onSettingsClick;
            restart.items = items;
            restart.apps = apps;
            restart.folders = folders;
            restart.scrollState = scrollState;
            restart.widgetWidth = widgetWidth;
            restart.showAppsFirst = showAppsFirst;
            restart.columnCount = columnCount;
            restart.itemFormatter = itemFormatter;
            restart.widgetHost = widgetHost;
            restart.selectedCount = selectedCount;
            restart.onDoneEditing = onDoneEditing;
            restart.onResetFilter = onResetFilter;
            restart.onDragEnd = onDragEnd;
            restart.onItemClick = onItemClick;
            restart.roms = roms;
            restart.onRomClick = onRomClick;
            restart.onWidgetResize = onWidgetResize;
            restart.changed = changed;
            restart.changed1 = changed1;
            restart.changed2 = changed2;
            restart.changed3 = changed3;
            // Keeps the field writes above ordered before the store that publishes the object to
            // the runtime.
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Header bar whose content depends on the mode: editing, reordering, filtered, or nothing.
     */
    public static final void TabHeader(final boolean isEditing, final boolean isReordering, final PagerState appsFilter, final boolean headerVisible, final int selectedTab, final AppsSortOrder appsSortOrder, final boolean expanded, final Function0 onFilterClick, final FocusRequester focusRequester, final Function0 onSortClick, final FocusRequester focusRequester2, final Function0 onClearClick, final Function1 onKeyEvent, final long color, final Function0 onSettingsClick, final Function0 onDoneEditing, final Function0 onResetFilter, Composer composer, int changed, int changed1) {
        Composer startRestartGroup = composer.startRestartGroup(-1706965597);
        int bit2 = 2;
        int partial;
        if ((changed & 6) == 0) {
            partial = changed | (startRestartGroup.changed(isEditing) ? 4 : 2);
        } else {
            partial = changed;
        }
        int bit16 = 16;
        if ((changed & 0x30) == 0) {
            partial |= startRestartGroup.changed(isReordering) ? 32 : 16;
        }
        int bit128 = 128;
        if ((changed & 0x180) == 0) {
            partial |= startRestartGroup.changed(appsFilter) ? 256 : 128;
        }
        int bit1024 = 1024;
        if ((changed & 0xc00) == 0) {
            partial |= startRestartGroup.changed(headerVisible) ? 2048 : 1024;
        }
        int bit8192 = 8192;
        if ((changed & 0x6000) == 0) {
            partial |= startRestartGroup.changed(selectedTab) ? 16384 : 8192;
        }
        int bit65536 = 65536;
        if ((changed & 0x30000) == 0) {
            partial |= startRestartGroup.changedInstance(appsSortOrder) ? 131072 : 65536;
        }
        int bit524288 = 524288;
        if ((changed & 0x180000) == 0) {
            partial |= startRestartGroup.changed(expanded) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            partial |= startRestartGroup.changedInstance(onFilterClick) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            partial |= startRestartGroup.changed(focusRequester) ? 67108864 : 33554432;
        }
        int dirty = (changed & 0x30000000) == 0 ? partial | (startRestartGroup.changedInstance(onSortClick) ? 536870912 : 268435456) : partial;
        int partial1;
        if ((changed1 & 6) == 0) {
            partial1 = changed1 | (startRestartGroup.changed(focusRequester2) ? 4 : bit2);
        } else {
            partial1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            partial1 |= startRestartGroup.changedInstance(onClearClick) ? 32 : bit16;
        }
        if ((changed1 & 0x180) == 0) {
            partial1 |= startRestartGroup.changedInstance(onKeyEvent) ? 256 : bit128;
        }
        if ((changed1 & 0xc00) == 0) {
            partial1 |= startRestartGroup.changed(color) ? 2048 : bit1024;
        }
        if ((changed1 & 0x6000) == 0) {
            partial1 |= startRestartGroup.changedInstance(onSettingsClick) ? 16384 : bit8192;
        }
        if ((changed1 & 0x30000) == 0) {
            partial1 |= startRestartGroup.changedInstance(onDoneEditing) ? 131072 : bit65536;
        }
        int dirty1 = (changed1 & 0x180000) == 0 ? partial1 | (startRestartGroup.changedInstance(onResetFilter) ? 1048576 : bit524288) : partial1;
        // With 17 parameters, ten sit in changed and seven in changed1, so the second mask covers
        // seven fields (0x92493 against 0x92492).
        if (startRestartGroup.shouldExecute((0x12492493 & dirty) != 306783378 || (0x92493 & dirty1) != 599186, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1706965597, dirty, dirty1, "com.example.home.ui.components.appsandwidgets.TabHeader (AppsAndWidgetsLayout.kt:135)");
            }
            // Editing wins over reordering. The reorder bar appears only when a filter is present.
            // Otherwise any non-null filter gets the full header content, and a null filter shows
            // nothing.
            if (isEditing) {
                // Each branch has its own replace-group key, so switching branches discards the
                // old branch's slots instead of mismatching them. The empty branch still opens a
                // group to keep the structure uniform.
                startRestartGroup.startReplaceGroup(201326673);
                // >> 15 & 0xe moves onDoneEditing's field from slot 5 of dirty1 to slot 0, its
                // place as the bar's only tracked parameter.
                HeaderBars.EditingBar(onDoneEditing, startRestartGroup, dirty1 >> 15 & 0xe);
                startRestartGroup.endReplaceGroup();
            } else if (isReordering && appsFilter != null) {
                startRestartGroup.startReplaceGroup(201454579);
                // >> 18 & 0xe moves onResetFilter from slot 6 to slot 0.
                HeaderBars.ReorderBar(onResetFilter, startRestartGroup, dirty1 >> 18 & 0xe);
                startRestartGroup.endReplaceGroup();
            } else if (appsFilter != null) {
                startRestartGroup.startReplaceGroup(201607502);
                // The two ItemFormatter objects are created on first composition only, and the
                // same instances are handed over on every later pass.
                Object enterOffset = startRestartGroup.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                if (enterOffset == companion.getEmpty()) {
                    enterOffset = new ItemFormatter(11);
                    startRestartGroup.updateRememberedValue(enterOffset);
                }
                EnterTransition enter = EnterExitTransitionKt.slideInVertically$default(null, (Function1) enterOffset, 1, null);
                Object exitOffset = startRestartGroup.rememberedValue();
                if (exitOffset == companion.getEmpty()) {
                    exitOffset = new ItemFormatter(12);
                    startRestartGroup.updateRememberedValue(exitOffset);
                }
                ExitTransition exit = EnterExitTransitionKt.slideOutVertically$default(null, (Function1) exitOffset, 1, null);
                // This object is rebuilt each time the branch runs. rememberComposableLambda keeps
                // one lambda instance under the fixed key and updates it with this block.
                TabHeaderContent content = new TabHeaderContent();
                content.appsFilter = appsFilter;
                content.selectedTab = selectedTab;
                content.onFilterClick = onFilterClick;
                content.onSortClick = onSortClick;
                content.focusRequester = focusRequester;
                content.focusRequester2 = focusRequester2;
                content.appsSortOrder = appsSortOrder;
                content.expanded = expanded;
                content.onClearClick = onClearClick;
                content.onKeyEvent = onKeyEvent;
                content.color = color;
                content.onSettingsClick = onSettingsClick;
                VarHandle.storeStoreFence();
                // dirty >> 9 & 0xe moves headerVisible from slot 3 to slot 0, its position as the
                // first argument. The other flag bits are fixed.
                AnimatedVisibilityKt.AnimatedVisibility(headerVisible, null, enter, exit, null,
                        (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1427672053, true, content, startRestartGroup, 54), startRestartGroup,
                        dirty >> 9 & 0xe | 0x30d80, 18);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(203105887);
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
            TabHeaderRestart restart = new TabHeaderRestart();
            restart.isEditing = isEditing;
            restart.isReordering = isReordering;
            restart.appsFilter = appsFilter;
            restart.headerVisible = headerVisible;
            restart.selectedTab = selectedTab;
            restart.appsSortOrder = appsSortOrder;
            restart.expanded = expanded;
            restart.onFilterClick = onFilterClick;
            restart.focusRequester = focusRequester;
            restart.onSortClick = onSortClick;
            restart.focusRequester2 = focusRequester2;
            restart.onClearClick = onClearClick;
            restart.onKeyEvent = onKeyEvent;
            restart.color = color;
            restart.onSettingsClick = onSettingsClick;
            restart.onDoneEditing = onDoneEditing;
            restart.onResetFilter = onResetFilter;
            restart.changed = changed;
            restart.changed1 = changed1;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Grid of the sections. With 19 parameters, changed holds ten and changed1 holds nine.
     */
    public static final void WidgetsAndAppsGrid(final LazyGridState scrollState, final int widgetWidth, final boolean showAppsFirst, final List apps, final List folders, final List widgets, final List items, final boolean isReordering, final int columnCount, final WidgetViewModel itemFormatter, final Function2 widgetHost, final boolean isEditing, final Integer selectedCount, final Function0 onWidgetClick, final Function1 onDragEnd, final Function1 onItemClick, final List roms, final Function1 onRomClick, final Function1 onWidgetResize, Composer composer, int changed, int changed1) {
        Composer startRestartGroup = composer.startRestartGroup(1428750099);
        int partial;
        if ((changed & 6) == 0) {
            partial = changed | (startRestartGroup.changed(scrollState) ? 4 : 2);
        } else {
            partial = changed;
        }
        int bit16 = 16;
        if ((changed & 0x30) == 0) {
            partial |= startRestartGroup.changed(widgetWidth) ? 32 : 16;
        }
        int bit128 = 128;
        if ((changed & 0x180) == 0) {
            partial |= startRestartGroup.changed(showAppsFirst) ? 256 : 128;
        }
        int bit1024 = 1024;
        if ((changed & 0xc00) == 0) {
            partial |= startRestartGroup.changedInstance(apps) ? 2048 : 1024;
        }
        int bit8192 = 8192;
        if ((changed & 0x6000) == 0) {
            partial |= startRestartGroup.changedInstance(folders) ? 16384 : 8192;
        }
        int bit65536 = 65536;
        if ((changed & 0x30000) == 0) {
            partial |= startRestartGroup.changedInstance(widgets) ? 131072 : 65536;
        }
        int bit524288 = 524288;
        if ((changed & 0x180000) == 0) {
            partial |= startRestartGroup.changedInstance(items) ? 1048576 : 524288;
        }
        int bit4194304 = 4194304;
        if ((changed & 0xc00000) == 0) {
            partial |= startRestartGroup.changed(isReordering) ? 8388608 : 4194304;
        }
        int bit33554432 = 33554432;
        if ((changed & 0x6000000) == 0) {
            partial |= startRestartGroup.changed(columnCount) ? 67108864 : 33554432;
        }
        int dirty = (changed & 0x30000000) == 0 ? partial | (startRestartGroup.changedInstance(itemFormatter) ? 536870912 : 268435456) : partial;
        int partial1;
        if ((changed1 & 6) == 0) {
            partial1 = changed1 | (startRestartGroup.changedInstance(widgetHost) ? 4 : 2);
        } else {
            partial1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            partial1 |= startRestartGroup.changed(isEditing) ? 32 : bit16;
        }
        if ((changed1 & 0x180) == 0) {
            partial1 |= startRestartGroup.changed(selectedCount) ? 256 : bit128;
        }
        if ((changed1 & 0xc00) == 0) {
            partial1 |= startRestartGroup.changedInstance(onWidgetClick) ? 2048 : bit1024;
        }
        if ((changed1 & 0x6000) == 0) {
            partial1 |= startRestartGroup.changedInstance(onDragEnd) ? 16384 : bit8192;
        }
        if ((changed1 & 0x30000) == 0) {
            partial1 |= startRestartGroup.changedInstance(onItemClick) ? 131072 : bit65536;
        }
        if ((changed1 & 0x180000) == 0) {
            partial1 |= startRestartGroup.changedInstance(roms) ? 1048576 : bit524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            partial1 |= startRestartGroup.changedInstance(onRomClick) ? 8388608 : bit4194304;
        }
        int dirty1 = (changed1 & 0x6000000) == 0 ? partial1 | (startRestartGroup.changedInstance(onWidgetResize) ? 67108864 : bit33554432) : partial1;
        boolean invalid = false;
        // The second mask, 0x2492493, covers the nine fields of changed1.
        if (startRestartGroup.shouldExecute((dirty & 0x12492493) != 306783378 || (0x2492493 & dirty1) != 38347922, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1428750099, dirty, dirty1, "com.example.home.ui.components.appsandwidgets.WidgetsAndAppsGrid (AppsAndWidgetsLayout.kt:200)");
            }
            // widgetWidth feeds the column object, while columnCount is only captured into the
            // content.
            Fixed columns = new Fixed(widgetWidth);
            Modifier fillWidth = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // One 8 dp value feeds the padding and both arrangements, so keep the three together.
            float spacing = 8;
            Modifier padded = PaddingKt.padding_VpY3zN4$default(fillWidth, Dp.constructor_impl(spacing), 0.0F, 2, null);
            Arrangement.Horizontal arrangementHelper = Arrangement.INSTANCE.getStart();
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(spacing));
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(spacing));
            // The content function is rebuilt if any captured value differs. A field equal to its
            // slot's "changed" value (4, 32, 256, …) counts, and the lists and itemFormatter are
            // also checked directly by reference. scrollState is not captured, so a new scroll
            // state alone does not rebuild it.
            boolean contentChanged = (dirty1 & 0x1c00) == 2048 | ((dirty & 0x380) == 256 | startRestartGroup.changedInstance(apps)
                    | startRestartGroup.changedInstance(folders) | startRestartGroup.changedInstance(items) | startRestartGroup.changedInstance(roms)
                    | (dirty & 0x1c00000) == 8388608 | (dirty & 0xe000000) == 67108864 | startRestartGroup.changedInstance(widgets)
                    | (0x70000 & dirty1) == 131072 | (dirty & 0x70) == 32 | startRestartGroup.changedInstance(itemFormatter) | (dirty1 & 0xe) == 4
                    | (dirty1 & 0x70) == 32 | (dirty1 & 0x380) == 256) | (dirty1 & 0xe000) == 16384
                    | (dirty1 & 0x1c00000) == 8388608 | ((dirty1 & 0xe000000) == 67108864 ? true : invalid);
            Object rememberedValue = startRestartGroup.rememberedValue();
            // Otherwise the remembered instance is reused, so the grid receives the same content
            // function as before.
            if (contentChanged || rememberedValue == Composer.Companion.getEmpty()) {
                AppsAndWidgetsSectionsContent appsAndWidgetsSectionsContent = new AppsAndWidgetsSectionsContent();
                rememberedValue = appsAndWidgetsSectionsContent;
                appsAndWidgetsSectionsContent.showAppsFirst = showAppsFirst;
                appsAndWidgetsSectionsContent.apps = apps;
                appsAndWidgetsSectionsContent.folders = folders;
                appsAndWidgetsSectionsContent.items = items;
                appsAndWidgetsSectionsContent.roms = roms;
                appsAndWidgetsSectionsContent.isReordering = isReordering;
                appsAndWidgetsSectionsContent.columnCount = columnCount;
                appsAndWidgetsSectionsContent.widgets = widgets;
                appsAndWidgetsSectionsContent.onItemClick = onItemClick;
                appsAndWidgetsSectionsContent.widgetWidth = widgetWidth;
                // The object passed as itemFormatter is stored under the name gridState.
                appsAndWidgetsSectionsContent.gridState = itemFormatter;
                appsAndWidgetsSectionsContent.widgetHost = widgetHost;
                appsAndWidgetsSectionsContent.isEditing = isEditing;
                appsAndWidgetsSectionsContent.selectedCount = selectedCount;
                appsAndWidgetsSectionsContent.onWidgetClick = onWidgetClick;
                appsAndWidgetsSectionsContent.onDragEnd = onDragEnd;
                appsAndWidgetsSectionsContent.onRomClick = onRomClick;
                appsAndWidgetsSectionsContent.onWidgetResize = onWidgetResize;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // dirty << 6 & 0x380 moves scrollState's field from slot 0 to slot 2, matching its
            // third position in the call. The remaining flags are fixed.
            LazyGridDslKt.LazyVerticalGrid(columns, padded, scrollState, null, false, verticalArrangement, horizontalArrangement, null, false, null, (Function1) rememberedValue, startRestartGroup,
                    dirty << 6 & 0x380 | 0x1b0030, 0, 920);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            AppsAndWidgetsPagesContent restart = new AppsAndWidgetsPagesContent();
            restart.scrollState = scrollState;
            restart.widgetWidth = widgetWidth;
            restart.showAppsFirst = showAppsFirst;
            restart.apps = apps;
            restart.folders = folders;
            restart.widgets = widgets;
            restart.items = items;
            restart.isReordering = isReordering;
            restart.columnCount = columnCount;
            restart.itemFormatter = itemFormatter;
            restart.widgetHost = widgetHost;
            restart.isEditing = isEditing;
            restart.selectedCount = selectedCount;
            restart.onWidgetClick = onWidgetClick;
            restart.onDragEnd = onDragEnd;
            restart.onItemClick = onItemClick;
            restart.roms = roms;
            restart.onRomClick = onRomClick;
            restart.onWidgetResize = onWidgetResize;
            restart.changed = changed;
            restart.changed1 = changed1;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }
}
