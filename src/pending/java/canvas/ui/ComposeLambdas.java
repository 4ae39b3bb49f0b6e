/*
 * Builds four composable lambda singletons once, in the static initializer, each wrapping a
 * ComposeLambdaDispatcher chosen by the index 12, 13, 14 or 15; getters are offered only for the
 * first two.
 */
package canvas.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.ComposeLambdaDispatcher;

public abstract class ComposeLambdas {
   public static final ComposableLambda lambda12;
   public static final ComposableLambda lambda13;
   public static final ComposableLambda lambda14;
   public static final ComposableLambda lambda15;

   static {
      // Each instance gets a fixed integer key and false for the tracked flag, and the dispatcher
      // index matches the field's numeric suffix.
      lambda12 = ComposableLambdaKt.composableLambdaInstance(924805495, false, new ComposeLambdaDispatcher(12));
      lambda13 = ComposableLambdaKt.composableLambdaInstance(-529519786, false, new ComposeLambdaDispatcher(13));
      lambda14 = ComposableLambdaKt.composableLambdaInstance(-1933091761, false, new ComposeLambdaDispatcher(14));
      lambda15 = ComposableLambdaKt.composableLambdaInstance(-547097961, false, new ComposeLambdaDispatcher(15));
   }

   public static ComposableLambda getLambda13() {
      return lambda13;
   }

   public static ComposableLambda getLambda12() {
      return lambda12;
   }
}
