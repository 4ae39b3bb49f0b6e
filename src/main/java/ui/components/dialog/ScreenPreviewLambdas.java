/*
 * Holds two composable lambdas built once, at class initialization, under their own fixed keys
 * with tracking off: one wraps DialogComposable kind 22 and the other ComposableLambdas kind 8.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenPreviewLambdas {
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-1273310674, false, new DialogComposable(22));
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(673761948, false, new ComposableLambdas(8));
}
