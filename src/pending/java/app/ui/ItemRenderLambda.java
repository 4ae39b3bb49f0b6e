/*
 * Holds captured values in untyped fields and, chosen by kind, either composes one widget grid
 * item (kind 0) or builds a key-event modifier for a text field (any other kind). The same fields
 * are cast to different types on each path, so whoever creates the object must fill them to match
 * its kind before invoke. Both paths keep callbacks or edit state in the composer's remembered
 * slots, so the order of rememberedValue calls must stay the same on every composition.
 */
package app.ui;

import app.home.WidgetViewModel;

import app.flow.FunctionAdapter;

import app.grid.WidgetItemKt;

import app.ui.compose.LambdaAction;
import app.ui.compose.MenuActionLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import callables.ActionHolder;

import kotlin.Unit;

import java.lang.invoke.VarHandle;

import textinput.DefaultKeyMap;
import textinput.EditCommandHandler;
import textinput.SelectionTracker;
import textinput.TextInputState;
import textinput.UndoStack;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import widgets.PlacedWidget;

import textselection.SelectionController;
import textselection.TextEditState;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

public final class ItemRenderLambda implements Function3 {
   // Selects which of the merged lambda bodies runs.
   public final int kind;
   /**
    * For kind 0 these hold the widget, view model, content lambda, selected id and action;
    * otherwise they hold the text input state, selection controller, text field value, offset
    * mapping and undo stack.
    */
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;
   public Object fifth;
   /**
    * For kind 0 these pass through to WidgetItem; otherwise they are the enabled and read-only
    * states given to the key handler.
    */
   public boolean firstFlag;
   public boolean secondFlag;
   public Function1 callback;
   /**
    * Item index for kind 0; the handler's action code otherwise.
    */
   public int number;

