/*
 * Tests each code point: whitespace, Unicode space characters and a fixed punctuation set pass,
 * and any other code point is passed to extraPredicate.
 */
package app.ixtelor.theme;

import java.util.function.IntPredicate;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class BreakCharPredicate implements IntPredicate {
   public Function1 extraPredicate;

   @Override
   public final boolean test(int codePoint) {
      Function1 predicate = this.extraPredicate;
      // extraPredicate must be assigned before the first call, since the last clause invokes it
      // for every code point the earlier checks reject.
      return Character.isWhitespace(codePoint)
         || Character.isSpaceChar(codePoint)
         || StringsKt.indexOf$default(".,:;!?'\"-()&/+#%*", (char)codePoint, 0, false, 6, null) >= 0
         || (Boolean)predicate.invoke(codePoint);
   }
}
