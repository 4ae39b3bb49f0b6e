/*
 * Provides the content of the widget resize dialog, split by variant. Variant 0 draws a rounded,
 * bordered surface 90% of the available width and hands its inside to a new instance of this class
 * with variant 1, copying all five data fields across. Any other variant lays out that inside: a
 * title, a subtitle showing the current column and row values, and one stepper each for columns
 * and rows. Each stepper gets a remembered change callback that holds onSizeChange together with
 * both states, with the stepper's own state placed first.
 */
package canvas.ui;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import compose.LayoutHelpers;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.gradient.BorderBrushFactory;

import brian.home.R;

import layout.Arrangements;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.PaddingModifiers;
import layout.SizeModifiers;

import material.Surfaces;
import app.ui2.TextComposables;

import app.nodes.ComposeHelpers;

import app.ui.shape.CornerShapes;
import app.ui.shape.RoundedShape;

import app.feed.ThemeColors;

import java.lang.invoke.VarHandle;

public final class ResizeDialogContent implements Function2 {
    /**
     * Passed to the columns stepper as its third argument, raised to at least 1.
     */
    public int cols;
    public MutableState colsState;
    public Function2 onSizeChange;
    public MutableState rowsState;
    /**
     * Treated the same way as cols, for the rows stepper.
     */
    public int rows;
    /**
     * 0 selects the outer surface; every other value selects the inner column.
     */
    public final int variant;

    public ResizeDialogContent(int i) {
        this.variant = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                int cols = this.cols;
                MutableState colsState = this.colsState;
                Function2 onSizeChange = this.onSizeChange;
                MutableState rowsState = this.rowsState;
                int rows = this.rows;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The changed flags arrive as the second argument. When they show nothing to redo
                // and the low bit does not force a run, the group is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1146549997, intValue, -1,
                                "com.example.home.canvas.ui.CanvasResizeDialog.<anonymous> (CanvasResizeDialog.kt:83)");
                    }
                    long surfaceColor = ThemeColors.surfaceColor(composer);
                    // The same 24 gives the surface shape its corner radius and is also passed to
                    // roundedBorder.
                    float radius = 24;
                    RoundedShape shape = CornerShapes.allCorners(Dp.constructor_impl(radius));
                    Modifier modifier = LayoutHelpers.roundedBorder(radius,
                            SizeModifiers.fillMaxWidth(Modifier.Companion, 0.9F), Dp.constructor_impl(1),
                            BorderBrushFactory.brush(true, null, composer, 6, 2));
                    // A fresh inner content object is built on each pass from the current field
                    // values; the fence below orders these writes before the object is handed on.
                    ResizeDialogContent content = new ResizeDialogContent(1);
                    content.cols = cols;
                    content.colsState = colsState;
                    content.onSizeChange = onSizeChange;
                    content.rowsState = rowsState;
                    content.rows = rows;
                    VarHandle.storeStoreFence();
                    Surfaces.create(modifier, shape, surfaceColor, 0L, 0.0F, 0.0F, null,
                            ComposableLambdaKt.rememberComposableLambda(1683740910, true, content, composer, 54),
                            composer, 12582912, 120);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int cols = this.cols;
                MutableState colsState = this.colsState;
                Function2 onSizeChange = this.onSizeChange;
                MutableState rowsState = this.rowsState;
                int rows = this.rows;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1683740910, intValue, -1,
                                "com.example.home.canvas.ui.CanvasResizeDialog.<anonymous>.<anonymous> (CanvasResizeDialog.kt:94)");
                    }
                    // 28 dp padding on every side, with children placed 20 dp apart and aligned to
                    // the start.
                    Modifier modifier = PaddingModifiers.padding(Modifier.Companion, Dp.constructor_impl(28));
                    MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(
                            Arrangements.spacedBy(Dp.constructor_impl(20)), Alignment.Companion.getStart(), composer, 6);
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 constructor = companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    LayoutHelpers.applyColumnPolicy(companion, updater, columnPolicy, updater, currentCompositionLocalMap);
                    Updater.set_impl(updater, materializeModifier,
                            ComposeHelpers.modifierSetter(companion, updater, hashCode, updater));
                    String title = StringResources_androidKt.stringResource(R.string.canvas_resize_widget_title,
                            composer, 0);
                    // The title is always white, 22 sp and bold; the subtitle below uses the
                    // theme's secondary text color.
                    long white = Color.Companion.getWhite_0d7_KjU();
                    long titleSize = TextUnitKt.getSp(22);
                    FontWeight.Companion fontWeight = FontWeight.Companion;
                    TextComposables.text(title, null, white, titleSize, fontWeight.getBold(), null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 1597824, 0, 262058);
                    // The subtitle reads both states on every pass, so it shows live values, for
                    // example 3 and 2 when colsState holds 3 and rowsState holds 2. Either state
                    // holding something other than a Number throws ClassCastException.
                    TextComposables.text(StringResources_androidKt.stringResource(R.string.canvas_resize_widget_subtitle,
                            new Object[]{Integer.valueOf(((Number) colsState.getValue()).intValue()),
                            Integer.valueOf(((Number) rowsState.getValue()).intValue())}, composer, 0), null,
                            ThemeColors.secondaryTextColor(composer), TextUnitKt.getSp(16), fontWeight.getMedium(), null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    String colsLabel = StringResources_androidKt.stringResource(R.string.canvas_resize_widget_cols,
                            composer, 0);
                    int colsValue = ((Number) colsState.getValue()).intValue();
                    // Example: cols 0 or a negative value gives 1, while cols 4 stays 4.
                    int colsLimit = cols < 1 ? 1 : cols;
                    // The callback is rebuilt when the cols state, the rows state or onSizeChange
                    // is replaced; the | keeps all three changed() calls running on each pass.
                    boolean colsChanged = composer.changed(colsState) | composer.changed(onSizeChange)
                            | composer.changed(rowsState);
                    Object colsAction = composer.rememberedValue();
                    if (colsChanged || colsAction == Composer.Companion.getEmpty()) {
                        // Variant 2 gets the cols state as the changed one and the rows state as
                        // the other; the rows callback below swaps them under variant 3.
                        SizeChangeAction action = new SizeChangeAction(2);
                        colsAction = action;
                        action.onSizeChange = onSizeChange;
                        action.changedState = colsState;
                        action.otherState = rowsState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(colsAction);
                    }
                    ResizeDialogKt.sizeStepper(colsLabel, colsValue, colsLimit, (Function1) colsAction, composer, 0);
                    String rowsLabel = StringResources_androidKt.stringResource(R.string.canvas_resize_widget_rows,
                            composer, 0);
                    int rowsValue = ((Number) rowsState.getValue()).intValue();
                    int rowsLimit = rows < 1 ? 1 : rows;
                    boolean rowsChanged = composer.changed(rowsState) | composer.changed(onSizeChange)
                            | composer.changed(colsState);
                    Object rowsAction = composer.rememberedValue();
                    if (rowsChanged || rowsAction == Composer.Companion.getEmpty()) {
                        SizeChangeAction action = new SizeChangeAction(3);
                        rowsAction = action;
                        action.onSizeChange = onSizeChange;
                        action.changedState = rowsState;
                        action.otherState = colsState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rowsAction);
                    }
                    ResizeDialogKt.sizeStepper(rowsLabel, rowsValue, rowsLimit, (Function1) rowsAction, composer, 0);
                    // Closes the single column node opened above; this variant opens no other
                    // node.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped pass keeps the column emitted earlier.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
