/*
 * Runs one of two actions on the search state, picked by variant: 0 removes the last character of
 * the query text and returns Unit, and any other value returns the current query and filter as a
 * Pair.
 */
package search;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class TextUpdateAction implements Function0 {
   public final int variant;
   public SearchState state;

   public TextUpdateAction(int i) {
      this.variant = i;
   }

   @Override
   public final Object invoke() {
      int i = this.variant;
      SearchState state = this.state;
      switch (i) {
         case 0:
            String shortened = StringsKt.dropLast(state.getQuery(), 1);
            state.queryText.setValue(shortened);
            return Unit.INSTANCE;
         default:
            String query = state.getQuery();
            String filter = (String) state.filter.getValue();
            return new Pair(query, filter);
      }
   }
}
