package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart block. On recomposition, invoke reruns overrideTextField with the captured arguments and
 * bitmask.
 */
public final class SearchBarArgs implements Function2 {
   public String query;
   public Function1 onQueryChange;
   public String hint;
   public boolean enabled;
   public float weight;
   public int maxLines;
   public boolean singleLine;
   public String label;
   public int changedBits;
   public int bitmask;

   @Override
   public final Object invoke(Object composer, Object changed) {
      String query = this.query;
      Function1 onQueryChange = this.onQueryChange;
      String hint = this.hint;
      boolean enabled = this.enabled;
      float weight = this.weight;
      int maxLines = this.maxLines;
      boolean singleLine = this.singleLine;
      String label = this.label;
      int changedBits = this.changedBits;
      int bitmask = this.bitmask;
      Composer $composer = (Composer)composer;
      // The changed argument is ignored. Bit 0 ORed into changedBits forces the body to run
      // instead of skipping.
      EditGameInfoDialogKt.OverrideTextField(query, onQueryChange, hint, enabled, weight, maxLines, singleLine, label, $composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), bitmask);
      return Unit.INSTANCE;
   }
}
