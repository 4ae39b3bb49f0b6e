/*
 * Renders a small-radius surface of label/value cells. metadataPlate reads the theme radius, wraps
 * the item list in a remembered content lambda and hands it to the surface, while metadataRow and
 * metadataCell build row and column layout nodes directly in the composer. A row takes a List of
 * Pair objects whose first and second are cast to the label and value strings, and each cell
 * stacks those two strings vertically. Each function ends its restart group and registers a small
 * object holding its arguments, so Compose can rerun that one function alone when something it
 * read changes.
 */
package app.compose.lambda;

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
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import androidx.compose.foundation.layout.Arrangement;

import base.Pair;

import app.editor.JarnBasics;

import callbacks.RestartCallback;

import checks.Preconditions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import layout.Arrangements;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.RowLayout;
import layout.SizeModifiers;
import layout.SpacerLayout;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.nodes.ComposeHelpers;

import restarts.RestartLambda;

import corner.shape.RoundedShape;

import app.ixtelor.theme.JarnRadius;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;

import app.launcher.JarnHelpers;

import ui.NodeUpdates;
import app.animation3.ValueMapper;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

/**
 * The metadata plate: a surface listing [label, value] pairs. Each row holds up to two
 * cells of equal width.
 */
public abstract class JarnMetadataPlateKt {
    /**
     * Draws nothing for an empty list. Otherwise the surface takes the theme's small rounded shape
     * and a content lambda that captures the items.
     */
    public static final void metadataPlate(ArrayList items, Modifier modifier, Composer composer, int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(1755268173);
        // Bits 1 to 3 of the changed mask hold the state of items. When the caller left them
        // unset, they are filled with 4 if the list instance differs from the last composition and
        // with 2 if it is the same instance.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changedInstance(items) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // OR-ing 48 gives the modifier slot a constant value that already matches bit 4 of the
        // pattern 18. In the skip test below, only the items bit and the force bit then decide:
        // with items unchanged (2) and no force, i3 & 19 equals 18 and the body is skipped.
        int i3 = i2 | 48;
        if (startRestartGroup.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1755268173, i3, -1, "com.example.core.ui.library.JarnMetadataPlate (JarnMetadataPlate.kt:18)");
            }
            // An empty list returns before any surface is emitted, but it still ends the trace and
            // the restart group and registers a restart object. Returning without endRestartGroup
            // would leave the composer's groups unbalanced.
            if (items.isEmpty()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    MetadataPlateRestart restart = new MetadataPlateRestart(0);
                    restart.items = items;
                    restart.modifier = companion;
                    restart.changed = i;
                    VarHandle.storeStoreFence();
                    endRestartGroup.updateScope(restart);
                }
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1631097110, 6, -1, "com.example.core.ui.theme.JarnTheme.<get-radius> (JarnTheme.kt:61)");
            }
            // consume reads the current JarnTheme.localRadius value and subscribes this scope to
            // it, so a new radius value recomposes the plate.
            JarnRadius radius = (JarnRadius) startRestartGroup.consume(JarnTheme.localRadius);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            RoundedShape roundedShape = radius.getSmShape();
            // The content object carries the list into the surface's body. The store fence orders
            // the field write before the object is handed to rememberComposableLambda.
            MetadataPlateContent content = new MetadataPlateContent(1);
            content.items = items;
            VarHandle.storeStoreFence();
            // rememberComposableLambda keeps one wrapper per call site and swaps in the new
            // content object on each run, so the surface body always sees the current items.
            JarnBasics.JarnSurface_sW7UJKQ(companion, 0L, roundedShape, ComposableLambdaKt.rememberComposableLambda(1887380610, true, content, startRestartGroup, 54), startRestartGroup, ((i3 >> 3) & 14) | 3072, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier = companion;
        } else {
            // When the inputs are judged unchanged, skipToGroupEnd keeps everything emitted last
            // time.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object stores the arguments and the caller's original flags i, not i3,
            // so a rerun recomputes the change bits from scratch.
            MetadataPlateRestart restart = new MetadataPlateRestart(1);
            restart.items = items;
            restart.modifier = modifier;
            restart.changed = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Lays out the given pairs side by side in a full-width row, with the theme's gap between
     * children. Each cell and each padding spacer gets weight 1, so every child takes the same
     * share of the width left after the gaps.
     */
    public static final void metadataRow(List items, Composer composer, int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(-1767370714);
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changedInstance(items) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Skips only when the items bits say unchanged and the force bit is clear, that is when i2
        // & 3 equals 2.
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1767370714, i2, -1, "com.example.core.ui.library.JarnMetadataRow (JarnMetadataPlate.kt:33)");
            }
            Modifier fillWidthFraction = SizeModifiers.fillWidthFraction(Modifier.Companion, 1.0f);
            Arrangement.Horizontal start = Arrangements.start;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 6, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing spacing = (Spacing) startRestartGroup.consume(JarnTheme.localSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The gap between children comes from JarnTheme.localSpace. It is read here so that a
            // new gap value recomposes the row.
            MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangements.spacedBy(spacing.getGap_D9Ej5fM()), Alignment.Companion.getTop(), startRestartGroup, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, fillWidthFraction);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // The row node is created only while the composer is inserting. On recomposition,
            // useNode reuses the existing node, and the updater below applies the measure policy,
            // locals, modifier and key hash to it.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(startRestartGroup);
            NodeUpdates.setRowPolicyAndLocals(companion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl(nodeComposer, materializeModifier, ComposeHelpers.updateCompositeKeyHash(companion, nodeComposer, hashCode, nodeComposer));
            startRestartGroup.startReplaceGroup(1800016615);
            // Each pair must hold two Strings, or the casts throw ClassCastException. An empty
            // list adds no cells.
            for (Pair pair : (List<Pair>) items) {
                String label = (String) pair.first;
                String value = (String) pair.second;
                Modifier cellModifier = Modifier.Companion;
                // The weight is the constant 1, which passes the positive check and is below
                // Float.MAX_VALUE. With fill set to true, each cell fills its whole weighted
                // share.
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                metadataCell(label, value, cellModifier.then(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true)), startRestartGroup, 0);
            }
            startRestartGroup.endReplaceGroup();
            // The padding count is 2 minus the item count. One pair gets one spacer, so the cell
            // and the spacer each take half the width. Two pairs get no spacer, and an empty list
            // gets two. Three or more make the bound negative and add none, so all cells share the
            // row evenly.
            startRestartGroup.startReplaceGroup(1800020101);
            // Empty weighted spacers keep the cells at equal widths when the row is not full.
            for (int i3 = 0; i3 < 2 - items.size(); i3++) {
                Modifier spacerModifier = Modifier.Companion;
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                SpacerLayout.spacer(spacerModifier.then(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true)), startRestartGroup, 0);
            }
            // The boolean from endGroupAndCheckTrace decides whether the trace event opened for
            // this row is closed.
            if (ComposeHelpers.endGroupAndCheckTrace(startRestartGroup)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object keeps the items list and the caller's flags, so the row can be
            // recomposed on its own.
            RestartLambda restart = new RestartLambda(10);
            restart.first = items;
            restart.second = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * A two-part metadata label. Centralizes the label/value colors so callers
     * pass plain strings.
     *
     * @param label the label text
     * @param value the value text
     * @param modifier the modifier applied to the cell
     */
    public static final void metadataCell(String label, String value, Modifier modifier, Composer composer, int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(-1815917353);
        // The change bits for the three parameters sit in three-bit slots: label uses 2/4, value
        // uses 16/32 and modifier uses 128/256. In each slot, the smaller value means same as the
        // previous composition and the larger means different.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(label) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(value) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changed(modifier) ? 256 : 128;
        }
        // 147 masks the force bit and the lowest bit of each slot. The result equals 146 only when
        // all three parameters report same, so the cell reruns if label, value or modifier
        // changed.
        if (startRestartGroup.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1815917353, i2, -1, "com.example.core.ui.library.JarnMetadataCell (JarnMetadataPlate.kt:46)");
            }
            // The semantics block is remembered once for this slot, so each recomposition passes
            // the same function instance into the modifier chain rather than a new one that would
            // compare unequal.
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ValueMapper(21);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // The true argument merges descendant semantics, so accessibility services treat the
            // label and value texts as one node.
            Modifier semantics = SemanticsModifierKt.semantics(modifier, true, (Function1) rememberedValue);
            MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignment.Companion.getStart(), startRestartGroup, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, semantics);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(startRestartGroup);
            NodeUpdates.setColumnPolicyAndLocals(companion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl(nodeComposer, materializeModifier, ComposeHelpers.updateCompositeKeyHash(companion, nodeComposer, hashCode, nodeComposer));
            // (i2 & 14) forwards the label's change bits as the text's first parameter. For the
            // value line below, shifting right by 3 moves the value's slot down: a changed value
            // gives 32 >> 3 = 4, the different flag for the text.
            JarnBasics.JarnText_W72HBGU(label, JarnHelpers.getType(startRestartGroup, 6).labelStyle, JarnHelpers.getColors(startRestartGroup, 6).labelColor, null, 1, 0, startRestartGroup, (i2 & 14) | 24576, 40);
            JarnBasics.JarnText_W72HBGU(value, JarnHelpers.getType(startRestartGroup, 6).valueStyle, JarnHelpers.getColors(startRestartGroup, 6).valueColor, null, 1, 0, startRestartGroup, ((i2 >> 3) & 14) | 24576, 40);
            // endNode closes the column node opened by startReusableNode, so both texts above
            // become its children.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a rerun with the same three arguments and the caller's original flags.
            RestartCallback restart = new RestartCallback(3);
            restart.first = label;
            restart.second = value;
            restart.third = modifier;
            restart.fourth = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }
}
