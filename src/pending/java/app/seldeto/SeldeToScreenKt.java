/*
 * Draws a step-by-step tour as Compose UI and connects its buttons and one key action to a
 * SeldeToController. SeldeToScreen reads the controller's current SeldeToState and draws nothing
 * when there is none. Otherwise it starts an effect keyed on the step and the practiced flag, and
 * wraps the content in a JarnInputLayer whose handler also holds the state and the controller. The
 * smaller composables take that same state. stepInfo turns its TourStep into string resources and
 * key hints, SeldeToLesson and SeldeToDeckBoard render them, SeldeToProgress shows the position,
 * and SeldeToButtons chooses which actions to offer, wired to the controller's finish, doItForMe
 * or primary methods. Every composable here computes change flags, then either draws or skips,
 * then registers a restart lambda holding its own arguments.
 */
package app.seldeto;

import kotlin.NoWhenBranchMatchedException;
import app.text.TourStepText;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusPropertiesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import app.animation3.LayoutModifiers;
import app.canvas.LambdaAdapter;
import app.coroutines.SuspendActionTask;
import app.editor.ButtonStyle;
import app.editor.DrawerState;
import app.editor.JarnButtonKt;
import app.editor.JarnNavigationKt;
import app.editor.JarnTextKt;
import app.flags.FeatureFlags;
import app.input.ActionType;
import app.input.DialogType;
import app.input.JarnInputComposeKt;
import app.input.KeyBindingTable;
import app.dranenor.TourAction;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;
import app.ixtelor.theme.TypeScale;
import app.launcher.JarnHelpers;
import search.ListComposeLambda;
import app.nodes.ComposeHelpers;
import app.rows.ButtonRowRestartLambda;
import app.screens.ScreenContentLambda;
import app.ui.settings.FunctionRefAdapter;
import app.widgets.ButtonRestartLambda;

import brian.home.R;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.ScrollKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

/**
 * Holds only static members: a width constant, the step-to-text table, the tour composables and
 * one key-binding helper.
 */
public abstract class SeldeToScreenKt {
    /**
     * 560 dp, held as the raw float that a Dp value is on the JVM.
     */
    public static final float MaxContentWidth = Dp.constructor_impl(560);

