/*
 * Content lambda for a BoxWithConstraints that chooses what to emit from the box's measured
 * constraints. Kind 0 sizes a grid from the box's maximum size and draws only the gamepad buttons
 * whose game matches the state's current game. Any other kind lays out SeldeToLesson and
 * seldeToBoard, stacked in a column when the box is narrower than SeldeToScreenKt.MaxContentWidth
 * and side by side in a row otherwise. Both branches follow the same order: fold the scope's
 * change state into the flags, ask the composer whether to run or skip, then emit inside trace
 * events that are opened and closed in pairs.
 */
package app.seldeto;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.Arrangement;
import app.animation3.LayoutModifiers;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;
import app.nodes.ComposeHelpers;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public final class TourContentLambda implements Function3 {
    // Selects which BoxWithConstraints content this lambda renders
    public final int kind;
    /**
     * Captured state shared by both branches; invoke reads it once into a local before switching
     * on kind.
     */
    public SeldeToState state;

    public TourContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object changed) {
        // Loop index for the tile branch, so drawing starts at the first matching button.
        int i = 0;
        // Value ORed into the flags when the composer reports the scope unchanged; 4 is used
        // instead when it changed.
        int sameFlag = 2;
        Unit unit = Unit.INSTANCE;
        // XORed with the skip test in kind 0, which turns (flags & 19) == 18 into its negation,
        // the same test the default branch writes with !=.
        boolean negate = true;
        SeldeToState seldeToState = this.state;
        switch (this.kind) {
            case 0: {
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) boxScope;
                Composer currentComposer = (Composer) composer;
                int flags = ((Integer) changed).intValue();
                // When the bits under mask 6 are clear, the caller did not say whether the scope
                // changed, so the composer is asked. For example, flags 0 with an unchanged scope
                // becomes 2.
                if ((flags & 6) == 0) {
                    flags |= currentComposer.changed(scope) ? 4 : sameFlag;
                }
                // The body runs unless flags & 19 is exactly 18. With flags 2 from the step above,
                // 2 & 19 is 2, so the first argument is true. The low bit, the force flag, is
                // passed separately.
                if (currentComposer.shouldExecute(((flags & 19) == 18) ^ negate, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(937249610, flags, -1, "com.example.calvivio.canvas.tour.SeldeToTiles.<anonymous> (SeldeToBoard.kt:92)");
                    }
                    // Four tiles across and three down: a box of 400 by 300 dp gives tiles of 100
                    // by 100 dp.
                    float tileWidth = Dp.constructor_impl(((BoxWithConstraintsScope) scope).getMaxWidth_D9Ej5fM() / 4);
                    float tileHeight = Dp.constructor_impl(((BoxWithConstraintsScope) scope).getMaxHeight_D9Ej5fM() / 3);
                    Iterable buttons = GamepadButton.all;
                    ArrayList arrayList = new ArrayList();
                    // Keeps only buttons whose game has the same id as the current game, in the
                    // order of GamepadButton.all. If none match, no tiles are drawn.
                    for (Object obj : buttons) {
                        GamepadButton it = (GamepadButton) obj;
                        if (seldeToState.gameFor(it).id == seldeToState.getGame().id) {
                            arrayList.add(obj);
                        }
                    }
                    int size = arrayList.size();
                    while (i < size) {
                        // Every tile gets the same size and state, and flags 0 leaves the change
                        // check to seldeToTileView itself.
                        SeldeToBoardKt.seldeToTileView((GamepadButton) arrayList.get(i), seldeToState, tileWidth, tileHeight, currentComposer, 0);
                        i++;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the tiles emitted last time, so the filter and tile sizes are
                    // not recomputed.
                    currentComposer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) boxScope;
                Composer currentComposer = (Composer) composer;
                int flags = ((Integer) changed).intValue();
                if ((flags & 6) == 0) {
                    flags |= currentComposer.changed(scope) ? 4 : sameFlag;
                }
                if (currentComposer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(609216924, flags, -1, "com.example.calvivio.canvas.tour.SeldeToBody.<anonymous> (SeldeToScreen.kt:134)");
                    }
                    // A width below MaxContentWidth picks the column layout; an equal or wider box
                    // picks the row.
                    if (Dp.compareTo_0680j_4(((BoxWithConstraintsScope) scope).getMaxWidth_D9Ej5fM(), SeldeToScreenKt.MaxContentWidth) < 0) {
                        // Distinct group keys for the two branches make a switch between column
                        // and row replace the emitted nodes instead of reusing them.
                        currentComposer.startReplaceGroup(-1350354861);
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier fillModifier = SizeKt.fillMaxSize(companion, 1.0f);
                        Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                        }
                        // Reads the theme spacing from the composition local; the surrounding
                        // trace pair wraps only this read.
                        Spacing spacing = (Spacing) currentComposer.consume(JarnTheme.LocalDimens);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        // Column children are spaced by the theme's column spacing and aligned to
                        // the start edge.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(spacing.getColumnSpacing_D9Ej5fM()), Alignment.Companion.getStart(), currentComposer, 0);
                        // The long composite key hash is folded to an int before it is handed to
                        // the layout node.
                        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(currentComposer, 0));
                        CompositionLocalMap currentCompositionLocalMap = currentComposer.getCurrentCompositionLocalMap();
                        Modifier materializeModifier = ComposedModifierKt.materializeModifier(currentComposer, fillModifier);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // Emitting a node needs an applier, and invalidApplier throws when there
                        // is none.
                        if (currentComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        currentComposer.startReusableNode();
                        // On first composition a new layout node is created; on recomposition the
                        // node already at this position is reused.
                        if (currentComposer.getInserting()) {
                            currentComposer.createNode(constructor);
                        } else {
                            currentComposer.useNode();
                        }
                        Composer nodeComposer = Updater.constructor_impl(currentComposer);
                        // Hands the measure policy and current composition locals to the node
                        // through LayoutModifiers, then sets the materialized fillMaxSize modifier
                        // together with the key hash.
                        LayoutModifiers.applyColumnPolicy(ComposeUiNode.Companion, nodeComposer, columnPolicy, nodeComposer, currentCompositionLocalMap);
                        Updater.set_impl(nodeComposer, materializeModifier, ComposeHelpers.setCompositeKeyHash(ComposeUiNode.Companion, nodeComposer, hashCode, nodeComposer));
                        Modifier lessonModifier = SizeKt.fillMaxWidth(companion, 1.0f);
                        // The weight check and clamp leave 1.0f unchanged. With equal weights of
                        // 1, the lesson and the board split the column's height equally.
                        if (!(1.0f > 0.0d)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        float weight = 1.0f <= Float.MAX_VALUE ? 1.0f : Float.MAX_VALUE;
                        // The true argument is the fill flag, so the lesson takes its full
                        // weighted share rather than at most that much.
                        LayoutWeightElement lessonWeight = new LayoutWeightElement(weight, true);
                        SeldeToScreenKt.SeldeToLesson(seldeToState, lessonModifier.then(lessonWeight), currentComposer, 0);
                        Modifier boardModifier = SizeKt.fillMaxWidth(companion, 1.0f);
                        if (!(1.0f > 0.0d)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement boardWeight = new LayoutWeightElement(1.0f <= Float.MAX_VALUE ? 1.0f : Float.MAX_VALUE, true);
                        SeldeToBoardKt.seldeToBoard(seldeToState, boardModifier.then(boardWeight), currentComposer, 0);
                        // endNode closes the node opened by startReusableNode, and endReplaceGroup
                        // closes the group, before the outer trace event ends.
                        currentComposer.endNode();
                        currentComposer.endReplaceGroup();
                    } else {
                        currentComposer.startReplaceGroup(-1350012590);
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier fillModifier = SizeKt.fillMaxSize(companion, 1.0f);
                        Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                        }
                        Spacing spacing = (Spacing) currentComposer.consume(JarnTheme.LocalDimens);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        // Row children are spaced by the theme's row spacing and aligned to the
                        // top.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(spacing.getRowSpacing_D9Ej5fM()), Alignment.Companion.getTop(), currentComposer, 0);
                        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(currentComposer, 0));
                        CompositionLocalMap currentCompositionLocalMap = currentComposer.getCurrentCompositionLocalMap();
                        Modifier materializeModifier = ComposedModifierKt.materializeModifier(currentComposer, fillModifier);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        if (currentComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        currentComposer.startReusableNode();
                        if (currentComposer.getInserting()) {
                            currentComposer.createNode(constructor);
                        } else {
                            currentComposer.useNode();
                        }
                        Composer nodeComposer = Updater.constructor_impl(currentComposer);
                        LayoutModifiers.applyRowPolicy(ComposeUiNode.Companion, nodeComposer, rowPolicy, nodeComposer, currentCompositionLocalMap);
                        Updater.set_impl(nodeComposer, materializeModifier, ComposeHelpers.setCompositeKeyHash(ComposeUiNode.Companion, nodeComposer, hashCode, nodeComposer));
                        // Same weight rule as the column branch, but here the two equal weights
                        // split the row's width, and fillMaxHeight stretches each child to the
                        // full row height.
                        if (!(1.0f > 0.0d)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        float weight = 1.0f <= Float.MAX_VALUE ? 1.0f : Float.MAX_VALUE;
                        LayoutWeightElement lessonWeight = new LayoutWeightElement(weight, true);
                        SeldeToScreenKt.SeldeToLesson(seldeToState, SizeKt.fillMaxHeight(companion.then(lessonWeight), 1.0f), currentComposer, 0);
                        if (!(1.0f > 0.0d)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        float boardWeightValue = 1.0f <= Float.MAX_VALUE ? 1.0f : Float.MAX_VALUE;
                        LayoutWeightElement boardWeight = new LayoutWeightElement(boardWeightValue, true);
                        SeldeToBoardKt.seldeToBoard(seldeToState, SizeKt.fillMaxHeight(companion.then(boardWeight), 1.0f), currentComposer, 0);
                        // The same closing order as in the column branch: node first, then the
                        // replace group.
                        currentComposer.endNode();
                        currentComposer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // On a skip the previously emitted column or row is kept as it is, without
                    // re-reading the constraints.
                    currentComposer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
