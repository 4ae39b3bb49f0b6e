/*
 * Holds two composable lambdas created once at class load, each with a fixed key and tracking off,
 * so every caller shares the same instances.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1267701242, false, new ComposableLambda2(4));
    public static final ComposableLambda trailingLambda = ComposableLambdaKt.composableLambdaInstance(230902900, false, new ComposableSingletonLambda(0));
}
