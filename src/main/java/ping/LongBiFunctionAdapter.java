/*
 * Wraps a LongMerger as a plain BiFunction: apply passes both arguments to combiner unchanged and
 * casts its result to Long.
 */
package ping;

import java.util.function.BiFunction;

public final class LongBiFunctionAdapter implements BiFunction {
   public LongMerger combiner;

   @Override
   public final Object apply(Object first, Object second) {
      return (Long) this.combiner.invoke(first, second);
   }
}
