/*
 * Holds four ComposableLambda singletons, each built once when the class initializes. Each wraps a
 * dispatcher object chosen by its variant number, with tracking turned off and its own fixed
 * integer key.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-708781597, false, new ComposeLambdaDispatcher(0));
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1727456884, false, new ComposeLambdaDispatcher(1));
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(-757062141, false, new ComposeContentDispatcher(17));
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(-2039612356, false, new ComposeSlotDispatcher(22));
}
