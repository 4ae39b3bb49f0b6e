/*
 * Holds two composable content lambdas created once at class initialization, each wrapping a
 * ComposableLambda2 selector (16 and 17) under a fixed group key, untracked.
 */
package app.ui.sections;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ComposableLambda2;

public abstract class ComposableLambdas {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(77794807, false, new ComposableLambda2(16));
    public static final ComposableLambda contentLambdaAlt = ComposableLambdaKt.composableLambdaInstance(-932340356, false, new ComposableLambda2(17));
}
