/*
 * Holds four ComposableLambda instances that are built once at class initialization and shared by
 * all callers. Each one wraps a dispatcher with a fixed id under a fixed integer key, with
 * tracking off.
 */
package app.settings2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.composables.ComposableLambda2;
import app.ui.ComposeLambdaDispatcher;

public abstract class ComposeLambdaHolder {
   /**
    * The key identifies this lambda's group to the Compose runtime, so it should stay the same for
    * the same content.
    */
   public static final ComposableLambda previewOne = ComposableLambdaKt.composableLambdaInstance(-1675025087, false,
         new ComposableLambda2(12));
   public static final ComposableLambda previewTwo = ComposableLambdaKt.composableLambdaInstance(1592253871, false,
         new ComposeLambdaDispatcher(4));
   public static final ComposableLambda previewThree = ComposableLambdaKt.composableLambdaInstance(-820532567, false,
         new ComposeLambdaDispatcher(5));
   public static final ComposableLambda previewFour = ComposableLambdaKt.composableLambdaInstance(362779406, false,
         new ComposableLambda2(13));
}
