/*
 * Each invoke marks the editor as loading, replaces its current stage state with a state derived
 * from it, then rebinds the editor's dispatch adapter. The variant only picks how the new state is
 * derived. The editor field must be set before invoke and is used by every step.
 */
package search;

import app.ui2.FocusRequesterFactory;
import app.input.CompanionMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import stage.SearchStageState;
import stage.SettingsEditor;
import app.ui.DispatchAdapter;

public final class LoadAction implements Function0 {
   public final int variant;
   /**
    * Read once per invoke; a null editor fails at the first field write.
    */
   public SettingsEditor editor;

   public LoadAction(int i) {
      this.variant = i;
   }

   @Override
   public final Object invoke() {
      int i = this.variant;
      SettingsEditor editor = this.editor;
      // Variants 0, 2, 3 and 6 move to the loaded state, 1, 7 and any unlisted value to the
      // starting state, 4 sets the mode to Deck and 5 moves to the stats state.
      switch (i) {
         case 0:
            // The loading flag is raised before the new state is computed, so it is already set
            // when setState runs.
            editor.loading = true;
            SearchStageState current = editor.currentState();
            editor.setState(current.toLoadedState());
            // The adapter is bound after setState, and the cast throws ClassCastException if
            // editor.adapter is not a DispatchAdapter.
            FocusRequesterFactory.bindAdapter(editor, (DispatchAdapter) editor.adapter);
            return Unit.INSTANCE;
         case 1:
            editor.loading = true;
            SearchStageState current1 = editor.currentState();
            editor.setState(current1.toStartingState());
            FocusRequesterFactory.bindAdapter(editor, (DispatchAdapter) editor.adapter);
            return Unit.INSTANCE;
         case 2:
            editor.loading = true;
            SearchStageState current2 = editor.currentState();
            editor.setState(current2.toLoadedState());
            FocusRequesterFactory.bindAdapter(editor, (DispatchAdapter) editor.adapter);
            return Unit.INSTANCE;
         case 3:
            editor.loading = true;
            SearchStageState current3 = editor.currentState();
            editor.setState(current3.toLoadedState());
            FocusRequesterFactory.bindAdapter(editor, (DispatchAdapter) editor.adapter);
            return Unit.INSTANCE;
         case 4:
            editor.loading = true;
            SearchStageState current4 = editor.currentState();
            editor.setState(current4.withMode(CompanionMode.Deck));
            FocusRequesterFactory.bindAdapter(editor, (DispatchAdapter) editor.adapter);
            return Unit.INSTANCE;
         case 5:
            editor.loading = true;
            SearchStageState current5 = editor.currentState();
            editor.setState(current5.toStatsState());
            FocusRequesterFactory.bindAdapter(editor, (DispatchAdapter) editor.adapter);
            return Unit.INSTANCE;
         case 6:
            editor.loading = true;
            SearchStageState current6 = editor.currentState();
            editor.setState(current6.toLoadedState());
            FocusRequesterFactory.bindAdapter(editor, (DispatchAdapter) editor.adapter);
            return Unit.INSTANCE;
         case 7:
            editor.loading = true;
            SearchStageState current7 = editor.currentState();
            editor.setState(current7.toStartingState());
            FocusRequesterFactory.bindAdapter(editor, (DispatchAdapter) editor.adapter);
            return Unit.INSTANCE;
         // Default handles 8 and any other value, with the same starting-state step as variants 1
         // and 7.
         default:
            editor.loading = true;
            SearchStageState current8 = editor.currentState();
            editor.setState(current8.toStartingState());
            FocusRequesterFactory.bindAdapter(editor, (DispatchAdapter) editor.adapter);
            return Unit.INSTANCE;
      }
   }
}
