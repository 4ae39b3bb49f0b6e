/*
 * Holds three shared composable lambdas, created once when the class loads, each under its own
 * fixed key and without change tracking.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SessionCallback {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1214746967, false, new FloatDecayCurve(9));

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1144430902, false, new FloatDecayCurve(10));

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1950835784, false, new DisposableResult(14));
}
