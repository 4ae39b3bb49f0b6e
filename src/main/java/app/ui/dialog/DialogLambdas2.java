/*
 * Holds three composable lambdas, each built once at class initialization under its own fixed key
 * and wrapping a different ComposableLambda2 variant (4, 5, 6), shared wherever they are
 * referenced.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class DialogLambdas2 {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(1892923712, false, new ComposableLambda2(4));
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-1537432677, false, new ComposableLambda2(5));
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(-811542122, false, new ComposableLambda2(6));
}
