/*
 * Handles a tap on a list position. While the locked state reports locked, the tap only records
 * the index and opens the selection listener. Otherwise it looks up the item at that index and, if
 * the item carries a button, launches a ButtonPressTask on the IO dispatcher in the captured
 * scope. The two id branches differ only in the last ButtonPressTask argument, 0 or 2.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.jingle.model.ButtonType;
import app.jingle.model.TalviVoItem;
import app.scroll.HapticSelectionState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class IndexClickLambda implements Function1 {
   /**
    * All these fields are assigned by the creator after construction, and invoke dereferences them
    * with no null checks.
    */
   public HapticSelectionState listener;
   public MutableState lockedState;
   public MutableIntState selectedIndex;
   public State itemsState;
   public CoroutineScope scope;
   public final int id;

   public IndexClickLambda(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.id) {
      case 0: {
         int index = (Integer)value;
         // while locked a tap only moves the selection
         if (GamePadScreens.isLocked(this.lockedState)) {
            this.selectedIndex.setIntValue(index);
            this.listener.open(null);
         } else {
            // The list is read again from the state on every tap, so it reflects the latest items.
            // The index must lie inside that list, or List.get throws.
            ButtonType button = ((TalviVoItem)((List)this.itemsState.getValue()).get(index)).button;
            if (button != null) {
               CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
               // The launch returns at once, and the tap handler does not wait for the press task
               // to finish.
               BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ButtonPressTask(button, null, 0));
            }
         }

         return Unit.INSTANCE;
      }
      default: {
         int index = (Integer)value;
         if (GamePadScreens.isLocked(this.lockedState)) {
            this.selectedIndex.setIntValue(index);
            this.listener.open(null);
         } else {
            ButtonType button = ((TalviVoItem)((List)this.itemsState.getValue()).get(index)).button;
            if (button != null) {
               CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
               BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ButtonPressTask(button, null, 2));
            }
         }

         return Unit.INSTANCE;
      }
      }
   }
}