    /** Title, body and key hints shown for each tour step. */
    public static final TourStepText stepInfo(TourStep step) {
        // Dereferences step, so a null argument fails here with a NullPointerException before the
        // switch runs.
        step.getClass();
        // Dispatch is on the enum ordinal, so the text follows the declaration order of TourStep.
        // Reordering its constants changes which title, body and keys each step gets.
        switch (step.ordinal()) {
            case 0:
                // The first and the last entries use the two-argument constructor and pass no key
                // list.
                return new TourStepText(R.string.calvivio_canvas_tour_intro_title, R.string.calvivio_canvas_tour_intro_body);
            case 1:
                // Hint keys are DrawerState values. SeldeToKeys draws them left to right in list
                // order, so the order written here is the order shown.
                return new TourStepText(R.string.calvivio_canvas_tour_launch_title, R.string.calvivio_canvas_tour_launch_body, CollectionsKt.listOf(DrawerState.A));
            case 2:
                return new TourStepText(R.string.calvivio_canvas_tour_options_title, R.string.calvivio_canvas_tour_options_body, CollectionsKt.listOf(DrawerState.Select));
            case 3:
                // A appears twice on purpose; SeldeToKeys draws one key cap per list entry,
                // duplicates included.
                return new TourStepText(R.string.calvivio_canvas_tour_move_title, R.string.calvivio_canvas_tour_move_body, CollectionsKt.listOf(new DrawerState[]{DrawerState.A, DrawerState.Dpad, DrawerState.A}));
            case 4:
                // Example: this step shows a Start cap followed by an A cap.
                return new TourStepText(R.string.calvivio_canvas_tour_arrange_title, R.string.calvivio_canvas_tour_arrange_body, CollectionsKt.listOf(new DrawerState[]{DrawerState.Start, DrawerState.A}));
            case 5:
                return new TourStepText(R.string.calvivio_canvas_tour_resize_title, R.string.calvivio_canvas_tour_resize_body, CollectionsKt.listOf(new DrawerState[]{DrawerState.A, DrawerState.L1, DrawerState.R1}));
            case 6:
                return new TourStepText(R.string.calvivio_canvas_tour_page_title, R.string.calvivio_canvas_tour_page_body, CollectionsKt.listOf(DrawerState.Dpad));
            case 7:
                return new TourStepText(R.string.calvivio_canvas_tour_undo_title, R.string.calvivio_canvas_tour_undo_body, CollectionsKt.listOf(new DrawerState[]{DrawerState.A, DrawerState.Y}));
            case 8:
                return new TourStepText(R.string.calvivio_canvas_tour_done_title, R.string.calvivio_canvas_tour_done_body);
            default:
                // Reached for any ordinal above 8, that is, a TourStep constant that has no
                // matching case in this table.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Places the tour content inside BoxWithConstraints so the content lambda can read the
     * available size. The lambda object built below carries only the state.
     */
    public static final void SeldeToBody(final SeldeToState model, final Modifier modifier, Composer composer, final int i) {
        int i2;
        Composer composer2;
        Composer startRestartGroup = composer.startRestartGroup(644023878);
        // Change flags give each parameter a bit group. In group 0 (mask 6), zero means the caller
        // did not know, so the state is compared here: 4 means changed and 2 means same. Bit 8
        // requests an identity check with changedInstance instead of an equals comparison.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? startRestartGroup.changed(model) : startRestartGroup.changedInstance(model)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The modifier uses group 1 (mask 48): 32 means changed and 16 means same.
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        // Mask 19 selects the force bit and the low bit of both groups. A result of 18 means both
        // arguments are known unchanged and no recompose is forced, and only then is the body
        // skipped. i2 & 1 passes the force bit on.
        if (startRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(644023878, i2, -1, "com.example.calvivio.canvas.tour.SeldeToBody (SeldeToScreen.kt:132)");
            }
            composer2 = startRestartGroup;
            // The lambda is built before rememberComposableLambda, which keeps a single lambda
            // instance across recompositions under key 609216924 and swaps in this new body each
            // time.
            TourContentLambda content = new TourContentLambda(1);
            content.state = model;
            // Orders the write of content.state before the object is handed on, so a later reader
            // cannot see the field unset.
            VarHandle.storeStoreFence();
            // (i2 >> 3) & 14 moves the modifier's flags from group 1 into group 0 of
            // BoxWithConstraints, so 32 becomes 4 and 16 becomes 2. 3072 marks the content
            // lambda's group as static.
            BoxWithConstraintsKt.BoxWithConstraints(modifier, null, false, ComposableLambdaKt.rememberComposableLambda(609216924, true, content, composer2, 54), composer2, (i2 >> 3) & 14 | 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2 = startRestartGroup;
            composer2.skipToGroupEnd();
        }
        // When Compose can recompose this scope on its own, the restart lambda lets it re-run
        // SeldeToBody alone with the same model, modifier and the caller's original flags.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final ComposableModifierLambda restart = new ComposableModifierLambda(3);
            restart.model = model;
            restart.modifier = modifier;
            restart.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * A column with medium spacing holding the current step's title as a heading above the tour
     * board.
     */
    public static final void SeldeToDeckBoard(SeldeToState seldeToState, Modifier modifier, Composer composer, int i) {
        Composer composer2;
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(606728903);
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? startRestartGroup.changed(seldeToState) : startRestartGroup.changedInstance(seldeToState)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        if (startRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(606728903, i2, -1, "com.example.calvivio.canvas.tour.SeldeToDeckBoard (SeldeToScreen.kt:70)");
            }
            composer2 = startRestartGroup;
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            // Spacing comes from the theme's medium value and children align to the start edge.
            // The horizontal arrangement fetched just above is not passed to the policy.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(JarnHelpers.getSpace(composer2, 0).medium), Alignment.Companion.getStart(), composer2, 0);
            // The composite key hash, the current composition locals and the materialized modifier
            // are collected before the node is emitted, because the node updates below need all
            // three. This node setup does what a Column call does.
            int foldCurrentHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer2, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // A layout node can only be emitted under a UI applier; invalidApplier handles the
            // case where there is none.
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            // On first composition a new node is created. On recomposition the existing node is
            // reused and only updated by the setters that follow.
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Composer constructor_impl = Updater.constructor_impl(composer2);
            // Sets the measure policy and locals on the node, then the key hash and modifier.
            // These setters must run between startReusableNode and endNode.
            LayoutModifiers.setColumnPolicy(companion, constructor_impl, columnMeasurePolicy, constructor_impl, currentCompositionLocalMap);
            Updater.set_impl(constructor_impl, materialized, ComposeHelpers.initNodeUpdater(companion, constructor_impl, foldCurrentHash, constructor_impl));
            // The title is looked up through stepInfo on every pass, so a step change in the state
            // redraws the heading text.
            JarnTextKt.text(StringResources_androidKt.stringResource(stepInfo(seldeToState.step).titleRes, composer2, 0), JarnHelpers.getType(composer2, 0).heading, JarnHelpers.getColors(composer2, 0).primaryText, null, 1, 0, composer2, 24576, 40);
            Modifier boardModifier = Modifier.Companion;
            // The weight is the constant 1.0, so this check does not throw. A weight of zero or
            // less would throw.
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // LayoutWeightElement(1.0, true) lets the board fill all the height the column leaves
            // after the title. i2 & 14 forwards the state's change flags as the board's group 0.
            SeldeToBoardKt.seldeToBoard(seldeToState, SizeKt.fillMaxWidth(boardModifier.then(new LayoutWeightElement(1.0F, true)), 1.0F), composer2, i2 & 14);
            // Closes the column node. Each startReusableNode needs exactly one endNode on the same
            // path.
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2 = startRestartGroup;
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final ComposableModifierLambda restart = new ComposableModifierLambda(1);
            restart.model = seldeToState;
            restart.modifier = modifier;
            restart.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * A scrollable column of the step's title, its body text and, when the step has hint keys, a
     * row of key caps. Spacing here is large, against medium in SeldeToDeckBoard.
     */
    public static final void SeldeToLesson(SeldeToState seldeToState, Modifier modifier, Composer composer, int i) {
        Composer composer2;
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(1368398192);
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? startRestartGroup.changed(seldeToState) : startRestartGroup.changedInstance(seldeToState)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        if (startRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1368398192, i2, -1, "com.example.calvivio.canvas.tour.SeldeToLesson (SeldeToScreen.kt:155)");
            }
            // stepInfo is looked up once and its title, body and keys are reused below, so all
            // three come from the same step.
            TourStepText stepInfo = stepInfo(seldeToState.step);
            List keys = (List) stepInfo.keys;
            // rememberScrollState(0) starts at the top and keeps the offset across recompositions.
            // The scroll is added to the caller's modifier, so the height the caller gives decides
            // when scrolling begins.
            Modifier lessonModifier = ScrollKt.verticalScroll$default(modifier, ScrollKt.rememberScrollState(0, startRestartGroup, 0, 1), false, null, false, 14, null);
            composer2 = startRestartGroup;
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            // Same column setup as in SeldeToDeckBoard, but built over the scrolling modifier and
            // with the theme's large spacing.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(JarnHelpers.getSpace(composer2, 0).large), Alignment.Companion.getStart(), composer2, 0);
            int foldCurrentHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer2, lessonModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Composer constructor_impl = Updater.constructor_impl(composer2);
            LayoutModifiers.setColumnPolicy(companion, constructor_impl, columnMeasurePolicy, constructor_impl, currentCompositionLocalMap);
            Updater.set_impl(constructor_impl, materialized, ComposeHelpers.initNodeUpdater(companion, constructor_impl, foldCurrentHash, constructor_impl));
            // The title uses the heading style in primary text colour. The body below uses the
            // body style in secondary text colour.
            JarnTextKt.text(StringResources_androidKt.stringResource(stepInfo.titleRes, composer2, 0), JarnHelpers.getType(composer2, 0).heading, JarnHelpers.getColors(composer2, 0).primaryText, null, 2, 0, composer2, 24576, 40);
            JarnTextKt.text(StringResources_androidKt.stringResource(stepInfo.bodyRes, composer2, 0), JarnHelpers.getType(composer2, 0).body, JarnHelpers.getColors(composer2, 0).secondaryText, null, 0, 0, composer2, 0, 56);
            // Each branch opens a replace group with its own key. Moving between a step with keys
            // and one without replaces the key row instead of matching it against the other
            // branch. The empty group keeps start and end calls balanced.
            if (!keys.isEmpty()) {
                composer2.startReplaceGroup(1715460513);
                SeldeToKeys(keys, composer2, 0);
            } else {
                composer2.startReplaceGroup(1639694300);
            }
            composer2.endReplaceGroup();
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2 = startRestartGroup;
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final ComposableModifierLambda restart = new ComposableModifierLambda(2);
            restart.model = seldeToState;
            restart.modifier = modifier;
            restart.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * One row of key caps, with medium spacing and centred vertically, holding one JarnKeyCap per
     * list entry in list order. An empty list gives an empty row.
     */
    public static final void SeldeToKeys(final List<? extends DrawerState> keys, Composer composer, final int i) {
        Composer composer2;
        // A null list fails here with a NullPointerException before any group is started.
        keys.getClass();
        Composer startRestartGroup = composer.startRestartGroup(-1845409104);
        // Only group 0 exists. The list is compared by identity with changedInstance, so a new
        // list holding the same entries still counts as changed.
        int i2 = (i & 6) == 0 ? (startRestartGroup.changedInstance(keys) ? 4 : 2) | i : i;
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1845409104, i2, -1, "com.example.calvivio.canvas.tour.SeldeToKeys (SeldeToScreen.kt:173)");
            }
            composer2 = startRestartGroup;
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            // Reads the spacing from the JarnTheme composition local, so the gap follows whatever
            // theme is in scope.
            Spacing spacing = (Spacing) composer2.consume(JarnTheme.LocalSpacing);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Arrangement.HorizontalOrVertical spacedBy = Arrangement.INSTANCE.spacedBy_0680j_4(spacing.getMedium_D9Ej5fM());
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Modifier.Companion rowModifier = Modifier.Companion;
            // 48 is the flag value passed for the vertical alignment argument of rowMeasurePolicy.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(spacedBy, centerVertically, composer2, 48);
            int foldCurrentHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer2, rowModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Composer constructor_impl = Updater.constructor_impl(composer2);
            LayoutModifiers.setRowPolicy(companion, constructor_impl, rowMeasurePolicy, constructor_impl, currentCompositionLocalMap);
            Updater.set_impl(constructor_impl, materialized, ComposeHelpers.initNodeUpdater(companion, constructor_impl, foldCurrentHash, constructor_impl));
            composer2.startReplaceGroup(86127118);
            // Caps are emitted without keys, so on recomposition they are matched to earlier caps
            // by position.
            Iterator<? extends DrawerState> it = keys.iterator();
            while (it.hasNext()) {
                JarnNavigationKt.JarnKeyCap((DrawerState) it.next(), null, false, composer2, 0, 6);
            }
            // Ends the group opened for the loop. Its boolean result decides whether the trace
            // section opened above is also ended.
            if (ComposeHelpers.endGroupAndCheckTrace(composer2)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
            composer2 = startRestartGroup;
        }
        // The restart holds the list and the caller's flags, so the row can be redrawn by itself.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final ListComposeLambda restart = new ListComposeLambda(6);
            restart.items = keys;
            restart.changed = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * A full-width row with the stepper at the start and a "current of total" caption at the end,
     * pushed apart by SpaceBetween.
     */
    public static final void SeldeToProgress(SeldeToState seldeToState, Composer composer, int i) {
        Composer composer2;
        int i2;
        // The step is read once and used for both the stepper and the counter, so the two cannot
        // disagree within one pass.
        TourStep tourStep = seldeToState.step;
        Composer startRestartGroup = composer.startRestartGroup(2082779968);
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? startRestartGroup.changed(seldeToState) : startRestartGroup.changedInstance(seldeToState)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // There is one parameter, so mask 3 covers the force bit and group 0's low bit. A result
        // of 2 means the state is known unchanged.
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2082779968, i2, -1, "com.example.calvivio.canvas.tour.SeldeToProgress (SeldeToScreen.kt:115)");
            }
            composer2 = startRestartGroup;
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer2, 54);
            int foldCurrentHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer2, fillWidth);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Composer constructor_impl = Updater.constructor_impl(composer2);
            LayoutModifiers.setRowPolicy(companion, constructor_impl, rowMeasurePolicy, constructor_impl, currentCompositionLocalMap);
            Updater.set_impl(constructor_impl, materialized, ComposeHelpers.initNodeUpdater(companion, constructor_impl, foldCurrentHash, constructor_impl));
            int ordinal = tourStep.ordinal();
            // The counter is one-based while the stepper gets the zero-based ordinal. For ordinal
            // 3, the stepper receives 3 and the string receives 4, and both use
            // TourStep.ALL.size() as the total.
            Object[] objArr = {Integer.valueOf(tourStep.ordinal() + 1), Integer.valueOf(TourStep.ALL.size())};
            JarnNavigationKt.JarnStepper(ordinal, TourStep.ALL.size(), null, composer2, 0);
            // stringResource fills the counter string's format placeholders from the array, first
            // the step number and then the total.
            String counter = StringResources_androidKt.stringResource(R.string.calvivio_first_run_counter, objArr, composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1278874834, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
            }
            // The type scale and colours are read from their theme locals, giving the counter the
            // caption style in the secondary text colour.
            TypeScale typeScale = (TypeScale) composer2.consume(JarnTheme.LocalType);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextStyle caption = typeScale.getCaption();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }
            ColorScheme colorScheme = (ColorScheme) composer2.consume(JarnTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            JarnTextKt.text(counter, caption, colorScheme.getSecondaryText_0d7_KjU(), null, 1, 0, composer2, 24576, 40);
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2 = startRestartGroup;
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final ComposableFlagLambda restart = new ComposableFlagLambda(1);
            restart.state = seldeToState;
            restart.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * The bottom action row holds an optional leave button on the left, a weighted spacer, and at
     * most one action on the right. That action is chosen from the step and the practiced flag,
     * and each button calls a method of the controller.
     */
    public static final void SeldeToButtons(final SeldeToState model, final SeldeToController controller, Composer composer, final int i) {
        int i2;
        Composer composer2;
        // The step is read once, so every branch below tests the same value.
        final TourStep tourStep2 = model.step;
        Composer startRestartGroup = composer.startRestartGroup(-1460177928);
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? startRestartGroup.changed(model) : startRestartGroup.changedInstance(model)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The controller is group 1. Bit 64 requests an identity check, as bit 8 does for the
        // state in group 0.
        if ((i & 48) == 0) {
            i2 |= ((i & 64) == 0 ? startRestartGroup.changed(controller) : startRestartGroup.changedInstance(controller)) ? 32 : 16;
        }
        if (startRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1460177928, i2, -1, "com.example.calvivio.canvas.tour.SeldeToButtons (SeldeToScreen.kt:183)");
            }
            composer2 = startRestartGroup;
            Modifier rowModifier = Modifier.Companion;
            // The row spans the full width, so the weighted spacer below has free width to take.
            Modifier fillWidth = SizeKt.fillMaxWidth(rowModifier, 1.0F);
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing spacing = (Spacing) composer2.consume(JarnTheme.LocalSpacing);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(spacing.getLarge_D9Ej5fM()), Alignment.Companion.getCenterVertically(), composer2, 48);
            int foldCurrentHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer2, fillWidth);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Composer constructor_impl = Updater.constructor_impl(composer2);
            LayoutModifiers.setRowPolicy(companion, constructor_impl, rowMeasurePolicy, constructor_impl, currentCompositionLocalMap);
            Updater.set_impl(constructor_impl, materialized, ComposeHelpers.initNodeUpdater(companion, constructor_impl, foldCurrentHash, constructor_impl));
            TourStep done = TourStep.Done;
            if (tourStep2 != done) {
                // Leaving the tour is offered on every step except the last one
                composer2.startReplaceGroup(-270257128);
                // Example: on TourStep.Intro the label is the not_now string; on any other step
                // before Done it is the skip string. Both call finish().
                int labelRes = tourStep2 == TourStep.Intro ? R.string.calvivio_canvas_tour_not_now : R.string.calvivio_canvas_tour_skip;
                // The remembered callback is rebuilt only when the controller is known to have
                // changed (32 in group 1), or when its stability is unknown (64) and its instance
                // differs. Otherwise the same Function0 is reused and SeldeToButton sees no
                // change.
                boolean controllerChanged = (i2 & 112) == 32 || ((i2 & 64) != 0 && composer2.changedInstance(controller));
                Object rememberedValue = composer2.rememberedValue();
                if (controllerChanged || rememberedValue == Composer.Companion.getEmpty()) {
                    // A bound reference to the controller's finish(), stored in the composition so
                    // it survives recompositions.
                    FunctionRefAdapter finish = new FunctionRefAdapter(0, controller, SeldeToController.class, "finish", "finish()V", 0, 21);
                    composer2.updateRememberedValue(finish);
                    rememberedValue = finish;
                }
                // 390 sets the bits under masks 6 and 384, so SeldeToButton treats the key and the
                // style as constants and skips comparing them.
                SeldeToButton(DrawerState.L2, labelRes, ButtonStyle.Secondary, (Function0) rememberedValue, composer2, 390);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-269959218);
                composer2.endReplaceGroup();
            }
            // The weight is the constant 1.0, so this check does not throw.
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // An empty weighted Box takes all free width. It pushes the right-hand button to the
            // row's end even when there is no left button.
            BoxKt.Box(rowModifier.then(new LayoutWeightElement(1.0F, true)), composer2, 0);
            // Three cases follow. A step with keys not yet practiced offers the do-it button on
            // R2, which calls doItForMe(). A step without keys offers a primary action on A. A
            // step with keys that is already practiced shows nothing on the right.
            if (!tourStep2.keys.isEmpty() && !model.practiced) {
                composer2.startReplaceGroup(2069505501);
                // Same rebuild rule as the finish callback, here with a reference to the
                // controller's doItForMe().
                boolean controllerChanged = (i2 & 112) == 32 || ((i2 & 64) != 0 && composer2.changedInstance(controller));
                Object rememberedValue = composer2.rememberedValue();
                if (controllerChanged || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new FunctionRefAdapter(0, controller, SeldeToController.class, "doItForMe", "doItForMe()V", 0, 22);
                    composer2.updateRememberedValue(rememberedValue);
                }
                SeldeToButton(DrawerState.R2, R.string.calvivio_first_run_do_it, ButtonStyle.Primary, (Function0) rememberedValue, composer2, 390);
                composer2.endReplaceGroup();
            } else if (tourStep2.keys.isEmpty()) {
                composer2.startReplaceGroup(2069510181);
                DrawerState drawerState = DrawerState.A;
                Integer labelRes;
                // Example: Intro gets the start label, Done gets the finish label, and any other
                // step without keys leaves null and falls to the next label. All three call
                // primary().
                if (tourStep2 == TourStep.Intro) {
                    labelRes = R.string.calvivio_canvas_tour_start;
                } else if (tourStep2 == done) {
                    labelRes = R.string.calvivio_canvas_tour_finish;
                } else {
                    labelRes = null;
                }
                // null marks "use the next label", so a step-specific label only needs another
                // branch above.
                int resolvedLabel = labelRes != null ? labelRes.intValue() : R.string.calvivio_first_run_next;
                boolean controllerChanged = (i2 & 112) == 32 || ((i2 & 64) != 0 && composer2.changedInstance(controller));
                Object rememberedValue = composer2.rememberedValue();
                if (controllerChanged || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new FunctionRefAdapter(0, controller, SeldeToController.class, "primary", "primary()V", 0, 23);
                    composer2.updateRememberedValue(rememberedValue);
                }
                SeldeToButton(drawerState, resolvedLabel, ButtonStyle.Primary, (Function0) rememberedValue, composer2, 390);
                composer2.endReplaceGroup();
            } else {
                // Keys are present and the step is practiced: the empty group keeps group
                // structure aligned with the other branches.
                composer2.startReplaceGroup(-269452306);
                composer2.endReplaceGroup();
            }
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2 = startRestartGroup;
            composer2.skipToGroupEnd();
        }
        // The restart holds the state, the controller and the caller's flags.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final ButtonRowRestartLambda restart = new ButtonRowRestartLambda(25);
            restart.state = model;
            restart.controller = controller;
            restart.changed = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * One action: the key cap for drawerState followed by a JarnButton labelled from string
     * resource i. The two are spaced small and centred vertically.
     */
    public static final void SeldeToButton(final DrawerState drawerState, final int i, final ButtonStyle buttonStyle, final Function0 function0, Composer composer, int i2) {
        int i3;
        Composer startRestartGroup = composer.startRestartGroup(-1912982541);
        // Enum arguments are compared by ordinal as ints. The groups are: key 6, label 48, style
        // 384 and onClick 3072.
        if ((i2 & 6) == 0) {
            i3 = (startRestartGroup.changed(drawerState.ordinal()) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= startRestartGroup.changed(i) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= startRestartGroup.changed(buttonStyle.ordinal()) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= startRestartGroup.changedInstance(function0) ? 2048 : 1024;
        }
        // Mask 1171 selects the force bit and the low bit of each of the four groups. A result of
        // 1170 means all four are known unchanged.
        if (startRestartGroup.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1912982541, i3, -1, "com.example.calvivio.canvas.tour.SeldeToButton (SeldeToScreen.kt:218)");
            }
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing spacing = (Spacing) startRestartGroup.consume(JarnTheme.LocalSpacing);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Gap between the cap and the button is the theme's small spacing.
            Arrangement.HorizontalOrVertical spacedBy = Arrangement.INSTANCE.spacedBy_0680j_4(spacing.getSmall_D9Ej5fM());
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(spacedBy, centerVertically, startRestartGroup, 48);
            int foldCurrentHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer constructor_impl = Updater.constructor_impl(startRestartGroup);
            LayoutModifiers.setRowPolicy(companion2, constructor_impl, rowMeasurePolicy, constructor_impl, currentCompositionLocalMap);
            Updater.set_impl(constructor_impl, materialized, ComposeHelpers.initNodeUpdater(companion2, constructor_impl, foldCurrentHash, constructor_impl));
            // i3 & 14 forwards the key's flags unchanged as group 0 of JarnKeyCap.
            JarnNavigationKt.JarnKeyCap(drawerState, null, false, startRestartGroup, i3 & 14, 6);
            String stringResource = StringResources_androidKt.stringResource(i, startRestartGroup, (i3 >> 3) & 14);
            // The focus-properties lambda has no inputs, so it is created on first composition and
            // reused for as long as this call site stays in the composition.
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new LambdaAdapter(22);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // The flag expression re-packs known changes for JarnButton. onClick's bits 1024 and
            // 2048, shifted right by 6, become 16 and 32 in group 1. The style's bits 128 and 256,
            // shifted left by 3, become 1024 and 2048 in group 3; for example, a style passed as
            // static (384) becomes 3072.
            JarnButtonKt.JarnButton(stringResource, function0, FocusPropertiesKt.focusProperties(companion, (Function1) rememberedValue), buttonStyle, false, false, false, null, startRestartGroup, (i3 >> 6) & 112 | (i3 << 3) & 7168, 496);
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // The restart keeps all four arguments and the caller's flags.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final ButtonRestartLambda restart = new ButtonRestartLambda(18);
            restart.key = drawerState;
            restart.labelRes = i;
            restart.style = buttonStyle;
            restart.onClick = function0;
            restart.changed = i2;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * The tour's entry point. The state is fetched from controller.getState() on every composition
     * of this function.
     */
    public static final void SeldeToScreen(final SeldeToController controller, Composer composer, final int i) {
        int i2;
        SeldeToState seldeToState;
        Composer composer2;
        boolean changedInstance;
        Object rememberedValue;
        Composer startRestartGroup = composer.startRestartGroup(-1605849306);
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? startRestartGroup.changed(controller) : startRestartGroup.changedInstance(controller)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The controller is the only parameter. The body is skipped when the controller is known
        // unchanged and no recompose is forced.
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1605849306, i2, -1, "com.example.calvivio.canvas.tour.SeldeToScreen (SeldeToScreen.kt:41)");
            }
            composer2 = startRestartGroup;
            SeldeToState state = controller.getState();
            if (state == null) {
                // Without a running tour nothing is drawn
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The early return must still end the trace and the restart group, or the
                // composer's group stack would be left open. The registered restart lets a later
                // recomposition of this scope draw the tour.
                ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
                if (endRestartGroup != null) {
                    final RecomposeLambda wrapped = new RecomposeLambda(0);
                    wrapped.handler = controller;
                    wrapped.changedFlags = i;
                    VarHandle.storeStoreFence();
                    endRestartGroup.updateScope(wrapped);
                }
                return;
            }
            seldeToState = state;
            // step and practiced become the LaunchedEffect keys; practiced is boxed to fit the
            // Object key parameter.
            final TourStep step = seldeToState.step;
            Boolean practiced = seldeToState.practiced;
            int controllerBits = i2 & 14;
            // The effect's block is rebuilt when the state instance changes or the controller
            // changes, using the same group-0 bits as the other remembers.
            changedInstance = composer2.changedInstance(seldeToState) | (controllerBits == 4 || ((i2 & 8) != 0 && composer2.changedInstance(controller)));
            rememberedValue = composer2.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SuspendActionTask(seldeToState, controller, null, 16);
                composer2.updateRememberedValue(rememberedValue);
            }
            // LaunchedEffect restarts its coroutine only when step or practiced changes. A block
            // rebuilt for a new state object with the same step and practiced does not restart it,
            // so the running task keeps the state it captured.
            EffectsKt.LaunchedEffect(step, practiced, (Function2) rememberedValue, composer2, 0);
            // The feature flag is read during composition and copied into the content lambda as a
            // plain boolean.
            final boolean enabled = FeatureFlags.shared.snapshot().enabled;
            DialogType capture = DialogType.Capture;
            // Same change test as for the effect block. The input handler holding state and
            // controller is replaced when either changes, so key input acts on the state drawn in
            // this pass.
            changedInstance = composer2.changedInstance(seldeToState) | (controllerBits == 4 || ((i2 & 8) != 0 && composer2.changedInstance(controller)));
            rememberedValue = composer2.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                TourAction tourAction = new TourAction(1);
                rememberedValue = tourAction;
                tourAction.state = seldeToState;
                tourAction.controller = controller;
                VarHandle.storeStoreFence();
                composer2.updateRememberedValue(rememberedValue);
            }
            Function1 inputHandler = (Function1) rememberedValue;
            // The content lambda carries the flag, the state and the controller.
            // rememberComposableLambda keeps one lambda across recompositions and swaps in this
            // body.
            ScreenContentLambda content = new ScreenContentLambda(5);
            content.enabled = enabled;
            content.state = seldeToState;
            content.controller = controller;
            VarHandle.storeStoreFence();
            // The input layer gets DialogType.Capture, the handler and the content. 24582 is 6
            // plus 24576, marking the capture argument and the content lambda as static.
            JarnInputComposeKt.JarnInputLayer(capture, false, null, inputHandler, ComposableLambdaKt.rememberComposableLambda(1827912305, true, content, composer2, 54), composer2, 24582, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
            composer2 = startRestartGroup;
        }
        // The normal path registers RecomposeLambda variant 1, while the early return registers
        // variant 0. Both hold the controller and the caller's flags.
        ScopeUpdateScope endRestartGroup2 = composer2.endRestartGroup();
        if (endRestartGroup2 != null) {
            final RecomposeLambda wrapped2 = new RecomposeLambda(1);
            wrapped2.handler = controller;
            wrapped2.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup2.updateScope(wrapped2);
        }
    }

    /**
     * Not a composable. Binds repeatableTourAction in keyBindings to two SelectionActionHandler
     * objects, variants 0 and 1, each holding the controller and the direction.
     */
    public static final void SeldeToContainer(final KeyBindingTable keyBindings, final ActionType repeatableTourAction, final ArrowDirection direction, final SeldeToController controller) {
        // Each handler's fields are written and fenced before the handler is passed on, so the
        // binding never receives a handler with unset fields.
        final SelectionActionHandler primary = new SelectionActionHandler(0);
        primary.handler = controller;
        primary.action = direction;
        VarHandle.storeStoreFence();
        final SelectionActionHandler secondary = new SelectionActionHandler(1);
        secondary.handler = controller;
        secondary.action = direction;
        VarHandle.storeStoreFence();
        // 110 in binary is 1101110. Counting arguments from the action as position 0, its set bits
        // 1, 2, 3, 5 and 6 line up with the null and false arguments; only the action and the two
        // handlers carry values.
        KeyBindingTable.bind(keyBindings, repeatableTourAction, null, false, null, primary, null, null, secondary, 110);
    }
}
