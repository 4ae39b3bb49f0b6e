/*
 * Composable body for the canvas menu dialog. It lays out a full-width, vertically scrolling
 * column and fills it with either an options body or an edit body, chosen by the CanvasMenuMode
 * held in selection. The caller sets every field before invoke. Most callbacks are not passed on
 * directly. Each is wrapped in a remembered action, usually paired with onDismiss, and that action
 * is rebuilt only when composer.changed reports a new input. Remembered values are read by
 * position, so the order of the remember blocks within each group must stay the same on every
 * recomposition.
 */
package canvas.ui;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import app.animation3.LayoutModifiers;
import app.faq.MutableStateAction;
import app.launcher.model.CanvasLayout;
import app.nodes.ComposeHelpers;
import app.settings2.SettingsActionCallback;
import app.ui.dialog.ActionRunner;
import app.ui.dialog.SequenceAction;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import java.lang.invoke.VarHandle;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.pager.PagerState;

public final class CanvasMenuDialogContent implements Function3 {
   /**
    * Supplies editMode to the options branch and is handed whole to EditBody.
    */
   public CanvasLayout state;
   public Function1 onSelect;
   public Function0 onDismiss;
   /**
    * Holds the CanvasMenuMode. Ordinal 0 shows the options body and ordinal 1 shows the edit body.
    */
   public MutableState selection;
   public Function1 onOptionChange;
   public PagerState listState;
   public int selectedIndex;
   public Function0 onEditItem;
   public Function1 onRename;
   public Function0 onDelete;
   public Context context;
   public Function0 onExtraAction;
   public Function0 onOtherAction;
   public Function1 onToggle;
   public Function2 itemFactory;
   public Function1 onItemSelected;
   public Function0 onClose;

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // The body runs unless the 0x11 bits of changed equal 16. In that case the composer may skip
      // to the group end in the else branch.
      if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(518349605, changed, -1, "com.example.home.canvas.ui.CanvasMenuDialog.<anonymous> (CanvasMenuDialog.kt:137)");
         }

         // The modifier fills the width, then scrolls vertically with a remembered scroll state
         // starting at 0. It adds 20dp horizontal padding, then 24dp bottom padding only, since
         // mask 7 leaves start, top and end at their defaults.
         Modifier columnModifier = PaddingKt.padding_qDBjuR0$default(PaddingKt.padding_VpY3zN4$default(ScrollKt.verticalScroll$default(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), false, null, false, 14, null), Dp.constructor_impl(20), 0.0F, 2, null), 0.0F, 0.0F, 0.0F, Dp.constructor_impl(24), 7, null);
         // Children are spaced 12dp apart and aligned to the start edge.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(12)), Alignment.Companion.getStart(), composer, 6);
         int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0));
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 constructor = node.getConstructor();
         // A node can only be emitted when the composer has an applier. Otherwise invalidApplier
         // fails.
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         // On first composition a new layout node is created; later compositions reuse the
         // existing one. The node is closed by endNode after the branch.
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Composer updater = Updater.constructor_impl(composer);
         // The measure policy and composition locals are set on the node before the materialized
         // modifier is applied.
         LayoutModifiers.setColumnLayout(node, updater, columnPolicy, updater, localMap);
         Updater.set_impl(updater, materialized, ComposeHelpers.initNodeUpdater(node, updater, keyHash, updater));
         int ordinal = ((CanvasMenuMode)this.selection.getValue()).ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               // Any mode other than the first two ends composition with an exception.
               throw ComposeHelpers.noBranchMatched(composer, -1955626808);
            }

            // Each branch uses its own replace group key, so switching mode drops the other
            // branch's remembered actions instead of reusing them by position.
            composer.startReplaceGroup(-1955573196);
            boolean selectionChanged = composer.changed(this.selection);
            Object backValue = composer.rememberedValue();
            if (selectionChanged || backValue == Composer.Companion.getEmpty()) {
               // The back action wraps the selection state. It is remembered and recreated only
               // when selection is a different object.
               MutableStateAction action = new MutableStateAction(25);
               backValue = action;
               action.state = this.selection;
               // The fence makes the field writes visible before the action is published through
               // the slot table.
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(backValue);
            }

            Function0 backAction = (Function0)backValue;
            // The non-short-circuit | makes both changed calls run, so each records its slot every
            // time. With || the second slot would sometimes be skipped.
            boolean closeChanged = composer.changed(this.onClose) | composer.changed(this.onDismiss);
            Object closeValue = composer.rememberedValue();
            if (closeChanged || closeValue == Composer.Companion.getEmpty()) {
               // Holds onClose as first and onDismiss as second, so both are kept together for
               // EditBody's close action.
               SequenceAction action = new SequenceAction(13);
               closeValue = action;
               action.first = this.onClose;
               action.second = this.onDismiss;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(closeValue);
            }

            Function0 closeAction = (Function0)closeValue;
            // The raw onDismiss is passed alongside the combined close action. The final 8 is the
            // changed-flags argument for EditBody.
            CanvasMenuDialogKt.EditBody(this.state, backAction, this.onToggle, this.itemFactory, this.onSelect, this.onItemSelected, closeAction, this.onDismiss, composer, 8);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1955625551);
            // editMode is read fresh from state on each composition rather than remembered.
            boolean editMode = this.state.getEditMode();
            boolean selectChanged = composer.changed(this.onSelect) | composer.changed(this.onDismiss);
            Object selectValue = composer.rememberedValue();
            if (selectChanged || selectValue == Composer.Companion.getEmpty()) {
               // Pairs onSelect with onDismiss into the one-argument select handler for
               // OptionsBody.
               SettingsActionCallback callback = new SettingsActionCallback(6);
               selectValue = callback;
               callback.callback = this.onSelect;
               callback.action = this.onDismiss;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(selectValue);
            }

            Function1 selectAction = (Function1)selectValue;
            boolean selectionChanged = composer.changed(this.selection);
            Object modeValue = composer.rememberedValue();
            if (selectionChanged || modeValue == Composer.Companion.getEmpty()) {
               // Wraps the selection state as the zero-argument mode action. It is rebuilt only
               // when selection changes.
               MutableStateAction action = new MutableStateAction(26);
               modeValue = action;
               action.state = this.selection;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(modeValue);
            }

            Function0 modeAction = (Function0)modeValue;
            boolean optionChanged = composer.changed(this.onOptionChange) | composer.changed(this.onDismiss);
            Object optionValue = composer.rememberedValue();
            if (optionChanged || optionValue == Composer.Companion.getEmpty()) {
               // Pairs onOptionChange with onDismiss into a one-argument handler.
               SettingsActionCallback callback = new SettingsActionCallback(7);
               optionValue = callback;
               callback.callback = this.onOptionChange;
               callback.action = this.onDismiss;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(optionValue);
            }

            Function1 optionAction = (Function1)optionValue;
            boolean editChanged = composer.changed(this.onEditItem) | composer.changed(this.onDismiss);
            Object editValue = composer.rememberedValue();
            if (editChanged || editValue == Composer.Companion.getEmpty()) {
               // The edit and delete actions each pair their handler with onDismiss, keyed on
               // both.
               SequenceAction action = new SequenceAction(14);
               editValue = action;
               action.first = this.onEditItem;
               action.second = this.onDismiss;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(editValue);
            }

            Function0 editAction = (Function0)editValue;
            boolean deleteChanged = composer.changed(this.onDelete) | composer.changed(this.onDismiss);
            Object deleteValue = composer.rememberedValue();
            if (deleteChanged || deleteValue == Composer.Companion.getEmpty()) {
               SequenceAction action = new SequenceAction(15);
               deleteValue = action;
               action.first = this.onDelete;
               action.second = this.onDismiss;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(deleteValue);
            }

            Function0 deleteAction = (Function0)deleteValue;
            // The context is compared with changedInstance, by instance, rather than with changed.
            boolean contextChanged = composer.changedInstance(this.context) | composer.changed(this.onDismiss);
            Object contextValue = composer.rememberedValue();
            if (contextChanged || contextValue == Composer.Companion.getEmpty()) {
               // ActionRunner holds both the context and onDismiss.
               ActionRunner runner = new ActionRunner(2);
               contextValue = runner;
               runner.context = this.context;
               runner.action = this.onDismiss;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(contextValue);
            }

            Function0 contextAction = (Function0)contextValue;
            // otherAction starts as null and is replaced only when onOtherAction is present.
            // extraAction is assigned on both paths.
            Function0 otherAction = null;
            Function0 extraAction;
            // optional actions only get a wrapper when a handler is present
            if (this.onExtraAction == null) {
               // The empty group keeps the slot layout stable when the handler is absent. Its key
               // differs by one from the present case, so toggling the handler between null and
               // non-null replaces the group.
               composer.startReplaceGroup(-493734866);
               composer.endReplaceGroup();
               extraAction = null;
            } else {
               composer.startReplaceGroup(-493734865);
               boolean extraChanged = composer.changed(this.onExtraAction) | composer.changed(this.onDismiss);
               Object extraValue = composer.rememberedValue();
               if (extraChanged || extraValue == Composer.Companion.getEmpty()) {
                  SequenceAction action = new SequenceAction(16);
                  extraValue = action;
                  action.first = this.onExtraAction;
                  action.second = this.onDismiss;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(extraValue);
               }

               extraAction = (Function0)extraValue;
               composer.endReplaceGroup();
            }

            // Follows the same null or present grouping as the extra action, with its own pair of
            // keys.
            if (this.onOtherAction == null) {
               composer.startReplaceGroup(-493487920);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-493487919);
               boolean otherChanged = composer.changed(this.onOtherAction) | composer.changed(this.onDismiss);
               Object otherValue = composer.rememberedValue();
               if (otherChanged || otherValue == Composer.Companion.getEmpty()) {
                  SequenceAction action = new SequenceAction(12);
                  otherValue = action;
                  action.first = this.onOtherAction;
                  action.second = this.onDismiss;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(otherValue);
               }

               otherAction = (Function0)otherValue;
               composer.endReplaceGroup();
            }

            // Absent optional handlers reach OptionsBody as null. listState, selectedIndex and
            // onRename are passed unwrapped.
            CanvasMenuDialogKt.OptionsBody(editMode, selectAction, modeAction, optionAction, this.listState, this.selectedIndex, editAction, this.onRename, deleteAction, contextAction, extraAction, otherAction, composer, 0, 0);
            composer.endReplaceGroup();
         }

         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // When skipping, the composer keeps the previously emitted column unchanged.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
