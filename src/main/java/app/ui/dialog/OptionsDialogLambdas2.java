/*
 * Holds four shared composable lambdas, each created once when the class loads under its own key
 * and wrapping a ComposableLambda2 of kinds 16 through 19. Because they are static, every
 * composition reuses the same instances instead of allocating new ones.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import esde.ui.components.ComposableLambda2;

public abstract class OptionsDialogLambdas2 {
   public static final ComposableLambda lambdaFirst = ComposableLambdaKt.composableLambdaInstance(-1609870190, false, new ComposableLambda2(16));
   public static final ComposableLambda lambdaSecond = ComposableLambdaKt.composableLambdaInstance(109181998, false, new ComposableLambda2(17));
   public static final ComposableLambda lambdaThird = ComposableLambdaKt.composableLambdaInstance(-1632216489, false, new ComposableLambda2(18));
   public static final ComposableLambda lambdaFourth = ComposableLambdaKt.composableLambdaInstance(-729000650, false, new ComposableLambda2(19));
}
