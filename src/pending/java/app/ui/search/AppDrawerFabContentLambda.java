/*
 * Creates four composable lambdas once, when the class is initialised, each from a
 * ComposableLambdaHolder with variant 5 to 8 under its own fixed key; false marks each of them as
 * untracked.
 */
package app.ui.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.gesture2.ComposableLambdaHolder;

public abstract class AppDrawerFabContentLambda {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(177033517, false,
            new ComposableLambdaHolder(5));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1311102052, false,
            new ComposableLambdaHolder(6));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1681797344, false,
            new ComposableLambdaHolder(7));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(786393099, false,
            new ComposableLambdaHolder(8));
}
