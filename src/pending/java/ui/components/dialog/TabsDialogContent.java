/*
 * Draws the body of a dialog that manages home tabs: a scrolling column with a title row and two
 * icon buttons, one row per entry in tabs, and an animated section at the end. Each entry is a
 * Pair of a page id and a HomeTab, whose ordinal picks the label. tabMode decides which entry
 * shows as selected and whether entries offer move and remove. Per-entry callbacks and modifiers
 * are remembered objects holding the fields they need. The shared selectedTabIndex, tabScale and
 * tabBounds state is handed to the drag handler, graphics-layer block and size recorder.
 */
package ui.components.dialog;

import app.ui.dialog.TabsDialogKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.launcher.ComposeUtils;
import app.jingle.model.HomeTab;
import helpers.ComposeNodeHelpers;
import app.ui.compose.ChainedAction;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;

import jr.brian.home.R;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.material3.IconButtonKt;

/**
 * Fields are set by the creator before invoke runs; invoke reads them but never reassigns them.
 */
public final class TabsDialogContent implements Function2 {
    /**
     * Each element is cast to a Pair of a Number page id and a HomeTab. List order gives on-screen
     * order and the 1-based number in each title.
     */
    public SnapshotStateList tabs;
    /**
     * A value of 1 marks only the first entry as selected, values above 1 enable move and remove,
     * and values below 7 show the animated section.
     */
    public int tabMode;
    public Function0 onMoveUp;
    public Function0 onMoveDown;
    /**
     * When tabMode is not 1, each entry's page id is compared against this; it is also passed to
     * the drag handler as itemCount.
     */
    public int selectedPageId;
    /**
     * SizeRecorder writes into this map, keyed by each entry's list index.
     */
    public Map tabBounds;
    /**
     * Holds an Integer list index or null; the entry at that index is the active one, and with
     * null no entry is active.
     */
    public MutableState selectedTabIndex;
    /**
     * Shared by every entry's graphics-layer block and drag handler.
     */
    public MutableFloatState tabScale;
    public Function1 onPageSelected;
    public Function3 onPagesChanged;
    public List pageList;
    public MutableState pageSelection;
    public MutableState dialogVisible;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // Skips when the low two bits say 'same' (2) and the force bit is clear.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1072160690, $changed, -1, "jr.brian.home.ui.components.dialog.TabsDialog.<anonymous>.<anonymous> (TabsDialog.kt:138)");
            }
            // Padding is applied before verticalScroll, so the 28dp margin stays fixed while the
            // content inside it scrolls.
            Modifier card2 = PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(28));
            Modifier adaptive = ScrollKt.verticalScroll$default(card2, ScrollKt.rememberScrollState(0, $composer, 0, 1), true, null, false, 12, null);
            Arrangement.Horizontal defaultArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy musicBox = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(12)), Alignment.Companion.getStart(), $composer, 6);
            int combo$iv = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocals$iv = $composer.getCurrentCompositionLocalMap();
            Modifier composed$iv = ComposedModifierKt.materializeModifier($composer, adaptive);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory$iv = companion.getConstructor();
            // Each layout node is emitted the same way. On first composition (inserting), a new
            // node is created from the factory; afterwards the existing node is reused. Then its
            // measure policy, composition locals, modifier and key hash are set. Each
            // startReusableNode needs a matching endNode; the column's is the last one.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            Composer composer$iv = Updater.constructor_impl($composer);
            ComposeNodeHelpers.setColumnNodeProperties(companion, composer$iv, musicBox, composer$iv, currentCompositionLocals$iv);
            Updater.set_impl(composer$iv, composed$iv, ComposeNodeHelpers.compositeKeyHashSetter(companion, composer$iv, combo$iv, composer$iv));
            // Mask 7 leaves start, top and end at their defaults and sets only the 4dp bottom
            // padding.
            Modifier rowModifier = PaddingKt.padding_qDBjuR0$default(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 0.0f, 0.0f, Dp.constructor_impl(4), 7, null);
            MeasurePolicy leaf = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), $composer, 54);
            int combo$iv2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocals$iv2 = $composer.getCurrentCompositionLocalMap();
            Modifier composed$iv2 = ComposedModifierKt.materializeModifier($composer, rowModifier);
            Function0 factory$iv2 = companion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv2);
            } else {
                $composer.useNode();
            }
            Composer composer$iv2 = Updater.constructor_impl($composer);
            ComposeNodeHelpers.setRowNodeProperties(companion, composer$iv2, leaf, composer$iv2, currentCompositionLocals$iv2);
            Updater.set_impl(composer$iv2, composed$iv2, ComposeNodeHelpers.compositeKeyHashSetter(companion, composer$iv2, combo$iv2, composer$iv2));
            // A white 24sp bold title sits on the left; SpaceBetween pushes the button row to the
            // right edge.
            TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.home_tab_dialog_title, $composer, 0), null, Color.Companion.getWhite_0d7_KjU(), null, TextUnitKt.getSp(24), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1597824, 0, 262058);
            MeasurePolicy horizontal = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(8)), Alignment.Companion.getCenterVertically(), $composer, 54);
            int combo$iv3 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocals$iv3 = $composer.getCurrentCompositionLocalMap();
            Modifier composed$iv3 = ComposedModifierKt.materializeModifier($composer, Modifier.Companion);
            Function0 factory$iv3 = companion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv3);
            } else {
                $composer.useNode();
            }
            Composer composer$iv3 = Updater.constructor_impl($composer);
            ComposeNodeHelpers.setRowNodeProperties(companion, composer$iv3, horizontal, composer$iv3, currentCompositionLocals$iv3);
            Updater.set_impl(composer$iv3, composed$iv3, ComposeNodeHelpers.compositeKeyHashSetter(companion, composer$iv3, combo$iv3, composer$iv3));
            // The first button's click object is rebuilt when onMoveUp or onMoveDown stops being
            // equal to its last value; otherwise the remembered one is reused.
            boolean invalid$iv = $composer.changed(this.onMoveUp) | $composer.changed(this.onMoveDown);
            Object it$iv = $composer.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                ChainedAction chainedAction = new ChainedAction(27);
                it$iv = chainedAction;
                chainedAction.first = this.onMoveUp;
                chainedAction.second = this.onMoveDown;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(it$iv);
            }
            Function0 firstAction = (Function0) it$iv;
            // Both buttons are 48dp squares. The second uses onMoveDown directly, without a
            // remembered wrapper.
            IconButtonKt.IconButton(firstAction, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(48)), false, null, null, TabsDialogLambdas.dialogLambda, $composer, 196656, 28);
            IconButtonKt.IconButton(this.onMoveDown, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(48)), false, null, null, TabsDialogLambdas.sectionLambda, $composer, 196656, 28);
            // These close the inner button row first, then the header row, in the reverse order of
            // opening.
            $composer.endNode();
            $composer.endNode();
            // A replace group wraps the loop, so the number of entries can change between
            // compositions without shifting the remembered slots that follow.
            $composer.startReplaceGroup(262837708);
            int index = 0;
            for (Object item$iv : this.tabs) {
                int index2 = index + 1;
                // index only goes negative after int overflow, which throwIndexOverflow reports.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Pair pageState = (Pair) item$iv;
                int pageId = ((Number) pageState.getFirst()).intValue();
                int ordinal = ((HomeTab) pageState.getSecond()).ordinal();
                int typeGroupKey;
                int typeRes;
                // Ordinals 0 to 3 each pick a label resource and their own group key, so each
                // branch's string lookup sits in a separate group.
                if (ordinal == 0) {
                    typeGroupKey = 175284815;
                    typeRes = R.string.home_tab_page_type_apps_tab;
                } else if (ordinal == 1) {
                    typeGroupKey = 175288347;
                    typeRes = R.string.home_tab_page_type_apps_and_widgets_tab;
                } else if (ordinal == 2) {
                    typeGroupKey = 175292053;
                    typeRes = R.string.home_tab_page_type_app_drawer_tab;
                } else if (ordinal == 3) {
                    typeGroupKey = 175295342;
                    typeRes = R.string.home_tab_page_type_rss_tab;
                } else {
                    // Any other ordinal throws whatever ComposeUtils.createEmptyState returns.
                    throw ComposeUtils.createEmptyState($composer, 175283212);
                }
                String pageType = ComposeUtils.stringResourceAt($composer, typeGroupKey, typeRes, $composer, 0);
                // Example: with tabMode 1 and entries (5, ...), (9, ...), only the first is
                // selected whatever selectedPageId holds. With tabMode 2 and selectedPageId 9,
                // only the second is selected.
                boolean selected = this.tabMode == 1 ? index == 0 : this.selectedPageId == pageId;
                boolean active = false;
                // active is true only when the stored index is non-null and equals this entry's
                // index.
                Integer value = (Integer) this.selectedTabIndex.getValue();
                if (value != null && value.intValue() == index) {
                    active = true;
                }
                // The active entry gets zIndex 1, so it draws above its siblings, which stay at 0.
                Modifier modifier$iv = ZIndexModifierKt.zIndex(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), active ? 1.0f : 0.0f);
                // The graphics-layer block captures active, so it is rebuilt whenever active flips
                // for this entry.
                boolean invalid$iv2 = $composer.changed(active);
                Object it$iv2 = $composer.rememberedValue();
                if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                    PressedScaleBlock pressedScaleBlock = new PressedScaleBlock(0);
                    it$iv2 = pressedScaleBlock;
                    pressedScaleBlock.pressed = active;
                    pressedScaleBlock.offsetState = this.tabScale;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(it$iv2);
                }
                Modifier modifier$iv2 = GraphicsLayerModifierKt.graphicsLayer(modifier$iv, (Function1) it$iv2);
                // A new size recorder is made when the map instance or the entry's index changes,
                // so sizes land under the current index.
                boolean invalid$iv3 = $composer.changedInstance(this.tabBounds) | $composer.changed(index);
                Object it$iv3 = $composer.rememberedValue();
                if (invalid$iv3 || it$iv3 == Composer.Companion.getEmpty()) {
                    SizeRecorder sizeRecorder = new SizeRecorder(0);
                    it$iv3 = sizeRecorder;
                    sizeRecorder.sizes = this.tabBounds;
                    sizeRecorder.key = index;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(it$iv3);
                }
                Modifier composed$iv4 = OnGloballyPositionedModifierKt.onGloballyPositioned(modifier$iv2, (Function1) it$iv3);
                // Each entry is a Box aligned top-start that does not pass minimum constraints on
                // to its child.
                MeasurePolicy tabButton = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int combo$iv4 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap currentCompositionLocals$iv4 = $composer.getCurrentCompositionLocalMap();
                Modifier composed$iv5 = ComposedModifierKt.materializeModifier($composer, composed$iv4);
                Function0 factory$iv4 = ComposeUiNode.Companion.getConstructor();
                if ($composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(factory$iv4);
                } else {
                    $composer.useNode();
                }
                Composer composer$iv4 = Updater.constructor_impl($composer);
                ComposeNodeHelpers.setBoxNodeProperties(ComposeUiNode.Companion, composer$iv4, tabButton, composer$iv4, currentCompositionLocals$iv4);
                Updater.set_impl(composer$iv4, composed$iv5, ComposeNodeHelpers.compositeKeyHashSetter(ComposeUiNode.Companion, composer$iv4, combo$iv4, composer$iv4));
                // The title is formatted with the 1-based position and the type label, so the
                // entry at index 2 gets 3.
                String tabTitle = StringResources_androidKt.stringResource(R.string.home_tab_page_type, new Object[]{Integer.valueOf(index2), pageType}, $composer, 0);
                // Remove shows only when entries can move and this entry is not the active one.
                final boolean showRemove = this.tabMode > 1 && !active;
                final boolean canMove = this.tabMode > 1;
                // The click object captures onPageSelected, this page id and onMoveDown, and is
                // rebuilt when any of them changes.
                boolean invalid$iv4 = $composer.changed(this.onPageSelected) | $composer.changed(pageId) | $composer.changed(this.onMoveDown);
                Object it$iv4 = $composer.rememberedValue();
                if (invalid$iv4 || it$iv4 == Composer.Companion.getEmpty()) {
                    ProgressiveAction progressiveAction = new ProgressiveAction(0);
                    it$iv4 = progressiveAction;
                    progressiveAction.prefix = this.onPageSelected;
                    progressiveAction.count = pageId;
                    progressiveAction.target = this.onMoveDown;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(it$iv4);
                }
                Function0 onClick = (Function0) it$iv4;
                // The remove object captures the page id and pageSelection, and is rebuilt only
                // when the page id changes.
                boolean invalid$iv5 = $composer.changed(pageId);
                Object it$iv5 = $composer.rememberedValue();
                if (invalid$iv5 || it$iv5 == Composer.Companion.getEmpty()) {
                    CounterStepAction counterStepAction = new CounterStepAction(0);
                    it$iv5 = counterStepAction;
                    counterStepAction.limit = pageId;
                    counterStepAction.counterState = this.pageSelection;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(it$iv5);
                }
                Function0 onRemove = (Function0) it$iv5;
                // The drag handler captures the index, the shared states, the list, the callback
                // and the bounds map. A change in any of its keys makes a new one.
                boolean invalid$iv6 = $composer.changed(index) | $composer.changed(this.tabs) | $composer.changed(this.selectedPageId) | $composer.changed(this.onPagesChanged) | $composer.changedInstance(this.pageList) | $composer.changedInstance(this.tabBounds);
                Object it$iv6 = $composer.rememberedValue();
                if (invalid$iv6 || it$iv6 == Composer.Companion.getEmpty()) {
                    DragGestureHandler dragGestureHandler = new DragGestureHandler();
                    it$iv6 = dragGestureHandler;
                    dragGestureHandler.pageIndex = index;
                    dragGestureHandler.pageState = this.selectedTabIndex;
                    dragGestureHandler.dragState = this.tabScale;
                    dragGestureHandler.itemsState = this.tabs;
                    dragGestureHandler.onDrag = this.onPagesChanged;
                    dragGestureHandler.itemCount = this.selectedPageId;
                    dragGestureHandler.itemList = this.pageList;
                    dragGestureHandler.itemOffsets = this.tabBounds;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(it$iv6);
                }
                // pointerInput is keyed by the entry's index, so the pointer handling restarts
                // when that index changes.
                TabsDialogKt.TabOption(tabTitle, selected, showRemove, canMove, active, onClick, onRemove, SuspendingPointerInputFilterKt.pointerInput(Modifier.Companion, Integer.valueOf(index), (PointerInputEventHandler) it$iv6), null, $composer, 0);
                // Closes this entry's Box before the index moves on.
                $composer.endNode();
                index = index2;
            }
            // Closes the replace group opened before the loop; it must pair with startReplaceGroup
            // even when tabs is empty.
            $composer.endReplaceGroup();
            // Example: tabMode 3 shows the section and tabMode 7 hides it.
            boolean visible = this.tabMode < 7;
            // Entering fades and slides in vertically; leaving does the reverse, with default
            // specs.
            EnterTransition enterTransition = EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null).plus(EnterExitTransitionKt.slideInVertically$default(null, null, 3, null));
            ExitTransition exitTransition = EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null).plus(EnterExitTransitionKt.slideOutVertically$default(null, null, 3, null));
            ScreenContent screenContent = new ScreenContent(0);
            screenContent.state = this.dialogVisible;
            VarHandle.storeStoreFence();
            // Runs in the column's scope, so the section lays out as the column's last child; its
            // content reads dialogVisible.
            AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, visible, null, enterTransition, exitTransition, null, ComposableLambdaKt.rememberComposableLambda(-708747072, true, screenContent, $composer, 54), $composer, 1600518, 18);
            // Closes the outer column node opened at the top.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // Both the running and the skipping paths return Unit, as the two-argument function
        // requires.
        return Unit.INSTANCE;
    }
}
