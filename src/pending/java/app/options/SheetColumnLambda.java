/*
 * Composable bodies that lay out a sheet's contents as a vertical column. The column fills the
 * width, caps its height at the sheet size, scrolls with a held ScrollState, pads top and bottom
 * and spaces items using theme spacing, then runs the held content inside it. Kind 0 and every
 * other kind build the same layout and differ only in trace identifiers. The layout node is
 * emitted directly through the composer, so the node-creation calls must keep their current order.
 */
package app.options;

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

import app.animation3.LayoutModifiers;
import app.canvas.CanvasSheets;
import app.nodes.NodeHelpers;
import app.ixtelor.theme.Spacing;
import app.ixtelor.theme.ThemeLocals;
import app.library.ComposeHelpers;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.ScrollKt;

public final class SheetColumnLambda implements Function2 {
    public final int kind;
    /**
     * Scroll position that drives verticalScroll; it must be set before invoke.
     */
    public ScrollState scrollState;
    /**
     * Column children, called with the composer once the node is set up.
     */
    public Function2 content;

    public SheetColumnLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // When the low two bits of changed are not 2 the body always runs. A mask of 2
                // marks the inputs as unchanged, so the composer may skip to the else branch; 0 or
                // 3 always runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Each trace start is guarded by isTraceInProgress, so starts and ends are
                    // paired only while tracing is on.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1595891958, changed, -1, "jr.brian.calvivio.apps.OptionsColumn.<anonymous> (JarnAppOptionsSheets.kt:41)");
                    }
                    // Fills the width, caps the height at CanvasSheets.SheetWidth with the minimum
                    // left at its default, and scrolls vertically; mask 14 leaves the enabled,
                    // fling and reverse options at their defaults.
                    Modifier scrollModifier = ScrollKt.verticalScroll$default(SizeKt.heightIn_VpY3zN4$default(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, CanvasSheets.SheetWidth, 1, null), this.scrollState, false, null, false, 14, null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1, "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    ProvidableCompositionLocal localSpacing = ThemeLocals.LocalSpacing;
                    // Spacing comes from the theme composition local, so a different provided
                    // value changes both the padding and the gap between items.
                    Spacing space = (Spacing) composer.consume(localSpacing);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Mask 1 leaves horizontal padding at its default, so only the theme's
                    // vertical padding is applied. It comes after the scroll modifier, so it sits
                    // inside the scrolled content and scrolls with it.
                    Modifier paddedModifier = PaddingKt.padding_VpY3zN4$default(scrollModifier, 0.0F, space.getVerticalPadding_D9Ej5fM(), 1, null);
                    Arrangement.Horizontal layoutConstant = Arrangement.INSTANCE.getStart();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1, "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    // Read again, this time for the gap between items.
                    Spacing space2 = (Spacing) composer.consume(localSpacing);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Items stack from the top with the theme's item spacing between each pair,
                    // and align to the start edge.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(space2.getItemSpacing_D9Ej5fM()), Alignment.Companion.getStart(), composer, 0);
                    // The 64-bit composite key hash is folded into an int for the node.
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 function0 = companion.getConstructor();
                    // A missing applier fails here, before any node is touched.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // The node is started as reusable. On first composition it is created from the
                    // constructor; otherwise the existing node is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(function0);
                    } else {
                        composer.useNode();
                    }
                    // Writes the measure policy, composition locals, modifier and key hash onto
                    // the node; these writes must come after the node is started.
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    LayoutModifiers.applyPolicyAndLocals(companion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
                    Updater.set_impl(nodeComposer, materializeModifier, NodeHelpers.applyKeyHash(companion, nodeComposer, hashCode, nodeComposer));
                    // The node started above is still open when the content runs, so the children
                    // attach to this column. The helper's result decides whether a trace section
                    // is closed here.
                    if (ComposeHelpers.runContentAndEnd(composer, 0, this.content)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the previous column and its children unchanged.
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // Same layout as kind 0; only the trace keys differ.
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-988311301, changed2, -1, "jr.brian.calvivio.canvas.FolderSheetColumn.<anonymous> (CanvasFolderSheets.kt:109)");
                    }
                    Modifier scrollModifier2 = ScrollKt.verticalScroll$default(SizeKt.heightIn_VpY3zN4$default(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, CanvasSheets.SheetWidth, 1, null), this.scrollState, false, null, false, 14, null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1, "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    ProvidableCompositionLocal localSpacing2 = ThemeLocals.LocalSpacing;
                    Spacing space3 = (Spacing) composer2.consume(localSpacing2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    Modifier paddedModifier2 = PaddingKt.padding_VpY3zN4$default(scrollModifier2, 0.0F, space3.getVerticalPadding_D9Ej5fM(), 1, null);
                    Arrangement.Horizontal layoutConstant2 = Arrangement.INSTANCE.getStart();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1, "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    Spacing space4 = (Spacing) composer2.consume(localSpacing2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(space4.getItemSpacing_D9Ej5fM()), Alignment.Companion.getStart(), composer2, 0);
                    int hashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer2, paddedModifier2);
                    ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                    Function0 function02 = companion2.getConstructor();
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(function02);
                    } else {
                        composer2.useNode();
                    }
                    Composer nodeComposer2 = Updater.constructor_impl(composer2);
                    LayoutModifiers.applyPolicyAndLocals(companion2, nodeComposer2, measurePolicy2, nodeComposer2, currentCompositionLocalMap2);
                    Updater.set_impl(nodeComposer2, materializeModifier2, NodeHelpers.applyKeyHash(companion2, nodeComposer2, hashCode2, nodeComposer2));
                    if (ComposeHelpers.runContentAndEnd(composer2, 0, this.content)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
