/*
 * Holds five composable lambdas. They are built once, when the class initializes, and are then
 * shared by every caller. Each wraps a content object with a fixed key and with tracking turned
 * off. lambdaA uses ComposableLambda2 kind 10, and the others use ScreenLambdas kinds 11 to 14.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas4 {
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(-1698271954, false, new ComposableLambda2(10));
    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(-2037242249, false, new ScreenLambdas(11));
    public static final ComposableLambda lambdaC = ComposableLambdaKt.composableLambdaInstance(-1307896384, false, new ScreenLambdas(12));
    public static final ComposableLambda lambdaD = ComposableLambdaKt.composableLambdaInstance(1706043630, false, new ScreenLambdas(13));
    public static final ComposableLambda lambdaE = ComposableLambdaKt.composableLambdaInstance(2052965975, false, new ScreenLambdas(14));
}
