/*
 * Letter-jump action: in the cursor's current lane it finds the first game whose normalized title
 * key equals the pressed letter. It then posts a LaneJump carrying the lane key and that game's id
 * to the shared pending state. Nothing is posted when the lane has no system or no title matches.
 */
package app.library5;

import androidx.compose.runtime.MutableState;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

import app.launcher.LauncherUtils;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LetterJumpAction implements Function0 {
   public ListCursor holder;
   public char letter;

   @Override
   public final Object invoke() {
      ListCursor holder = this.holder;
      char letter = this.letter;
      LibraryLane lane = holder.getCurrentItem();
      NameSortKeyFunction nameKey = NameSortKeyFunction.INSTANCE;
      List letters = Alphabet.LETTERS;
      List games = lane.games;
      boolean hasNoSystem = lane.hasNoSystem();
      Integer found = null;
      // Lanes that report no system are not scanned, so found stays null.
      if (!hasNoSystem) {
         Iterator iterator = games.iterator();
         int index = 0;

         // First game filed under the pressed letter.
         while(true) {
            if (!iterator.hasNext()) {
               // -1 marks that no title matched; only a non-negative index becomes found.
               index = -1;
               break;
            }

            // The title key is compared with the letter as a one-character string. A match stops
            // the scan with index pointing at that game.
            if (LauncherUtils.transformAndNormalize(((JarnLibraryGame)iterator.next()).getTitle(), nameKey).equals(String.valueOf(letter))) {
               break;
            }

            ++index;
         }

         Integer value = index;
         if (index >= 0) {
            found = value;
         }
      }

      if (found != null) {
         int gameIndex = found;
         MutableState currentState = SharedStates.currentState;
         String laneKey = lane.getKey();
         String gameId = ((JarnLibraryGame)games.get(gameIndex)).getId();
         LaneJump jump = new LaneJump();
         jump.setLaneKey(laneKey);
         jump.setGameId(gameId);
         // The fence orders the LaneJump field writes before the object is handed to the state.
         VarHandle.storeStoreFence();
         // Writing the MutableState lets composables that read the pending state observe the jump.
         SharedStates.INSTANCE.getPendingState().setValue(jump);
      }

      return Unit.INSTANCE;
   }
}
