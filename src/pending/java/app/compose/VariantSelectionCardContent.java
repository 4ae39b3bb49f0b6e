/*
 * Draws one selectable card row for a release variant. A full-width padded row holds a weighted
 * column, which shows the title (bold when selected) over a size line from VariantFormatter,
 * followed by a further call that receives the selected flag. The body runs only when the change
 * mask or the composer requires it; otherwise the previous output is kept. Row and column nodes
 * are opened, configured and closed by hand in matching pairs.
 */
package app.compose;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import app.ui.compose2.m5_2;
import app.ui.compose2.o5;

import app.launcher.ComposeUtils;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import helpers.ComposeNodeHelpers;

import app.home.tasks.ReleaseAsset;
import app.home.tasks.VariantFormatter;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public final class VariantSelectionCardContent implements Function2 {
    public boolean selected;
    public String title;
    public ReleaseAsset variant;

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        boolean selected = this.selected;
        String title = this.title;
        ReleaseAsset variant = this.variant;
        Composer composer = (Composer) composerArg;
        // The flags argument is the runtime's change mask and must be an Integer; its two low bits
        // decide below whether the body may be skipped.
        int changed = (Integer) flagsArg;
        // (changed & 3) != 2 is false only when the two low bits equal 2, so a mask of 2 reports
        // no change and leaves the composer free to skip, while 0, 1 or 3 report a change.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(807635508, changed, -1,
                        "com.example.home.ui.components.update.VariantSelectionCard.<anonymous> (UpdateDialogComponents.kt:58)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The modifier fills the full width at fraction 1, then adds 16 dp of padding on every
            // side.
            Modifier rowModifier = PaddingKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0F), Dp.constructor_impl(16));
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            // SpaceBetween pushes the row's children to opposite ends, centred vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedRow = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 rowConstructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new node is built from the constructor; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(rowConstructor);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.constructor_impl(composer);
            // The measure policy and composition locals are applied first, then the materialised
            // modifier together with the key hash.
            ComposeNodeHelpers.applyRowNode(nodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocals);
            Updater.set_impl(rowUpdater, materializedRow, ComposeNodeHelpers.applyKeyHash(nodeCompanion, rowUpdater, rowKeyHash, rowUpdater));
            // The literal weight 1.0 always passes this check, which guards the same value given
            // to weight below.
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill set lets the column take all the width that the row's other
            // children leave over.
            Modifier columnModifier = ComposeNodeHelpers.weight(1.0F, true, companion);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 columnConstructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnConstructor);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer);
            ComposeNodeHelpers.applyColumnNode(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocals);
            Updater.set_impl(columnUpdater, materializedColumn, ComposeNodeHelpers.applyKeyHash(nodeCompanion, columnUpdater, columnKeyHash, columnUpdater));
            TextStyle titleStyle = o5.b(composer).h;
            FontWeight.Companion fontWeights = FontWeight.Companion;
            TextKt.Text__4IGK_g(title, null, 0L, 0L, null, selected ? fontWeights.getBold() : fontWeights.getNormal(), null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composer, 0, 0, 131038);
            ComposeUtils.arrangeSize(4, companion, composer, 6);
            // The size line is built from variant.size alone, and variant is read directly, so it
            // must not be null here.
            String details = VariantFormatter.format(variant.size);
            TextStyle detailStyle = o5.b(composer).k;
            TextKt.Text__4IGK_g(details, null, o5.a(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle, composer, 0, 0,
                    131066);
            // This endNode closes the column, so the next call is placed after the column inside
            // the row, and the second endNode closes the row.
            composer.endNode();
            m5_2.a(selected, null, false, null, composer, 48);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, skipToGroupEnd leaves the existing nodes as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
