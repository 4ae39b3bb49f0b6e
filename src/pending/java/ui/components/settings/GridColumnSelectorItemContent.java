/*
 * Composes the body of the grid size settings item as a column. In order, it holds a counts label
 * with the grid's capacity and overflow, a reset button, column and row selectors, and a done
 * button. Capacity and overflow come from the row and column count states on AppsSettings. Each of
 * the four click or change handlers is a small action object cached in the composer's remembered
 * slots. Column changes go to SettingsChangeListener type 0 and row changes to type 1, so they
 * reach setColumnCount and setRowCount. One column node is opened around all the children.
 */
package ui.components.settings;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.compose.lambdas.GridColumnAction;
import app.ui.settings2.GridDimensionSelectorKt;
import app.talvivo.settings.ConstantLambda;
import app.launcher.AppsSettings;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

import java.lang.invoke.VarHandle;

import jr.brian.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class GridColumnSelectorItemContent implements Function3 {
    public AppsSettings settings;
    public int itemCount;
    public FocusRequester focusRequester;
    public Function1 onDone;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        AppsSettings settings = this.settings;
        int itemCount = this.itemCount;
        FocusRequester focusRequester = this.focusRequester;
        Function1 onDone = this.onDone;
        Composer composer = (Composer) o1;
        // The third argument carries the changed flags; the first argument is not used.
        int intValue = (Integer) o2;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-848529599, intValue, -1,
                    "com.example.home.ui.components.settings.GridColumnSelectorItem.<anonymous>.<anonymous> (GridColumnSelectorItem.kt:152)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // Full width with 8dp top and bottom padding; the horizontal padding is left at its
        // default.
        Modifier modifier = PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, Dp.constructor_impl(8), 1, null);
        Arrangement.Horizontal defaults = Arrangement.INSTANCE.getStart();
        float spacing = 16;
        // Children are stacked from the start edge with 16dp between each one.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(spacing)), Alignment.Companion.getStart(), composer, 6);
        int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifier1 = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion companion1 = ComposeUiNode.Companion;
        Function0 constructor = companion1.getConstructor();
        // A missing applier is reported before any node work starts.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // The node is created on first composition and reused on later ones; endNode must close it
        // after the last child.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer composer1 = Updater.constructor_impl(composer);
        // These setters push values to the node only when inserting or when a value differs from
        // the last one.
        Updater.set_impl(composer1, measurePolicy, companion1.getSetMeasurePolicy());
        Updater.set_impl(composer1, currentCompositionLocalMap, companion1.getSetResolvedCompositionLocals());
        Updater.set_impl(composer1, hashCode, companion1.getSetCompositeKeyHash());
        Updater.set_impl(composer1, modifier1, companion1.getSetModifier());
        boolean showAll = settings.isShowAll();
        IntState rowState = settings.rowCountState;
        IntState columnState = settings.columnCountState;
        int columns = columnState.getIntValue();
        // Capacity is rows times columns; for example, 4 rows by 5 columns gives 20 slots.
        int capacity = rowState.getIntValue() * columns;
        // Overflow is the number of items that do not fit, floored at 0 in the call below: 23
        // items gives 3, while 15 items gives -5, which is passed as 0.
        int overflow = itemCount - capacity;
        GridLayoutLabel.GridCounts(capacity, overflow < 0 ? 0 : overflow, itemCount, showAll, composer, 0);
        String resetLabel = StringResources_androidKt.stringResource(R.string.settings_grid_reset, composer, 0);
        Modifier modifier2 = PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxWidth(companion, 1.0F), Dp.constructor_impl(spacing), 0.0F, 2, null);
        // The reset action captures settings and itemCount, so both are its remember keys; a new
        // object is built only when either changes or the slot is still empty.
        boolean z = composer.changedInstance(settings) | composer.changed(itemCount);
        // Remembered values are read by position, so the order of these remember blocks must stay
        // the same between compositions.
        Object o3 = composer.rememberedValue();
        if (z || o3 == Composer.Companion.getEmpty()) {
            GridColumnAction resetAction = new GridColumnAction(2);
            o3 = resetAction;
            resetAction.settings = settings;
            resetAction.count = itemCount;
            // The fence orders the field writes before the object is stored as the remembered
            // value.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(o3);
        }
        GridControlButtonKt.GridControlButton(resetLabel, (Function0) o3, modifier2, false, false, true, null, composer, 221568, 72);
        String columnsLabel = StringResources_androidKt.stringResource(R.string.settings_grid_columns_label, composer, 0);
        int columnValue = columnState.getIntValue();
        boolean changedInstance = composer.changedInstance(settings);
        Object o4 = composer.rememberedValue();
        if (changedInstance || o4 == Composer.Companion.getEmpty()) {
            SettingsChangeListener listener = new SettingsChangeListener(0);
            o4 = listener;
            listener.settings = settings;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(o4);
        }
        // Columns are capped at 7 and this selector gets the focus requester. The listener is
        // keyed on settings alone because that is all it captures.
        GridDimensionSelectorKt.GridDimensionSelector(columnsLabel, columnValue, 7, (Function1) o4, focusRequester, composer, 3456, 64);
        String rowsLabel = StringResources_androidKt.stringResource(R.string.settings_grid_rows_label, composer, 0);
        int rowValue = rowState.getIntValue();
        // The row cap comes from settings rather than a constant, and the row selector gets no
        // focus requester.
        int maxRows = settings.getMaxRows();
        boolean changedInstance1 = composer.changedInstance(settings);
        Object o5 = composer.rememberedValue();
        if (changedInstance1 || o5 == Composer.Companion.getEmpty()) {
            SettingsChangeListener listener = new SettingsChangeListener(1);
            o5 = listener;
            listener.settings = settings;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(o5);
        }
        GridDimensionSelectorKt.GridDimensionSelector(rowsLabel, rowValue, maxRows, (Function1) o5, null, composer, 384, 96);
        String doneLabel = StringResources_androidKt.stringResource(R.string.settings_grid_done, composer, 0);
        Modifier modifier3 = PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxWidth(companion, 1.0F), Dp.constructor_impl(spacing), 0.0F, 2, null);
        boolean changed = composer.changed(onDone);
        Object o6 = composer.rememberedValue();
        // Keyed on onDone, the only value the done action captures.
        if (changed || o6 == Composer.Companion.getEmpty()) {
            ConstantLambda doneAction = new ConstantLambda(12);
            o6 = doneAction;
            doneAction.callback = onDone;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(o6);
        }
        GridControlButtonKt.GridControlButton(doneLabel, (Function0) o6, modifier3, false, true, false, null, composer, 24960, 104);
        // Closes the node opened by startReusableNode; every child emitted above belongs to it.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
