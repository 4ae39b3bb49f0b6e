/*
 * Composable body for the last played options sheet, shown in a full-width, vertically scrolling
 * column. It shows a header with cancel and edit, then a row count stepper, a random toggle, a
 * content scale selector, a background color selector and a corner radius selector. A
 * right-aligned row of remove, cancel and apply buttons follows. Each selector gets the current
 * value of one state field plus a remembered setter bound to that same state. Apply bundles
 * applyHandler, onCancel and all five states, so it is rebuilt whenever any of them is replaced.
 */
package canvas.ui;

import app.animation3.LayoutModifiers;
import app.launcher.model.ContentScale2;
import app.nodes.ComposeHelpers;
import app.tracing.ComposeTracing;
import app.ui.ActionLambda3;
import app.ui.IntStateSetter;
import app.ui.dialog.SequenceAction;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import brian.home.R;

import kotlin.Unit;

import java.lang.invoke.VarHandle;
import androidx.compose.foundation.ScrollKt;

public final class LastPlayedOptionsSheetContent implements Function3 {
   public Function0 onCancel;
   public Function0 onEdit;
   /**
    * Holds the row count shown by the stepper, despite its name.
    */
   public MutableIntState pageIndex;
   public MutableState enabled;
   public MutableState selectedOption;
   /**
    * Holds a Long background color, or null when none is chosen.
    */
   public MutableState selectedId;
   /**
    * Holds the corner radius value for the radius selector.
    */
   public MutableIntState sizeIndex;
   public Function0 onRemove;
   public Function5 applyHandler;

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // The body runs unless the 0x11 bits of changed equal 16. In that case the composer may skip
      // to the group end.
      if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1116465663, changed, -1, "com.example.home.canvas.ui.CanvasLastPlayedOptionsSheet.<anonymous> (CanvasLastPlayedOptionsSheet.kt:81)");
         }

         Modifier.Companion modifierCompanion = Modifier.Companion;
         Modifier baseModifier = ScrollKt.verticalScroll$default(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), false, null, false, 14, null);
         // The 24dp value is used both for horizontal padding and, through mask 7, for bottom
         // padding only.
         float sheetPadding = 24;
         Modifier columnModifier = PaddingKt.padding_qDBjuR0$default(PaddingKt.padding_VpY3zN4$default(baseModifier, Dp.constructor_impl(sheetPadding), 0.0F, 2, null), 0.0F, 0.0F, 0.0F, Dp.constructor_impl(sheetPadding), 7, null);
         // Sections are spaced 16dp apart and aligned to the start edge.
         Arrangement.HorizontalOrVertical columnSpacing = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(16));
         Alignment.Companion alignment = Alignment.Companion;
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnSpacing, alignment.getStart(), composer, 6);
         int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0));
         CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 columnConstructor = node.getConstructor();
         // A node needs an applier. The column node is created on first composition and reused
         // afterwards.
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
         LayoutModifiers.setColumnLayout(node, columnUpdater, columnPolicy, columnUpdater, columnLocals);
         Updater.set_impl(columnUpdater, columnMaterialized, ComposeHelpers.initNodeUpdater(node, columnUpdater, columnKeyHash, columnUpdater));
         String editTitle = StringResources_androidKt.stringResource(R.string.canvas_last_played_edit_title, composer, 0);
         // The header gets onCancel and onEdit directly, without a wrapper.
         ArtChooserSheetKt.chooserSheetHeader(editTitle, this.onCancel, this.onEdit, composer, 0);

         // The value is read during composition and passed to the stepper as a plain int.
         int rowCount = this.pageIndex.getIntValue();
         boolean pageChanged = composer.changed(this.pageIndex);
         Object rowCountSetter = composer.rememberedValue();
         if (pageChanged || rowCountSetter == Composer.Companion.getEmpty()) {
            // The setter is bound to the pageIndex state object. It is rebuilt only when
            // composer.changed reports a different object.
            IntStateSetter setter = new IntStateSetter(14);
            rowCountSetter = setter;
            setter.state = this.pageIndex;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rowCountSetter);
         }

         CanvasLastPlayedOptionsSheetKt.RowCountStepper(rowCount, 0, composer, (Function1)rowCountSetter);

         // The cast expects enabled to hold a non-null Boolean. A null value would fail on
         // unboxing.
         boolean randomEnabled = (Boolean)this.enabled.getValue();
         boolean enabledChanged = composer.changed(this.enabled);
         Object randomSetter = composer.rememberedValue();
         if (enabledChanged || randomSetter == Composer.Companion.getEmpty()) {
            // The random, scale and color setters follow the same remember-per-state pattern, each
            // with its own setter kind.
            StateSetter setter = new StateSetter(18);
            randomSetter = setter;
            setter.state = this.enabled;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(randomSetter);
         }

         CanvasLastPlayedOptionsSheetKt.RandomToggleRow(randomEnabled, (Function1)randomSetter, composer, 0);

         ContentScale2 scale = (ContentScale2)this.selectedOption.getValue();
         boolean optionChanged = composer.changed(this.selectedOption);
         Object scaleSetter = composer.rememberedValue();
         if (optionChanged || scaleSetter == Composer.Companion.getEmpty()) {
            StateSetter setter = new StateSetter(19);
            scaleSetter = setter;
            setter.state = this.selectedOption;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(scaleSetter);
         }

         ArtChooserSheetKt.esdeContentScaleSelector(scale, (Function1)scaleSetter, composer, 0);

         // The cast admits null, which here means no background color is chosen.
         Long color = (Long)this.selectedId.getValue();
         boolean idChanged = composer.changed(this.selectedId);
         Object colorSetter = composer.rememberedValue();
         if (idChanged || colorSetter == Composer.Companion.getEmpty()) {
            StateSetter setter = new StateSetter(15);
            colorSetter = setter;
            setter.state = this.selectedId;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(colorSetter);
         }

         ArtChooserSheetKt.backgroundColorSelector(color, (Function1)colorSetter, composer, 0);

         // The radius selector receives true only when a color is set. With selectedId at null,
         // hasColor is false.
         boolean hasColor = this.selectedId.getValue() != null;
         int radius = this.sizeIndex.getIntValue();
         boolean sizeChanged = composer.changed(this.sizeIndex);
         Object radiusSetter = composer.rememberedValue();
         if (sizeChanged || radiusSetter == Composer.Companion.getEmpty()) {
            IntStateSetter setter = new IntStateSetter(13);
            radiusSetter = setter;
            setter.state = this.sizeIndex;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(radiusSetter);
         }

         // The selector gets the current radius, a zero flag, the setter and hasColor, in that
         // order.
         ArtChooserSheetKt.cornerRadiusSelector(radius, 0, composer, (Function1)radiusSetter, hasColor);

         Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
         // Buttons are spaced 12dp apart and packed toward the end edge, aligned to the top of the
         // row.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_D5KLDUw(Dp.constructor_impl(12), alignment.getEnd()), alignment.getTop(), composer, 6);
         int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0));
         CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
         // The row node is created or reused inside the still open column node, by the same steps
         // as the column.
         Function0 rowConstructor = node.getConstructor();
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(rowConstructor);
         } else {
            composer.useNode();
         }

         Composer rowUpdater = Updater.constructor_impl(composer);
         LayoutModifiers.setRowLayout(node, rowUpdater, rowPolicy, rowUpdater, rowLocals);
         Updater.set_impl(rowUpdater, rowMaterialized, ComposeHelpers.initNodeUpdater(node, rowUpdater, rowKeyHash, rowUpdater));

         String removeTitle = StringResources_androidKt.stringResource(R.string.canvas_remove_item_title, composer, 0);
         // The non-short-circuit | keeps both changed calls, and so both slots, active on every
         // composition.
         boolean removeChanged = composer.changed(this.onRemove) | composer.changed(this.onCancel);
         Object removeAction = composer.rememberedValue();
         if (removeChanged || removeAction == Composer.Companion.getEmpty()) {
            // Holds onRemove as first and onCancel as second, so the remove button carries both.
            SequenceAction action = new SequenceAction(9);
            removeAction = action;
            action.first = this.onRemove;
            action.second = this.onCancel;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(removeAction);
         }

         ArtChooserSheetKt.headerActionButton(removeTitle, false, true, (Function0)removeAction, composer, 432);
         // Cancel passes onCancel directly, so it needs no remembered wrapper.
         ArtChooserSheetKt.headerActionButton(StringResources_androidKt.stringResource(R.string.canvas_picker_cancel, composer, 0), false, true, this.onCancel, composer, 432);

         String applyTitle = StringResources_androidKt.stringResource(R.string.canvas_last_played_apply, composer, 0);
         // Every state and handler the apply action holds is part of the key, so replacing any of
         // them rebuilds the action.
         boolean applyChanged = composer.changed(this.applyHandler) | composer.changed(this.pageIndex) | composer.changed(this.enabled) | composer.changed(this.selectedOption) | composer.changed(this.selectedId) | composer.changed(this.sizeIndex) | composer.changed(this.onCancel);
         Object applyAction = composer.rememberedValue();
         if (applyChanged || applyAction == Composer.Companion.getEmpty()) {
            // The action stores the state objects themselves, not the values read earlier in this
            // body.
            ActionLambda3 action = new ActionLambda3(5);
            applyAction = action;
            action.applyAction = this.applyHandler;
            action.onDone = this.onCancel;
            action.rowCountState = this.pageIndex;
            action.randomState = this.enabled;
            action.scaleState = this.selectedOption;
            action.colorState = this.selectedId;
            action.radiusState = this.sizeIndex;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(applyAction);
         }

         // Apply is the only button given true as its second argument. Remove and cancel both pass
         // false.
         ArtChooserSheetKt.headerActionButton(applyTitle, true, true, (Function0)applyAction, composer, 432);
         // The boolean result decides whether traceEventEnd runs, matching the traceEventStart at
         // the top of the body.
         if (ComposeTracing.endNodesAndCheckTrace(composer)) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // When skipping, the composer keeps the previously emitted sheet content unchanged.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
