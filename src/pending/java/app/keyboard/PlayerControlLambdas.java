/*
 * Holds two static composable lambdas, created once with fixed keys and not tracked. They wrap
 * ComposableLambda2 instances of kinds 5 and 6.
 */
package app.keyboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.composables.ComposableLambda2;

public abstract class PlayerControlLambdas {
    public static final ComposableLambda previousIconLambda = ComposableLambdaKt.composableLambdaInstance(-910410933, false, new ComposableLambda2(5));
    /**
     * The key differs from the previous lambda's key so the composer keeps the two apart.
     */
    public static final ComposableLambda nextIconLambda = ComposableLambdaKt.composableLambdaInstance(457908349, false, new ComposableLambda2(6));
}