   public ItemRenderLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch (this.kind) {
         case 0:
            return this.renderItem(
               (LazyGridItemScope)first, (Composer)second, ((Number)third).intValue()
            );
         default:
            return this.keyInputModifier((Modifier)first, (Composer)second, ((Number)third).intValue());
      }
   }

   public final Object renderItem(LazyGridItemScope itemScope, Composer composer, int changed) {
      PlacedWidget widget = (PlacedWidget)this.first;
      WidgetViewModel viewModel = (WidgetViewModel)this.second;
      int number = this.number;
      Function2 content = (Function2)this.third;
      boolean firstFlag = this.firstFlag;
      Integer selectedId = (Integer)this.fourth;
      Function0 action = (Function0)this.fifth;
      Function1 callback = this.callback;
      boolean secondFlag = this.secondFlag;
      // Dereferences the scope so a null scope fails here with a NullPointerException; the scope
      // is not used otherwise.
      itemScope.getClass();
      boolean selected = false;
      // The body runs unless changed masked with 17 equals 16; e.g. changed 16 may skip to the
      // group end, while 0 or 17 compose.
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(957471388, changed, -1, "com.example.home.ui.components.appsandwidgets.renderWidgetItems.<anonymous>.<anonymous> (AppsAndWidgetsRenderers.kt:57)");
         }

         int widgetId = widget.id;
         // A null selectedId means nothing is selected, so selected stays false.
         if (selectedId != null && selectedId.intValue() == widgetId) {
            selected = true;
         }

         // Non-short-circuit | makes every changed call run, so each key is recorded in its own
         // slot on every pass; with || later keys would be skipped and the slots would shift.
         boolean keysChanged = composer.changed(selectedId) | composer.changedInstance(viewModel) | composer.changed(number) | composer.changed(action);
         Object remembered = composer.rememberedValue();
         // The select lambda is rebuilt when selectedId, the view model, the index or the action
         // changed, or on first composition while the slot is still empty.
         if (keysChanged || remembered == Composer.Companion.getEmpty()) {
            LambdaAction selectAction = new LambdaAction(3);
            remembered = selectAction;
            selectAction.selectedId = selectedId;
            selectAction.viewModel = viewModel;
            selectAction.index = number;
            selectAction.callback = action;
            // Orders the field writes before the object is stored in the slot, so a reader of the
            // remembered value sees them filled in.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(remembered);
         }

         Function1 onSelect = (Function1)remembered;
         // The click lambda depends only on callback and widget, so it is kept across
         // recompositions that change other values.
         boolean callbackChanged = composer.changed(callback) | composer.changedInstance(widget);
         Object rememberedClick = composer.rememberedValue();
         if (callbackChanged || rememberedClick == Composer.Companion.getEmpty()) {
            MenuActionLambda clickAction = new MenuActionLambda(9);
            rememberedClick = clickAction;
            clickAction.callback = callback;
            clickAction.widget = widget;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedClick);
         }

         // WidgetItem receives the computed selected flag and both remembered lambdas, with 0 as
         // its changed bits.
         WidgetItemKt.WidgetItem(widget, viewModel, number, null, content, firstFlag, selected, onSelect, (Function0)rememberedClick, secondFlag, composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public final Object keyInputModifier(Modifier modifier, Composer composer, int changed) {
      TextInputState state = (TextInputState)this.first;
      SelectionController selectionController = (SelectionController)this.second;
      TextFieldValue value = (TextFieldValue)this.third;
      boolean enabled = this.firstFlag;
      boolean readOnly = this.secondFlag;
      OffsetMapping offsetMapping = (OffsetMapping)this.fourth;
      UndoStack undoStack = (UndoStack)this.fifth;
      Function1 onChange = this.callback;
      int number = this.number;
      // This replace group must be closed by endReplaceGroup before returning, keeping the
      // composer's group stack balanced.
      composer.startReplaceGroup(851809892);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(851809892, changed, -1, "androidx.compose.foundation.text.textFieldKeyInput.<anonymous> (TextFieldKeyInput.kt:255)");
      }

      Object remembered = composer.rememberedValue();
      Composer.Companion companion = Composer.Companion;
      // The edit state and the selection tracker are created once, on first composition, and the
      // same instances are reused afterward.
      if (remembered == companion.getEmpty()) {
         remembered = new TextEditState();
         composer.updateRememberedValue(remembered);
      }

      TextEditState editState = (TextEditState)remembered;
      Object rememberedTracker = composer.rememberedValue();
      if (rememberedTracker == companion.getEmpty()) {
         rememberedTracker = new SelectionTracker();
         composer.updateRememberedValue(rememberedTracker);
      }

      SelectionTracker selectionTracker = (SelectionTracker)rememberedTracker;
      // A fresh handler is built on every call with the current captured values, so key handling
      // sees the latest text value and flags.
      EditCommandHandler handler = new EditCommandHandler();
      handler.state = state;
      handler.selectionController = selectionController;
      handler.value = value;
      handler.enabled = enabled;
      handler.readOnly = readOnly;
      handler.editState = editState;
      handler.offsetMapping = offsetMapping;
      handler.undoStack = undoStack;
      handler.selectionTracker = selectionTracker;
      handler.defaultKeyMappings = DefaultKeyMap.INSTANCE;
      handler.onChange = onChange;
      handler.actionCode = number;
      VarHandle.storeStoreFence();
      Modifier.Companion modifierCompanion = Modifier.Companion;
      // changedInstance compares by identity, so a new handler differs from the recorded one and
      // the adapter over its process method is rebuilt.
      boolean handlerChanged = composer.changedInstance(handler);
      Object rememberedHandler = composer.rememberedValue();
      if (handlerChanged || rememberedHandler == companion.getEmpty()) {
         FunctionAdapter adapter = new FunctionAdapter(1, handler, EditCommandHandler.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 3);
         composer.updateRememberedValue(adapter);
         rememberedHandler = adapter;
      }

      // The key listener is attached to the empty Modifier companion, so the modifier argument is
      // not part of the result.
      Modifier result = KeyInputModifierKt.onKeyEvent(modifierCompanion, (Function1)((ActionHolder)rememberedHandler));
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      composer.endReplaceGroup();
      return result;
   }
}
