/*
 * Holds three shared composable lambdas, each created once when the class loads under its own key.
 * Two wrap ComposableLambda2 kinds 22 and 23, and the third wraps a ComposableSingletonLambda of
 * kind 18, so every composition reuses the same instances.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import esde.ui.components.ComposableLambda2;
import app.ui.search.ComposableSingletonLambda;

public abstract class ComposableSingletons4 {
   public static final ComposableLambda lambdaFirst = ComposableLambdaKt.composableLambdaInstance(2115911728, false, new ComposableLambda2(22));
   public static final ComposableLambda lambdaSecond = ComposableLambdaKt.composableLambdaInstance(-1563879137, false, new ComposableLambda2(23));
   public static final ComposableLambda lambdaThird = ComposableLambdaKt.composableLambdaInstance(1456069406, false, new ComposableSingletonLambda(18));
}
