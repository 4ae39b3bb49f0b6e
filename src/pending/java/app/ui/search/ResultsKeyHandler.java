package app.ui.search;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import java.util.List;

import jr.brian.home.esde.ui.PriteNexResultsActivity;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * While searching, shoulder keys move the highlighted result and A inserts it. Returning true
 * consumes the event.
 */
public final class ResultsKeyHandler implements Function1 {
   public boolean isSearching;
   public List results;
   public MutableIntState selectedIndex;
   public PriteNexResultsActivity activity;

   @Override
   public final Object invoke(Object value) {
      KeyEvent kev = ((androidx.compose.ui.input.key.KeyEvent)value).unbox_impl();
      PriteNexResultsActivity activity = this.activity;
      boolean isSearching = this.isSearching;
      List results = this.results;
      MutableIntState selectedIndex = this.selectedIndex;
      if (!KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(kev), KeyEventType.Companion.getKeyDown_CS__XNY())) {
         return Boolean.FALSE;
      }

      // shoulder buttons (L1, L2, R1, R2) start a mention
      if (CollectionsKt.listOf(new Integer[]{102, 104, 103, 105}).contains(kev.getKeyCode()) && !isSearching) {
         int stableFlags = PriteNexResultsActivity.$stable;
         activity.getQueryController().setText("@");
         return Boolean.TRUE;
      }

      // Outside a search, every key except the shoulder keys above passes through.
      if (!isSearching) {
         return Boolean.FALSE;
      }

      int lastIndex = CollectionsKt.getLastIndex(results);
      int keyCode = kev.getKeyCode();
      boolean handled = true;
      int newIndex = 0;
      // 96 = A button picks the highlighted result
      if (keyCode != 96) {
         switch (keyCode) {
            case 102:
            case 104: {
               int stableFlags = PriteNexResultsActivity.$stable;
               if (selectedIndex.getIntValue() >= 0) {
                  // Stepping back never goes below 0: 3 becomes 2, 0 stays 0, and -1 jumps to 0.
                  int previous = selectedIndex.getIntValue() - 1;
                  if (previous >= 0) {
                     newIndex = previous;
                  }
               }

               selectedIndex.setIntValue(newIndex);
               break;
            }
            case 103:
            case 105: {
               int stableFlags = PriteNexResultsActivity.$stable;
               if (selectedIndex.getIntValue() >= 0) {
                  int following = selectedIndex.getIntValue() + 1;
                  // Stepping forward stops at lastIndex: with lastIndex 4, 4 stays 4, and -1 jumps
                  // to 0.
                  newIndex = following <= lastIndex ? following : lastIndex;
               }

               selectedIndex.setIntValue(newIndex);
               break;
            }
            default:
               handled = false;
               break;
         }
      } else {
         int stableFlags = PriteNexResultsActivity.$stable;
         int index = selectedIndex.getIntValue();
         // Only an index inside results inserts "@name " and clears the highlight. Otherwise A is
         // not consumed.
         if (index >= 0 && index < results.size()) {
            activity.getQueryController().setText("@" + results.get(index) + " ");
            selectedIndex.setIntValue(-1);
         } else {
            handled = false;
         }
      }

      return handled;
   }
}
