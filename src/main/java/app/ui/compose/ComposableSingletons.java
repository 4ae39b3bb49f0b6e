/*
 * Holds three composable lambdas built once when the class loads. Each wraps a
 * ComposeLambdaDispatch with index 0, 1 or 2, and its key matches the key that case passes to
 * traceEventStart.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-253717892, false, new ComposeLambdaDispatch(0));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1442510466, false, new ComposeLambdaDispatch(1));
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(1663664256, false, new ComposeLambdaDispatch(2));
}
