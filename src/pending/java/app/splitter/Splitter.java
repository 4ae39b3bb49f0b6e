/*
 * Splits text into an unmodifiable list of strings, delegating the splitting to a SplitStrategy.
 * ofChar and ofString choose the strategy from the separator: one character goes through a
 * SingleCharMatcher held by an ImportJob, longer text through StringSeparator. split asks the
 * strategy for an iterator and passes the Splitter itself, so the iterator can read limit and
 * trimmer. split then copies every piece into a list.
 */
package app.splitter;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Splitter {

   public final int limit;
   public final SplitStrategy strategy;
   public final NoneMatcher trimmer;


   /**
    * Every Splitter made here has no trimming and a limit of Integer.MAX_VALUE; only the strategy
    * varies.
    */
   public Splitter(SplitStrategy splitStrategy) {
      NoneMatcher trim = NoneMatcher.NONE;
      this.strategy = splitStrategy;
      this.trimmer = trim;
      this.limit = Integer.MAX_VALUE;
   }

   public static Splitter ofChar(char nos) {
      SingleCharMatcher args = new SingleCharMatcher(0);
      args.character = nos;
      // Each fence orders a helper's field writes before the helper is stored into the next
      // object, so the splitter is fully built when returned.
      VarHandle.storeStoreFence();
      compose.lambda.ImportJob charStrategy = new compose.lambda.ImportJob(15, false);
      charStrategy.matcher = args;
      VarHandle.storeStoreFence();
      return new Splitter(charStrategy);
   }

   /**
    * An empty string fails the separator check. A one-character separator takes the
    * char path, and longer ones use StringSeparator.
    */
   public static Splitter ofString(String string) {
      boolean nonEmpty;
      // A null separator fails here with NullPointerException from length, before the empty check.
      if (string.length() != 0) {
         nonEmpty = true;
      } else {
         nonEmpty = false;
      }

      if (!nonEmpty) throw new IllegalArgumentException("The separator may not be the empty string.");
      Splitter result;
      // E.g. "," takes the char path, while "::" becomes a kind-0 StringSeparator whose toString
      // falls back to Object's.
      if (string.length() == 1) {
         result = ofChar(string.charAt(0));
      } else {
         StringSeparator args = new StringSeparator(0);
         args.separator = string;
         VarHandle.storeStoreFence();
         result = new Splitter(args);
      }

      return result;
   }

   public final List split(CharSequence sequence) {
      // Forces a NullPointerException for null input before the strategy is asked for an iterator.
      sequence.getClass();
      Iterator it = this.strategy.iterator(this, sequence);

      ArrayList array;
      for (array = new ArrayList(); it.hasNext(); ) {
         // Each piece is cast to String, so an iterator yielding another type fails here with
         // ClassCastException.
         array.add((String) it.next());
      }

      // Wrapped read-only; input yielding no pieces gives an empty list.
      return Collections.unmodifiableList(array);
   }
}
