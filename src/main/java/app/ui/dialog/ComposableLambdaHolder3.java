/*
 * Holds four composable lambdas as static constants, created once at class load and reused by all
 * callers. Two wrap ComposableLambda2 bodies and two wrap ComposableSingletonLambda bodies, each
 * picked by its integer selector and given a fixed group key.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.search.ComposableSingletonLambda;
import esde.ui.components.ComposableLambda2;

public abstract class ComposableLambdaHolder3 {
    public static final ComposableLambda columnLambda = ComposableLambdaKt.composableLambdaInstance(1267068950, false, new ComposableLambda2(29));
    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(1396727983, false, new ComposableSingletonLambda(27));
    public static final ComposableLambda labelLambda = ComposableLambdaKt.composableLambdaInstance(2070520135, false, new ComposableSingletonLambda(28));
    public static final ComposableLambda rowLambda = ComposableLambdaKt.composableLambdaInstance(1399307262, false, new ComposableLambda2(28));
}
