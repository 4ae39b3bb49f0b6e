/*
 * Emits one layout node for the now-system view. That node is a column that fills the width,
 * scrolls vertically, can have a minimum height, and is padded top and bottom from the theme's
 * Spacing. Inside it, plateSlot is composed first and then lowerArea, in that order. Node setup
 * follows the Compose layout-node sequence: start a reusable node, create or reuse it, set its
 * measure policy, locals and modifier, emit the children, then end the node.
 */
package app.library5;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import app.animation3.LayoutModifiers;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;
import app.nodes.ComposeHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NowSystemContentLambda implements Function2 {
    /**
     * Despite its name, this value is passed to the vertical scroll modifier.
     */
    public foundation.ComposeModifierHolder paddingValues;
    public boolean useSpacing;
    public layout.BoxConstraintsScope spacing;
    public LibrarySystem system;
    public NowSystemParts selectedItem;
    public List items;
    public boolean showHeader;
    public float offset;
    public FocusController actions;
    public CardActions callbacks;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        foundation.ComposeModifierHolder composeModifierHolder = this.paddingValues;
        boolean z = this.useSpacing;
        layout.BoxConstraintsScope boxConstraintsScope = this.spacing;
        LibrarySystem librarySystem = this.system;
        NowSystemParts nowSystemParts = this.selectedItem;
        List list = this.items;
        boolean z2 = this.showHeader;
        float f = this.offset;
        FocusController focusController = this.actions;
        CardActions cardActions = this.callbacks;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body runs unless the flags masked by 3 equal 2. For example, flags 2 skip, while
        // flags 0, 1 or 3 run.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1959935448, intValue, -1, "com.example.calvivio.library.NowSystemContent.<anonymous>.<anonymous>.<anonymous> (NowSystemView.kt:176)");
            }
            // When useSpacing is true, the minimum height is the surrounding box's maxHeight, so
            // the column is at least as tall as its container. When it is false, the minimum is 0
            // dp, which sets no floor.
            Modifier fillShortScrollable = layout.SizeModifiers.heightIn(foundation.BackgroundModifiers.scrollVertically(layout.SizeModifiers.fillWidth(Modifier.Companion, 1.0f), composeModifierHolder, 14), z ? ((layout.BoxConstraintsScopeImpl) boxConstraintsScope).maxHeight() : Dp.constructor_impl(0), 0.0f, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            ProvidableCompositionLocal providableCompositionLocal = JarnTheme.LocalDimens;
            // Spacing is read through the theme's LocalDimens composition local; the trace calls
            // around it only bracket that read.
            Spacing dimens = (Spacing) composer.consume(providableCompositionLocal);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            float f2 = dimens.contentTop;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing dimens2 = (Spacing) composer.consume(providableCompositionLocal);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Only the top and bottom are padded, from contentTop and contentBottom; the start and
            // end padding are 0.
            Modifier padded = layout.PaddingModifiers.padding(fillShortScrollable, 0.0f, f2, 0.0f, dimens2.contentBottom, 5);
            // The column stacks children from the top and aligns them to the start edge.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = layout.ColumnLayout.columnMeasurePolicy(layout.Arrangements.top, Alignment.Companion.getStart(), composer, 6);
            // The composite key hash and the current locals are recorded on the node through the
            // updater below.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // A layout node needs an applier; without one, invalidApplier is called before any
            // node work.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // During first composition a new node is built with the constructor; on recomposition
            // the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            LayoutModifiers.setMeasurePolicyAndLocals(companion, updater, measurePolicy, updater, currentCompositionLocalMap);
            Updater.set_impl(updater, materialized, ComposeHelpers.initNodeUpdater(companion, updater, hashCode, updater));
            // plateSlot is emitted before lowerArea, which fixes their top-to-bottom order in the
            // column.
            NowSystemUi.plateSlot(librarySystem, nowSystemParts, composer, 0);
            NowSystemUi.lowerArea(librarySystem, list, z2, f, focusController, cardActions, composer, 24576);
            // Closes the node opened by startReusableNode; every open must be matched, or the
            // composer's group structure becomes unbalanced.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
