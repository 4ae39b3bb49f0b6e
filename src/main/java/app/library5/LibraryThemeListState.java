/*
 * Holds Compose state for one theme list and passes in-range selections to onSelect. getItemCount
 * reads the list currently held in items, and selectItem uses that count as its bound.
 */
package app.library5;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class LibraryThemeListState {
   public MutableState items;
   public MutableState selected;
   public MutableIntState pendingIndex;
   public MutableIntState firstVisible;
   public MutableIntState scrollOffset;
   public MutableState query;
   public MutableState expanded;
   public Function2 onSelect;

   public final int getItemCount() {
      return ((List)this.items.getValue()).size();
   }

   public final void selectItem(int index, boolean immediate) {
      // An out-of-range index is dropped with no call: with three items, -1 and 3 never reach
      // onSelect, while 0 to 2 do.
      if (index >= 0 && index < this.getItemCount()) {
         this.onSelect.invoke(index, immediate);
      }
   }
}
